/*
 * Shows the current user's followers as a paged list of 10 rows per page, fetched by POST from
 * "/userFollow/getUserFollowFS". initView creates the row list and adapter and finds the views.
 * initListener wires the item click, pull-to-refresh, load-more and retry actions to initData or
 * loadMore. initData fetches page 1 and replaces the list, and loadMore fetches the next page and
 * appends to it. The two share rows, pageNum and isFirstLoad, and because the view fields are
 * lateinit, initView must run before any request result or listener uses them.
 */
package com.telbemex.kotlin.ui.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.ChatFollowListRowsTest
import com.telbemex.bean.ChatFollowListTest
import com.telbemex.kotlin.ui.adapter.ChatFansListAdapter
import com.telbemex.mvp.base.BaseFragment
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.loading.EasyLoadingLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.TreeMap

/**
 * 粉丝列表
 */
class ChatFansListFragment : BaseFragment<NullPresenter?>() {
    /**
     * Rows the adapter shows. initData swaps in the server's page-1 list, and loadMore appends
     * later pages to that same list before handing it back to the adapter.
     */
    lateinit var rows: MutableList<ChatFollowListRowsTest>
    lateinit var adapter: ChatFansListAdapter
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var easy_loading_layout: EasyLoadingLayout
    /**
     * Stays true until the first successful page-1 response. While it is true, failures show
     * full-screen error states in easy_loading_layout; after that they only show a toast.
     */
    var isFirstLoad = true
    /**
     * The 1-based page most recently requested. Refresh resets it to 1, load-more raises it before
     * the request, and a failed load-more lowers it again, so on page 2 a failed load-more goes 2
     * → 3 → 2 and the next try asks for page 3 again.
     */
    var pageNum = 0
    /**
     * Collects every request subscription so that onDestroyView can dispose them all at once.
     */
    private val disposables = CompositeDisposable()
    override fun otherViewClick(view: View) {}
    override fun loadPresenter(): NullPresenter? {
        return null
    }

    override fun onDestroyView() {
        // Disposing first stops pending responses from reaching observers that touch views being
        // torn down.
        disposables.clear()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fg_chat_fans_list
    }

