/*
 * Runs a search screen: the trimmed key from an edit field goes to one of two server paths, chosen
 * by an intent extra, and the paged results show in a RecyclerView inside a pull-to-refresh
 * layout. The keyboard search action calls SearchLoad. It resets to page 1, rebuilds the adapter
 * from the returned rows, then installs the refresh and load-more listeners through refresh().
 * Load-more bumps pageNum and calls loadMore, which appends to the shared rows list and steps
 * pageNum back on failure. isFirstLoad picks full-screen error states or toasts, and initView must
 * set searchRequestUrl before any request.
 */
package com.telbemex.kotlin.ui.activity

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.ChatFollowListRowsTest
import com.telbemex.bean.ChatFollowListTest
import com.telbemex.kotlin.ui.adapter.ChatSerachListAdapter
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.loading.EasyLoadingLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeMap

class ChatSearch : BaseActivity<NullPresenter>() {
    companion object{
        /**
         * Intent extra key read in initView; a missing extra yields 0, which is FOLLOW_TYPE.
         */
        const val TYPE = "SEARCH_TYPE"
        const val FOLLOW_TYPE = 0
        const val NORMAL_TYPE = 1
    }


    private var type = 0

    /**
     * Replaced by each SearchLoad and appended to by loadMore; the adapter holds this same list,
     * so reading it before the first successful search throws.
     */
    lateinit var rows:List<ChatFollowListRowsTest>

    /**
     * Page sent in the query: SearchLoad sets 1, load-more increments before the request and
     * decrements on failure, so a failed page 3 leaves it at 2.
     */
    var pageNum = 0

    private lateinit var adapter: ChatSerachListAdapter

    private lateinit var ed_search: AppCompatEditText
    private lateinit var easy_loading_layout: EasyLoadingLayout
    private lateinit var ll_back: LinearLayout
    private lateinit var tv_cancl: TextView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var rl_nul: RelativeLayout
    /**
     * True until the first successful SearchLoad; while true, errors fill easy_loading_layout
     * instead of showing a toast.
     */
    var isFirstLoad = true

    /**
     * Assigned only by the keyboard search action, so SearchLoad, refresh and loadMore all reuse
     * the last submitted key.
     */
    lateinit var searchKey:String

    override fun getLevel(): Int {
        return 2
    }

    override fun isTitle(): Boolean {
        return false
    }

    override fun isLeftButton(): Boolean {
        return false
    }

    override fun getTitleStr(): String {
       return ""
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_chat_search
    }

    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    override fun initListener() {
        tv_cancl.setOnClickListener(this@ChatSearch)
        // LengthFilter caps the text at 50 characters before fliters checks the characters.
        ed_search.filters = arrayOf(InputFilter.LengthFilter(50), fliters)

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        ed_search.setOnEditorActionListener { textView, i, keyEvent ->
            // 3: IME search action
            if(i == 3){
                // The predicate trim strips leading and trailing spaces and control characters,
                // e.g. "  ab " becomes "ab".
                searchKey = ed_search.text.toString().trim { it <= ' ' }
                // An empty key starts no request and keeps focus in the field.
                if(!TextUtils.isEmpty(searchKey)){
                    ed_search.clearFocus()
                    showLoading()
                    SearchLoad()
                }

            }
            false
        }
    }


    // Rejects input containing anything other than letters, digits, '_' or '-'
    var fliters = InputFilter { source, start, end, dest, dstart, dend ->
        for (i in start until end) {
            // One bad character rejects the whole inserted chunk, so pasting "a b" inserts nothing
            // at all.
            if (!Character.isLetterOrDigit(source[i]) && Character.toString(source[i]) != "_" && Character.toString(source[i]) != "-"){
                return@InputFilter ""
            }
        }
        // Returning null keeps the source text unchanged.
        null
    }

    override fun initView() {
        // Values other than the two constants match no branch and leave searchRequestUrl as "".
        type = intent.getIntExtra(TYPE,0)

        when(type){
            FOLLOW_TYPE->{
                searchRequestUrl = "/userFollow/searchUserFollowList"
            }
            NORMAL_TYPE->{
                searchRequestUrl = "/userFollow/searchUserList"
            }
        }


        ed_search = findViewById(R.id.ed_search)
        easy_loading_layout = findViewById(R.id.easy_loading_layout)
        ll_back = findViewById(R.id.ll_back)
        tv_cancl = findViewById(R.id.tv_cancl)
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
        rl_nul = findViewById(R.id.rl_nul)


        // Text shown when showEmpty is called for a result with no rows.
        easy_loading_layout.setEmptyText("好像失联了")


    }

    /**
     * Nothing loads here; the first request waits for a submitted search.
     */
    override fun initData() {

    }

