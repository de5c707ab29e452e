/*
 * Shows a paged list of system messages fetched over HTTP in a pull-to-refresh RecyclerView.
 * initData creates an empty row list and adapter, then loads the first page, and the refresh,
 * load-more and retry listeners all lead back into the two loaders. getOfficeChat replaces rows
 * with page 1, while loadMore appends the page held in pageNum. Both decode the untyped data by
 * round-tripping it through Gson into SystemChatListBean. isFirstLoad decides whether failures
 * show a full-screen state or a toast, and onDestroy disposes every subscription.
 */
package com.telbemex.kotlin.ui.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.SystemChatItem
import com.telbemex.bean.SystemChatListBean
import com.telbemex.kotlin.ui.adapter.ChatSystemListAdapter
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.loading.EasyLoadingLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.TreeMap

class ChatSystemList : BaseActivity<NullPresenter>() {
    /**
     * Stays true until the first successful page arrives; until then errors use the loading
     * layout's error screens instead of toasts.
     */
    private var isFirstLoad = true
    /**
     * Holds every request's subscription, so disposing it in onDestroy stops responses from
     * reaching views of a finished activity.
     */
    private val disposables = CompositeDisposable()
    /**
     * Page last requested. It is 1 after a refresh, goes up by one per load-more, and goes back
     * down when that page fails.
     */
    var pageNum = 0
    /**
     * Replaced by the decoded list on each first-page load and then grown in place by loadMore, so
     * it is passed to the adapter again after either.
     */
    lateinit var rows: MutableList<SystemChatItem>
    lateinit var adapter: ChatSystemListAdapter
    override fun loadPresenter(): NullPresenter? {
        return NullPresenter()
    }

    override fun getLevel(): Int {
        return 3
    }

    /**
     * The refresh listener also calls this, so each pull-to-refresh builds a new adapter over an
     * empty list before refetching.
     */
    override fun initData() {
        rows = ArrayList()
        adapter = ChatSystemListAdapter(this, rows)
        getOfficeChat()
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_chat_system_list
    }

    override fun initView() {
    }

    /**
     * refresh registers the pull and load-more listeners. The retry callback shows the spinner and
     * refetches the first page.
     */
    override fun initListener() {
        refresh()
        findViewById<EasyLoadingLayout>(R.id.easy_loading_layout).setOnRetryCallBack(object : EasyLoadingLayout.OnRetryCallBack {
            override fun onRetry() {
                showLoading()
                getOfficeChat() //要重新执行的逻辑
            }
        })
    }


