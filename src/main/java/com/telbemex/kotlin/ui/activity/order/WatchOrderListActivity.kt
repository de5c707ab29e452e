/*
 * Shows a paged list of watch orders from the server, filtered by the "type" intent extra. onStart
 * and pull-to-refresh set pageNum to 1 and call initData, which replaces rows and binds a new
 * adapter. Pulling to load more raises pageNum first, then loadMore appends that page to the same
 * rows list. Both requests post to one URL with page size 10 and use the response total to decide
 * whether loading more stays enabled. Every subscription goes into one CompositeDisposable that is
 * disposed in onDestroy.
 */
package com.telbemex.kotlin.ui.activity.order

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.kotlin.bean.WatchOrderListBean
import com.telbemex.kotlin.bean.WatchOrderListRowsBean
import com.telbemex.kotlin.ui.activity.order.adapter.WatchOrderListAdapter
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.ToastUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.ac_watchorder_list.*

class WatchOrderListActivity : BaseActivity<NullPresenter>() {
    // Read from the intent both here and in getTitleStr. "0" gives the order title, and any other
    // value gives the second title.
    lateinit var type: String
    // Stays true until the first successful load. While true, a failure shows a full-screen error
    // state; after that it only shows a toast.
    private var isFirstLoad = true
    // initData replaces this list and loadMore appends to it, so loadMore depends on an earlier
    // successful initData.
    lateinit var rows: MutableList<WatchOrderListRowsBean>
    //页数1，从1开始
    var pageNum = 1
    // Holds the subscriptions of both requests so that onDestroy can cancel any still in flight.
    private val disposables = CompositeDisposable()
    lateinit var adapter: WatchOrderListAdapter
    override fun loadPresenter(): NullPresenter? {
        return NullPresenter()
    }

    override fun initData() {
        type = intent.getStringExtra("type")!!
        // pageNum is 1 here, because both callers reset it before calling.
        val url = "/watch_user_order/list?type=$type&pageNum=$pageNum&pageSize=10"
        HttpClient.getInstance().doPost(url, "{}")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading()
                    val m = responseDate.msg
                    val data = responseDate.data
                    val code = responseDate.code
                    if ("0" == code) {
                        val mainBean: WatchOrderListBean =
                            Gson().fromJson(Gson().toJson(data), WatchOrderListBean::class.java)
                        rows = mainBean.rows

                        if (isFirstLoad) {
                            isFirstLoad = false
                            easy_loading_layout.hide()
                        }
                        // An empty first page shows the empty state instead of the list.
                        if (rows.size == 0) {
                            easy_loading_layout.showEmpty()
                        } else {
                            easy_loading_layout.hide()
                        }

                        val manager = LinearLayoutManager(this@WatchOrderListActivity)
                        // A new adapter is built over the fresh rows on every refresh. loadMore
                        // later feeds this same adapter.
                        adapter = WatchOrderListAdapter(rows, this@WatchOrderListActivity)
                        recyclerView.layoutManager = manager
                        recyclerView.adapter = adapter
                        refreshLayout.finishRefresh(true)

                        // Example: with total 25, the first page has 10 rows, which is less than
                        // 25, so loading more stays enabled. With total 8 and 8 rows, it is turned
                        // off.
                        if (mainBean.rows.size >= mainBean.total) {
                            (refreshLayout.setEnableLoadMore(false))
                        } else {
                            (refreshLayout.setEnableLoadMore(true))
                        }
                    } else {
                        refreshLayout.finishRefresh(false)
                        // A server error before any success shows the error layout; later errors
                        // only show the message.
                        if (isFirstLoad) {
                            easy_loading_layout.showServerError()
                        }else ToastUtil.setToast(responseDate.msg.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    refreshLayout.finishRefresh(false)
                    hideLoading()
                    if (isFirstLoad) {
                        easy_loading_layout.showNetError()
                    }else ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {}
            })
    }

    // Expects pageNum to already point at the next page, since the load-more listener increments
    // it before calling.
    private fun loadMore() {
        val url = "/watch_user_order/list?type=$type&pageNum=$pageNum&pageSize=10"
        HttpClient.getInstance().doPost(url, "{}")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(responseDate: ResponseData<*>) {
                    val m = responseDate.msg
                    val data = responseDate.data
                    val code = responseDate.code
                    if ("0" == code) {
                        val mainBean: WatchOrderListBean  =
                            Gson().fromJson(Gson().toJson(data), WatchOrderListBean::class.java)
                        val rows: List<WatchOrderListRowsBean> = mainBean.rows
                        val mSize = rows.size
                        // Each row of the new page is appended to the shared list, keeping earlier
                        // pages in place.
                        for (i in 0 until mSize) {
                            if (this@WatchOrderListActivity.rows != null) {
                                this@WatchOrderListActivity.rows.add(rows[i])
                            }
                        }
                        if (adapter != null) {
                            adapter.setData(this@WatchOrderListActivity.rows)
                            adapter.notifyDataSetChanged()
                            refreshLayout.finishLoadMore(true)
                        }
                        // Compares the accumulated count, not the page size. Example: with total
                        // 25, pages of 10, 10 and 5 rows reach 25, so loading more is turned off.
                        if (this@WatchOrderListActivity.rows.size >= mainBean.total) {
                            refreshLayout.setEnableLoadMore(false)
                        } else {
                            refreshLayout.setEnableLoadMore(true)
                        }
                    } else {
                        refreshLayout.finishLoadMore(false)
                        ToastUtil.setToast(responseDate.msg.toString())
                        // Undoes the increment from the listener so the next load-more asks for
                        // the same page again.
                        pageNum--
                    }
                }

                override fun onError(e: Throwable) {
                   refreshLayout.finishLoadMore(false)
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    // Same rollback for a network failure.
                    pageNum--
                }

                override fun onComplete() {}
            })
    }

    override fun initListener() {
        // A refresh restarts from page 1 and rebuilds the list through initData.
        refreshLayout.setOnRefreshListener {
            //页数
            pageNum = 1
            initData()
        }
        refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; loadMore decrements it again on failure.
            pageNum++
            loadMore()
        }
    }

    override fun initView() {
        showLoading()
    }

    override fun getLevel(): Int {
        return 2
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_watchorder_list
    }

    override fun getTitleId(): Int {
        return R.id.myAppTitleBar
    }

    override fun isTitle(): Boolean {
        return true
    }

    override fun isLeftButton(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        // Reads type here as well, because the title may be requested before initData runs.
        type = intent.getStringExtra("type")!!
        return if ("0" == type){
            "订单"
        } else{
            "接单记录"
        }
    }

    override fun otherViewClick(view: View?) {
        TODO("Not yet implemented")
    }

    override fun onStart() {
        super.onStart()
        // Every return to the screen reloads page 1, dropping any pages added by load-more.
        pageNum = 1
        initData()
    }

    override fun onDestroy() {
        // Disposed before super so that no pending callback updates the views after destruction.
        disposables.dispose()
        super.onDestroy()
    }
}