    override fun initData() {
        pageNum = 1
        // Always requests page 1, because pageNum was just set to 1; the parameter map sent with
        // it is empty.
        val url = "/userFollow/getUserFollowFS?pageNum=" + pageNum + "&pageSize=10"
        val map: MutableMap<String, String> = TreeMap()
        // Results are observed on the main thread because every callback below updates views.
        HttpClient.getInstance().doPost(url, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                    override fun onNext(responseDate: ResponseData<*>) {
                        // Dismisses the loading indicator that the item click and retry actions
                        // show before calling initData.
                        hideLoading()
                        val msg = responseDate.msg
                        val data = responseDate.data
                        val code = responseDate.code
                        // Only the string code "0" counts as success; any other code takes the
                        // error branch.
                        if ("0" == code) {
                            // data arrives untyped, so it is serialized back to JSON and parsed as
                            // ChatFollowListTest to get rows and total.
                            val test: ChatFollowListTest = Gson().fromJson(Gson().toJson(responseDate.data), ChatFollowListTest::class.java)
                            rows = test.rows
                            if (isFirstLoad) {
                                isFirstLoad = false
                                easy_loading_layout!!.hide()
                            }
                            // An empty page 1 shows the empty-state text; otherwise the loading
                            // layout stays hidden.
                            if (rows.size == 0) {
                                easy_loading_layout!!.setEmptyText("暂无粉丝~")
                                easy_loading_layout!!.showEmpty()
                            } else {
                                easy_loading_layout!!.hide()
                            }
                            // The layout manager and adapter are attached again on every page-1
                            // success, not only the first.
                            val linearLayoutManager = LinearLayoutManager(context)
                            adapter.setDatas(rows)
                            adapter.notifyDataSetChanged()
                            recyclerView!!.layoutManager = linearLayoutManager
                            recyclerView!!.adapter = adapter
                            refreshLayout!!.finishRefresh(true)
                            // Load-more stays enabled only while fewer rows are held than the
                            // server's total. With total 25 and 10 rows it is enabled; with total
                            // 8 and 8 rows it is disabled.
                            if (rows.size >= test.total) {
                                refreshLayout!!.setEnableLoadMore(false)
                            } else {
                                refreshLayout!!.setEnableLoadMore(true)
                            }
                        } else {
                            refreshLayout!!.finishRefresh(false)
                            // Before the first success, the error fills the screen so the retry
                            // callback can be used; later errors are shown as a toast.
                            if (isFirstLoad) {
                                easy_loading_layout!!.showServerError()
                            } else {
                                ToastUtil.setToast(responseDate.msg.toString())
                            }
                        }
                    }

                    // Transport failures follow the same split: a full-screen network error before
                    // the first success, a toast afterwards.
                    override fun onError(e: Throwable) {
                        refreshLayout!!.finishRefresh(false)
                        hideLoading()
                        if (isFirstLoad) {
                            easy_loading_layout!!.showNetError()
                        } else {
                            ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                        }
                    }

                    override fun onComplete() {}
                })
    }

    override fun initView() {
        // The list and adapter are created here, so initListener and the response handlers can use
        // them.
        rows = ArrayList()
        adapter = ChatFansListAdapter(context, rows)
        refreshLayout = findViewById(R.id.refreshLayout) as SmartRefreshLayout
        recyclerView = findViewById(R.id.recyclerView) as RecyclerView
        easy_loading_layout = findViewById(R.id.easy_loading_layout) as EasyLoadingLayout
        easy_loading_layout!!.setEmptyText("暂无粉丝~")
    }

    override fun initListener() {
        // Tapping an item reloads page 1 with the loading indicator shown.
        adapter.setOnItemViewClick {
            showLoading()
            pageNum = 1
            initData()
        }
        refresh()
        // The retry action of the error state reloads page 1.
        easy_loading_layout!!.setOnRetryCallBack { // 重试
            showLoading()
            initData()
        }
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

    /**
     * Sets up the refresh and load-more listeners on refreshLayout; initListener calls it.
     */
    fun refresh() {
        refreshLayout!!.setOnRefreshListener { it ->
            pageNum = 1
            initData()
        }
        // pageNum is raised before loadMore runs, so the request URL asks for the next page.
        refreshLayout!!.setOnLoadMoreListener { it ->
            pageNum++
            loadMore()
        }
    }

    /**
     * Fetches page pageNum and appends it to rows, keeping earlier pages.
     */
    fun loadMore() {
        val url = "/userFollow/getUserFollowFS?pageNum=" + pageNum + "&pageSize=10"
        val map: MutableMap<String, String> = TreeMap()
        HttpClient.getInstance().doPost(url, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                    override fun onNext(responseDate: ResponseData<*>) {
                        hideLoading()
                        val code = responseDate.code
                        if ("0" == code) {
                            val test: ChatFollowListTest = Gson().fromJson(Gson().toJson(responseDate.data), ChatFollowListTest::class.java)
                            val rowsnew = test.rows
                            val length = rowsnew.size
                            // Each new row is appended in server order after the rows already
                            // held.
                            for (i in 0 until length) {
                                rows.add(rowsnew[i])
                            }
                            if (adapter != null) {
                                adapter.setDatas(rows)
                                adapter.notifyDataSetChanged()
                                refreshLayout!!.finishLoadMore(true)
                            }
                            // The same total check as initData, applied after appending. With
                            // total 25, the third page brings 5 rows, 25 ≥ 25 is true, and
                            // load-more turns off.
                            if (rows.size >= test.total) {
                                refreshLayout!!.setEnableLoadMore(false)
                            } else {
                                refreshLayout!!.setEnableLoadMore(true)
                            }
                        } else {
                            // A failed page is not counted, so pageNum goes back to the last page
                            // that loaded.
                            pageNum--
                            refreshLayout!!.finishRefresh(false)
                            refreshLayout!!.finishLoadMore(false)
                            if (isFirstLoad) {
                                easy_loading_layout!!.showServerError()
                            } else {
                                ToastUtil.setToast(responseDate.msg.toString())
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A network failure rolls pageNum back in the same way, so the same page
                        // is requested again.
                        pageNum--
                        refreshLayout!!.finishRefresh(false)
                        refreshLayout!!.finishLoadMore(false)
                        if (isFirstLoad) {
                            easy_loading_layout!!.showNetError()
                        } else {
                            ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                        }
                    }

                    override fun onComplete() {}
                })
    }

    override fun getLevel(): Int {
        return 2
    }
}
