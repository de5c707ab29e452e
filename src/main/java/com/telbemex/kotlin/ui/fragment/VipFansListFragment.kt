/*
 * Shows a paged list of fans in a pull-to-refresh RecyclerView, fetched by POST from
 * /userFollow/getUserFollowFS eight rows per page. initView must run before initListener and
 * initData, because it creates the row list, adapter and views that every callback uses. initData
 * reloads page 1 and replaces the rows, while loadMore appends the next page. Both compare the row
 * count with the server's total to turn load-more on or off. isFirstLoad decides whether a failure
 * fills the loading layout with an error screen or only shows a toast.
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
import com.telbemex.interf.ChatItemClick
import com.telbemex.kotlin.ui.adapter.VipFollowFanListAdapter
import com.telbemex.mvp.base.BaseFragment
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.loading.EasyLoadingLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeMap

class VipFansListFragment : BaseFragment<NullPresenter>() {


    /**
     * Stays true until the first successful page-1 response; while true, failures show a
     * full-screen error state instead of a toast.
     */
    var isFirstLoad = true
    /**
     * One-based page number. Refresh paths set it to 1; load-more increments it before the request
     * and decrements it again on failure, so the same page is asked for next time.
     */
    var pageNum = 0
    /**
     * The list the adapter shows: initData replaces it with a fresh page 1, and loadMore appends
     * to it.
     */
    lateinit var rows: MutableList<ChatFollowListRowsTest>
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: VipFollowFanListAdapter
    lateinit var easy_loading_layout: EasyLoadingLayout



    override fun loadPresenter(): NullPresenter? = null
    override fun getLevel(): Int = 2
    override fun isLeftButton(): Boolean = false
    override fun getTitleStr(): String = ""
    override fun getTitleId(): Int = 0
    override fun isTitle(): Boolean = false
    override fun getLayoutId(): Int = R.layout.fg_vip_fans_list



    override fun initData() {
        pageNum = 1
        var map= TreeMap<String,String>()
        // Paging goes in the query string and the posted map is empty; the page size of 8 matches
        // the one in loadMore.
        HttpClient.getInstance().doPost("/userFollow/getUserFollowFS?pageNum="+pageNum+"&pageSize=8",map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(responseDate: ResponseData<Any>) {
                    hideLoading()
                    responseDate!!.msg
                    responseDate.data
                    responseDate.code
                    // A code of "0" means success; any other code, including null, takes the
                    // failure branch.
                    if ("0" == responseDate.code) {
                        // The data arrives untyped, so it is written back to JSON and parsed as
                        // ChatFollowListTest; the following rows!! throws if the response has no
                        // rows field.
                        val dataListBean = Gson().fromJson(
                            Gson().toJson(responseDate.data),
                            ChatFollowListTest::class.java
                        )
                        rows = dataListBean.rows!!
                        // After the first success, later failures only toast.
                        if(isFirstLoad){
                            isFirstLoad = false
                            easy_loading_layout.hide()
                        }
                        // An empty first page shows the "no fans" text set in initView.
                        if(rows.size == 0){
                            easy_loading_layout.showEmpty()
                        }else{
                            easy_loading_layout.hide()
                        }
                        // A new layout manager is assigned, and the adapter is set again, on every
                        // successful page-1 load.
                        val manager = LinearLayoutManager(context)

                        adapter.setDatas(rows)
                        adapter.notifyDataSetChanged()
                        recyclerView!!.layoutManager = manager
                        recyclerView!!.adapter = adapter
                        refreshLayout!!.finishRefresh(true)
                        // With total 20 and 8 rows loaded, load-more stays on; with total 5 and 5
                        // rows loaded, it is turned off.
                        if (rows.size >= dataListBean.total) {
                            refreshLayout!!.setEnableLoadMore(false);
                        } else {
                            refreshLayout!!.setEnableLoadMore(true);
                        }
                    } else {
                        // Ends the pull-to-refresh animation as failed; the spinner would
                        // otherwise keep running.
                        refreshLayout!!.finishRefresh(false);

                        if(isFirstLoad){
                            easy_loading_layout.showServerError()
                        }else{
                            ToastUtil.setToast(responseDate!!.msg.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    refreshLayout!!.finishRefresh(false);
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

    override fun initListener() {
        // Tapping a list item reloads page 1 behind the loading indicator.
        adapter.setOnItemViewClick(object : ChatItemClick {
            override fun OnClickItemView() {
                showLoading()
                pageNum = 1
                initData()
            }
        })
        // Only registers the refresh and load-more listeners; it does not fetch anything.
        refresh()
        easy_loading_layout.setOnRetryCallBack(object :
            EasyLoadingLayout.OnRetryCallBack {
            // Retry from an error screen shows the loading indicator and reloads page 1.
            override fun onRetry() {
               showLoading()
                initData()
            }
        })
    }

    override fun otherViewClick(view: View) {
    }

    override fun initView() {
        // Starts empty so the adapter has a list before any response arrives.
        rows = ArrayList<ChatFollowListRowsTest>()
        adapter = VipFollowFanListAdapter(context,rows)
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
        easy_loading_layout = findViewById(R.id.easy_loading_layout)
        easy_loading_layout.setEmptyText("暂无粉丝~")
    }



    fun refresh(){
        // Pulling down resets to page 1 and replaces the whole list.
        refreshLayout.setOnRefreshListener { it ->
            pageNum = 1
            initData()

        }
        // The page advances before the request; loadMore rolls it back if the request fails.
        refreshLayout.setOnLoadMoreListener { it ->
            pageNum++
            loadMore()

        }
    }


    fun loadMore(){
        var map= TreeMap<String,String>()
        HttpClient.getInstance().doPost("/userFollow/getUserFollowFS?pageNum="+pageNum+"&pageSize=8",map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<Any>> {
                override fun onError(e: Throwable) {
                    // A network failure undoes the page increment, so the next load-more asks for
                    // the same page.
                    pageNum--
                    refreshLayout!!.finishRefresh(false);
                    refreshLayout!!.finishLoadMore(false)
                    if(isFirstLoad){
                        easy_loading_layout.showNetError()
                    }else{
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(responseDate: ResponseData<Any>) {
                    hideLoading()
                    if ("0" == responseDate.code) {

                        val dataListBean = Gson().fromJson(
                            Gson().toJson(responseDate.data),
                            ChatFollowListTest::class.java
                        )
                        val list = dataListBean.rows
                        var i = 0
                        // Appends each row of the new page to the existing rows, then hands the
                        // combined list to the adapter.
                        while (i < list!!.size) {
                            if (rows != null) {
                                rows!!.add(list[i])
                            }
                            i++
                        }
                        if (adapter != null) {
                            adapter.setDatas(rows)
                            adapter.notifyDataSetChanged()
                            refreshLayout!!.finishLoadMore(true);
                        }
                        // After pages 1 and 2 with total 16, rows.size is 16, so load-more is
                        // turned off.
                        if (rows!!.size >= dataListBean!!.total) {
                            refreshLayout!!.setEnableLoadMore(false);
                        } else {
                            refreshLayout!!.setEnableLoadMore(true);
                        }
                    } else {
                        // A server error also undoes the page increment, and both the refresh and
                        // load-more animations are ended as failed.
                        pageNum--
                        refreshLayout!!.finishRefresh(false);
                        refreshLayout!!.finishLoadMore(false)

                        if(isFirstLoad){
                            easy_loading_layout.showServerError()
                        }else{
                            ToastUtil.setToast(responseDate.msg.toString())
                        }
                    }
                }
            })
    }



}