    override fun otherViewClick(view: View?) {
        when(view?.id){
            R.id.tv_cancl ->{
                finish()
            }
        }
    }
    /**
     * A property, so it is initialised to "" at construction, before initView assigns the path.
     */
    private var searchRequestUrl = ""
    fun SearchLoad(){
        pageNum =1
        // All parameters travel in the URL and the body map stays empty, e.g. key "ab" gives
        // "?searchKey=ab&pageNum=1&pageSize=10".
        val url = "$searchRequestUrl?searchKey=$searchKey&pageNum=$pageNum&pageSize=10"
        val param = TreeMap<String, String>()
        // observeOn moves the callbacks to the main thread so they can update views.
        HttpClient.getInstance().doPost(url, param)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading()
                    val msg= responseDate.getMsg()
                    val data = responseDate.getData()
                    val code = responseDate.getCode()

                    if ("0" == code) {

                        // The untyped payload is serialised back to JSON and parsed again into
                        // ChatFollowListTest.
                        val date: ChatFollowListTest = Gson().fromJson(Gson().toJson(responseDate.getData()), ChatFollowListTest::class.java)

                        rows = date.rows
                        // The first success hides the loading layout once and clears the flag; the
                        // next check then chooses empty or hidden.
                        if(isFirstLoad){
                            isFirstLoad = false
                            easy_loading_layout.hide()
                        }
                        if(rows.size == 0){
                            easy_loading_layout.showEmpty()
                        }else{
                            easy_loading_layout.hide()
                        }
                        val layoutManager = LinearLayoutManager(this@ChatSearch)
                        // Each search builds a new adapter and layout manager, replacing whatever
                        // list was shown.
                        this@ChatSearch.adapter = ChatSerachListAdapter(this@ChatSearch,rows)
                        recyclerView.layoutManager = layoutManager
                        recyclerView.adapter = adapter
                        refreshLayout.finishRefresh(true)
                        // Listeners are set again after every successful search; a new set
                        // replaces the previous one.
                        refresh()

                        // Load-more stays on while rows are fewer than total, e.g. 10 of 25 on, 25
                        // of 25 off.
                        if(rows.size >= date.total){
                            refreshLayout.setEnableLoadMore(false)
                        }else{
                            refreshLayout.setEnableLoadMore(true)
                        }
                    } else {
                        refreshLayout.finishRefresh(false)
                        if(isFirstLoad){
                            easy_loading_layout.showServerError()
                        }else{
                            // After the first success, a server error keeps the current list and
                            // shows the server message as a toast.
                            ToastUtil.setToast(msg.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    refreshLayout.finishRefresh(false)
                    hideLoading()
                    if(isFirstLoad){
                        easy_loading_layout.showNetError()
                    }else{
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }

                }

                override fun onComplete() {

                }

            })
    }



    fun refresh(){
        refreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh repeats page 1 with the same searchKey through SearchLoad.
                pageNum = 1
                SearchLoad()
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // loadMore reads the already incremented value when it builds its URL.
                pageNum ++
                loadMore()
            }

        })
    }

    fun loadMore(){
        val url = "$searchRequestUrl?searchKey=$searchKey&pageNum=$pageNum&pageSize=10"
        val param = TreeMap<String, String>()
        HttpClient.getInstance().doPost(url, param)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(responseDate: ResponseData<*>) {
                    // Matches the showLoading call; load-more itself never calls showLoading.
                    hideLoading()
                    val code = responseDate.getCode()

                    if ("0" == code) {
                        val date: ChatFollowListTest = Gson().fromJson(Gson().toJson(responseDate.getData()), ChatFollowListTest::class.java)

                        val list:List<ChatFollowListRowsTest> = date.rows
                        val size = list.size
                        for(i in 0..size-1){
                            // Each new row is added to the list the adapter already holds, so no
                            // new adapter is needed.
                            if(rows!=null){
                                (rows as MutableList<ChatFollowListRowsTest>).add(list.get(i))
                            }
                        }

                        if(adapter!=null){
                            // setDatas gets the same list, and a full notify redraws every row.
                            adapter.setDatas(rows)
                            adapter.notifyDataSetChanged()
                            refreshLayout.finishLoadMore(true)
                        }
                        // Same total check after the append, e.g. 20 of 25 keeps load-more on.
                        if(rows.size >= date.total){
                            refreshLayout.setEnableLoadMore(false)
                        }else{
                            refreshLayout.setEnableLoadMore(true)

                        }

                    } else {
                        // Stepping back lets the next load-more ask for the same page again.
                        pageNum--
                        refreshLayout.finishLoadMore(false)
                        if(isFirstLoad){
                            easy_loading_layout.showServerError()
                        }else{
                            ToastUtil.setToast(responseDate.getMsg().toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Same rollback on a network failure, so retrying asks for the same page.
                    pageNum--
                    refreshLayout.finishLoadMore(false)
                    if(isFirstLoad){
                        // Reached only if no search has succeeded yet, so the full-screen network
                        // error is shown.
                        easy_loading_layout.showNetError()
                    }else{
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }

                }

                override fun onComplete() {

                }

            })
    }



}
