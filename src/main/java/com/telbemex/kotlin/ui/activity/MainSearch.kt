/*
 * A search screen that loads tag groups from the server, builds one label row per group, and shows
 * matching shows in a three-column grid with pull-to-refresh and paging. Control starts in
 * initData: loadTag fetches the groups, lays out the label rows on success, then calls SearchLoad
 * for page 1. Label taps arrive as MainSearchEvent on the main thread; each one records the chosen
 * value in mapSelect by group index and reruns SearchLoad. loadMore appends later pages to the
 * shared rows list. Both fetches build their tags parameter through getTags, so beanTag,
 * mapSelect, pageNum and searchKey are state shared by every request.
 */
package com.telbemex.kotlin.ui.activity

import android.content.Intent
import android.text.InputFilter
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.MainSeranchBean
import com.telbemex.bean.SearchLableBean
import com.telbemex.bean.getTagShowList
import com.telbemex.bean.tagCountryzbean
import com.telbemex.event.MainSearchClearEvent
import com.telbemex.event.MainSearchEvent
import com.telbemex.kotlin.ui.adapter.MainSearchAdapter
import com.telbemex.kotlin.ui.widget.MainSearchLableView
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.TreeMap
import kotlinx.android.synthetic.main.ac_main_search.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainSearch : BaseActivity<NullPresenter>() {

    /**
     * Tag groups parsed by loadTag; null until that request succeeds, and while null getTags
     * returns an empty string and clearLaber does nothing.
     */
    var beanTag: SearchLableBean? = null

    /**
     * One-based page index sent to the server; refresh and SearchLoad set it to 1, pull-up raises
     * it before loadMore, and loadMore's failure paths lower it again so the next pull-up asks for
     * the same page.
     */
    var pageNum = 0

    /**
     * Sent as the title query parameter; this class never reassigns it, so requests built here
     * carry an empty title.
     */
    var searchKey = ""

    /**
     * Stays true until the first successful SearchLoad; while true, failures replace the screen
     * with easy_loading_layout error views instead of showing a toast.
     */
    var isFirstLoad = true

    /**
     * Replaced wholesale by SearchLoad and appended to by loadMore, so loadMore needs a prior
     * successful SearchLoad to have initialised it.
     */
    lateinit var rows: MutableList<getTagShowList>

    lateinit var select: List<String>

    lateinit var adapter: MainSearchAdapter

    /**
     * Maps group index to selected tagValueId; getTags fills it with each group's first value when
     * it is empty.
     */
    lateinit var mapSelect: HashMap<Int, Int>

    override fun getLayoutId(): Int {
        return R.layout.ac_main_search
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun isTitle(): Boolean {
        return false
    }

    override fun isLeftButton(): Boolean {
        return false
    }

    override fun loadPresenter(): NullPresenter? {
        return NullPresenter()
    }

    override fun getLevel(): Int {
        return 2
    }

    override fun initData() {
        loadTag()
    }

    override fun initListener() {
        iv_search.setOnClickListener(this)
        leftImgBtn.setOnClickListener(this)
    }

    override fun otherViewClick(v: View?) {
        when (v?.id) {

            R.id.tv_cancle -> {
                finish()
            }

            R.id.iv_search -> {
                startActivity(Intent(this, MainSearchTow::class.java))
            }
        }
    }

    override fun initView() {
        // Created before the refresh listeners are attached, because every fetch reads it through
        // getTags.
        mapSelect = hashMapOf()
        refresh()
    }

    /**
     * Pull-down restarts from page 1 via SearchLoad; pull-up advances pageNum first and then
     * fetches that page with loadMore.
     */
    fun refresh() {

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {

            override fun onRefresh(it: RefreshLayout) {
                pageNum = 1
                SearchLoad()
            }
        })

        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {

            override fun onLoadMore(it: RefreshLayout) {
                pageNum += 1
                loadMore()
            }
        })
    }

    fun loadMore() {
        // Tags, title and page go straight into the query string and the posted map stays empty,
        // so the URL carries every search parameter; the page size is fixed at 30.
        val url = "/media/show/getTagShowList?tags=${getTags()}&title=${searchKey}&pageNum=${pageNum}&pageSize=30"

        val map: TreeMap<String, String> = TreeMap()

        HttpClient.getInstance().doPost(url, map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading()
                    if ("0".equals(responseDate.code)) {
                        val obj = Gson().toJson(responseDate.data)
                        val bean1 = Gson().fromJson(obj, MainSeranchBean::class.java)
                        val data = bean1.rows
                        val size = data.size

                        // Appends the new page to the existing list so earlier pages stay visible.
                        for (i in 0 until size) {
                            rows.add(data[i])
                        }
                        // Hands the grown list to the existing adapter and rebinds it fully rather
                        // than inserting a range.
                        adapter?.run {
                            setDatas(rows)
                            notifyDataSetChanged()
                            refreshLayout?.finishLoadMore(true)
                        }
                        // Example: with total 75 and pages of 30, after page 2 rows holds 60 and
                        // load-more stays on, and after page 3 it holds 75 and load-more turns
                        // off.
                        if (rows.size >= bean1.total) {
                            refreshLayout.setEnableLoadMore(false)
                        } else {
                            refreshLayout.setEnableLoadMore(true)
                        }

                    } else {
                        // Undoes the increment made in onLoadMore so the failed page is requested
                        // again.
                        pageNum -= 1
                        refreshLayout.finishLoadMore(false)
                        if (isFirstLoad) { //第一次加载时，显示服务异常界面
                            easy_loading_layout.showServerError()
                        } else {
                            ToastUtil.setToast(responseDate?.msg.toString())
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {

                }

                // A network failure rolls pageNum back the same way as a server error.
                override fun onError(e: Throwable) {
                    pageNum -= 1
                    refreshLayout?.finishLoadMore(false)
                    if (isFirstLoad) {
                        easy_loading_layout.showNetError()
                    } else {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }
                }

                override fun onComplete() {

                }
            })
    }


    /**
     * Loads page 1 for the current tags and title, then builds a new layout manager and adapter on
     * each call instead of updating the old ones.
     */
    fun SearchLoad() {

        pageNum = 1
        val url = "/media/show/getTagShowList?tags=${getTags()}&title=${searchKey}&pageNum=${pageNum}&pageSize=30"
        val map: TreeMap<String, String> = TreeMap()

        HttpClient.getInstance().doPost(url, map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading()
                    val msg = responseDate?.msg
                    val data = responseDate?.data
                    val code = responseDate?.code
                    if ("0".equals(responseDate.code)) {
                        val obj = Gson().toJson(responseDate?.data)
                        val bean = Gson().fromJson(obj, MainSeranchBean::class.java)
                        // Replaces the list that loadMore appends to, so any earlier pages are
                        // discarded.
                        this@MainSearch.rows = bean.rows

                        if (isFirstLoad) { //第一次加载，隐藏加载Loading
                            isFirstLoad = false
                            easy_loading_layout.hide()
                        }

                        // An empty result shows search_loading_layout over the grid, and any rows
                        // hide it again.
                        if (rows.size == 0) {
                            search_loading_layout.visibility = View.VISIBLE
                        } else {
                            search_loading_layout.visibility = View.GONE
                        }

                        val manager = GridLayoutManager(this@MainSearch, 3)
                        adapter = MainSearchAdapter(this@MainSearch, rows)
                        recyclerView.layoutManager = manager
                        recyclerView.adapter = adapter
                        refreshLayout.finishRefresh(true)

                        if (rows.size >= bean.total) {
                            refreshLayout.setEnableLoadMore(false)
                        } else {
                            refreshLayout.setEnableLoadMore(true)
                        }
                    } else {
                        refreshLayout.finishRefresh(false)
                        if (isFirstLoad) { //第一次加载时，显示服务异常界面
                            easy_loading_layout.showServerError()
                        } else {
                            ToastUtil.setToast(responseDate?.msg.toString())
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {

                }

                // pageNum is left alone here because every call resets it to 1.
                override fun onError(e: Throwable) {
                    refreshLayout?.finishRefresh(false)
                    hideLoading()
                    if (isFirstLoad) { //第一次加载时，显示网络异常界面
                        easy_loading_layout.showNetError()
                    } else {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Fetches the tag groups with a GET; only on success does it lay out the label rows and start
     * the first grid search, so that first search already has beanTag. A failure shows a
     * full-screen error whatever isFirstLoad is.
     */
    fun loadTag() {

        HttpClient.getInstance().doGet("/media/tag/getTagValueArr")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading()
                    val msg = responseDate?.msg
                    val data = responseDate?.data
                    val code = responseDate?.code
                    if ("0".equals(responseDate.code)) {
                        val obj = Gson().toJson(responseDate?.data)
                        beanTag = Gson().fromJson(obj, SearchLableBean::class.java)
                        layoutView(beanTag)
                        SearchLoad()
                    } else {
                        easy_loading_layout.showServerError()
                    }
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    easy_loading_layout.showNetError()
                }

                override fun onComplete() {

                }
            })
    }

    // Accepts only letters, digits, '_' and '-'
    var fliters: InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        for (i in start until end) {
            // Returning an empty string drops the whole inserted chunk when any character fails
            // the test; for example, pasting "ab c" inserts nothing because of the space.
            if (!Character.isLetterOrDigit(source[i]) && Character.toString(source[i]) != "_" && Character.toString(source[i]) != "-") {
                return@InputFilter ""
            }
        }
        // Null keeps the input unchanged.
        null
    }

    /**
     * Clears ll_type and adds one MainSearchLableView per group, passing its position i, which
     * comes back later as MainSearchEvent.index; a null bean leaves the row empty.
     */
    fun layoutView(bean: SearchLableBean?) {
        ll_type.removeAllViews()
        bean?.run {
            for (i in 0..this.rows.size - 1) {
                ll_type.addView(MainSearchLableView(this@MainSearch, this.rows[i], i))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: MainSearchEvent) {
        // Only indices 0 to 9 are stored; any other index is ignored, but a new search still runs.
        when (event.index) {
            0 -> mapSelect.put(0, event.tagValue)
            1 -> mapSelect.put(1, event.tagValue)
            2 -> mapSelect.put(2, event.tagValue)
            3 -> mapSelect.put(3, event.tagValue)
            4 -> mapSelect.put(4, event.tagValue)
            5 -> mapSelect.put(5, event.tagValue)
            6 -> mapSelect.put(6, event.tagValue)
            7 -> mapSelect.put(7, event.tagValue)
            8 -> mapSelect.put(8, event.tagValue)
            9 -> mapSelect.put(9, event.tagValue)
            else -> {

            }
        }
        // Each selection starts a fresh search from page 1.
        SearchLoad()
    }

    lateinit var tagsKey: String

    /**
     * Builds "key_valueId^" for each group in group order, taking the key from the group's first
     * element. When nothing is selected, it uses each group's first value and stores those as
     * defaults in mapSelect. Example: groups with keys a and b and selections {0:5, 1:9} produce
     * "a_5^b_9^", trailing caret included.
     */
    fun getTags(): String {
        tagsKey = ""
        if (mapSelect.size == 0) {
          beanTag?.run {
              for (i in 0 .. this.rows.size-1) {
                  val bean = this.rows[i][0] as tagCountryzbean
                  tagsKey += bean.key + "_" + bean.tagValueId + "^"
                  mapSelect.put(i,bean.tagValueId)
              }
          }
        } else {
            // Walks indices 0 up to the map's size, which assumes the keys run contiguously from 0
            // and line up with beanTag's group order.
            for (i in 0..mapSelect.size - 1) {
                val s = beanTag?.rows?.get(i)?.get(0) as tagCountryzbean
                tagsKey += s.key + "_" + mapSelect.get(i) + "^"
            }
        }
        return tagsKey
    }


    /**
     * Posts MainSearchClearEvent, then resets every group's selection to its first value; it does
     * not run a new search itself.
     */
    fun clearLaber() {
        EventBus.getDefault().post(MainSearchClearEvent())
        beanTag?.run {
            for (i in 0 .. this.rows.size-1) {
                val bean = this.rows[i][0] as tagCountryzbean
                mapSelect.put(i,bean.tagValueId)
            }
        }
    }
}