    /**
     * Always asks for page 1 with 10 rows. Resetting pageNum makes the next load-more ask for page
     * 2.
     */
    fun getOfficeChat() {
        pageNum = 1
        val map = TreeMap<Any, Any>()
        HttpClient.getInstance().doGet("/user/system/message/client/getList?pageNum=1&pageSize=10")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    // Ends the refresh as failed. Before any success, the network-error screen is
                    // shown; after that, only a toast.
                    override fun onError(t: Throwable) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                        hideLoading()
                        if (isFirstLoad)
                            findViewById<EasyLoadingLayout>(R.id.easy_loading_layout).showNetError() else ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }

                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                    override fun onNext(responseDate: ResponseData<*>) {
                        hideLoading()
                        val message = responseDate.msg
                        val data = responseDate.data
                        val code = responseDate.code
                        // Code "0" means success. The data is serialised back to JSON and parsed
                        // into SystemChatListBean to reach rows and total.
                        if ("0" == code) {
                            val gsonData = SystemChatListBean::class.java
                            val gson = Gson()
                            val string = gson.toJson(responseDate.data)
                            val gsonData1 = gson.fromJson(string, gsonData)
                            rows = gsonData1.rows
                            // The loading layout is hidden here only once. After that, the empty
                            // check below decides what it shows.
                            if (isFirstLoad) {
                                isFirstLoad = false
                                findViewById<EasyLoadingLayout>(R.id.easy_loading_layout).hide()
                            }
                            // An empty first page shows the empty-state view with its own text
                            // instead of a blank list.
                            if (rows.size == 0) {
                                findViewById<EasyLoadingLayout>(R.id.easy_loading_layout).setEmptyText("暂无系统消息~")
                                findViewById<EasyLoadingLayout>(R.id.easy_loading_layout).showEmpty()
                            } else findViewById<EasyLoadingLayout>(R.id.easy_loading_layout).hide()
                            // The layout manager and adapter are attached on every successful
                            // first load, which also picks up the new adapter that a refresh
                            // creates.
                            val layoutManager = LinearLayoutManager(this@ChatSystemList)
                            adapter.setData(rows)
                            adapter.notifyDataSetChanged()
                            findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(layoutManager)
                            findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(true)
                            // Load-more stays enabled only while fewer rows are held than total.
                            // With 10 of 25 it stays on; with 10 of 10 it turns off.
                            if (rows.size >= gsonData1.total) {
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                            } else {
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
                            }
                        } else {
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)

                            // A non-zero code shows the server-error screen before any success;
                            // otherwise the response message appears as a toast.
                            if (isFirstLoad) findViewById<EasyLoadingLayout>(R.id.easy_loading_layout).showServerError() else ToastUtil.setToast(message.toString())
                        }
                    }
                })
    }

    fun refresh() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            pageNum = 1
            initData() //要重新执行的逻辑
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // The counter is advanced before the request, and loadMore rolls it back on failure.
            pageNum++
            loadMore()
        }
    }

    fun loadMore() {
        // Uses the same page size of 10 as getOfficeChat, so pageNum 3 asks for the third block of
        // 10.
        val url = "/user/system/message/client/getList?pageNum=$pageNum&pageSize=10"
        val params = TreeMap<String, String>()
        HttpClient.getInstance().doPost(url, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                    override fun onNext(responseDate: ResponseData<*>) {
                        hideLoading()
                        if ("0" == responseDate.code) {
                            val gsonData = SystemChatListBean::class.java
                            val gson = Gson()
                            val string = gson.toJson(responseDate.data)
                            val gsonData1 = gson.fromJson(string, gsonData)
                            // append the new page to the rows already shown
                            val newRows: List<SystemChatItem> = gsonData1.rows
                            // Appends each new row to the current list, so earlier pages stay
                            // visible.
                            for (i in newRows.indices) {
                                if (rows != null) rows.add(newRows.get(i))
                            }
                            if (adapter != null) {
                                adapter.setData(rows)
                                adapter.notifyDataSetChanged()
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(true)
                            }
                            // Same cut-off as the first page: holding 20 rows of a total of 20
                            // disables further load-more.
                            if (rows.size >= gsonData1.total) {
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                            } else {
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
                            }
                        } else {
                            // Rolling back means the next attempt requests the same page again.
                            // Both the refresh and load-more indicators are ended as failed.
                            pageNum--
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)

                            if (isFirstLoad) findViewById<EasyLoadingLayout>(R.id.easy_loading_layout).showServerError() else ToastUtil.setToast(responseDate.msg.toString())
                        }
                    }

                    override fun onError(t: Throwable) {
                        // A network failure takes the same rollback as a server error.
                        pageNum--
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
                        if (isFirstLoad)
                            findViewById<EasyLoadingLayout>(R.id.easy_loading_layout).showNetError() else ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }

                    override fun onComplete() {}
                })
    }

    override fun onDestroy() {
        // Disposed before super so that no pending callback runs against views that are being torn
        // down.
        disposables.dispose()
        super.onDestroy()
    }

    override fun getTitleStr(): String? {
        return "系统消息"
    }

    override fun isLeftButton(): Boolean {
        return false
    }

    override fun getTitleId(): Int {
        return R.id.myAppTitleBar
    }

    override fun isTitle(): Boolean {
        return false
    }

    override fun otherViewClick(v: View?) {
    }
}
