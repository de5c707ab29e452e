/*
 * Shows a paged list of followed users fetched from the /userFollow/getUserFollowGZ endpoint, with
 * pull-to-refresh and load-more. initData always fetches page 1 and replaces the list, while
 * loadMore fetches the page held in pageNum and appends to the rows list the adapter shows. Both
 * requests go through HttpClient, deliver results on the main thread and register their Disposable
 * in disposables, which onDestroyView clears. isFirstLoad decides how failures surface: as a
 * full-screen error in easy_loading_layout before the first successful load, and as a toast
 * afterwards. Load-more stays enabled only while the loaded row count is below the server's total.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.TreeMap

class VipFollowListFragment : BaseFragment<NullPresenter?>() {
    /**
     * Rows shown by the adapter; a successful initData replaces it with the response's own list,
     * and loadMore appends into whichever list it then holds.
     */
    lateinit var rows: MutableList<ChatFollowListRowsTest>
    lateinit var refreshLayout: SmartRefreshLayout

    /**
     * Page last requested, starting at 1; load-more increments it before requesting and decrements
     * it again if that request fails.
     */
    var pageNum = 0
    var pageSize = 10
    /**
     * True until the first successful initData response; while true, failures show the full-screen
     * error state instead of a toast.
     */
    var isFirstLoad = true

    lateinit var recyclerView: RecyclerView
    lateinit var easy_loading_layout: EasyLoadingLayout
    lateinit var adapterFan:VipFollowFanListAdapter
    /**
     * Collects every request subscription so onDestroyView can clear them and no callback updates
     * views after the view is destroyed.
     */
    private val disposables = CompositeDisposable()

    /**
     * Must run before initListener, which registers a click listener on the adapterFan created
     * here.
     */
    override fun initView() {
        rows = ArrayList()
        adapterFan = VipFollowFanListAdapter(context, rows)
        refreshLayout = findViewById(R.id.refreshLayout) as SmartRefreshLayout
        recyclerView = findViewById(R.id.recyclerView) as RecyclerView
        easy_loading_layout = findViewById(R.id.easy_loading_layout) as EasyLoadingLayout
        easy_loading_layout?.setEmptyText("快去找你的小伙伴~")
    }

    override fun initData() {
        pageNum = 1
        val url = "/userFollow/getUserFollowGZ?pageNum=" + pageNum + "&pageSize=" + pageSize
        // Empty form body: the paging parameters travel only in the URL query string.
        val paramsPrratingInfo: MutableMap<String, String> = TreeMap<String, String>()
        HttpClient.getInstance().doPost(url, paramsPrratingInfo).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>?> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading();
                    val data = responseDate.data
                    if ("0" == responseDate.code) {
                        // Serializes the untyped data back to JSON and parses it as
                        // ChatFollowListTest to get both the rows and the total count.
                        val rowsBean = Gson().fromJson(Gson().toJson(responseDate.data), ChatFollowListTest::class.java)
                        rows = rowsBean.rows
                        if (isFirstLoad) {
                            isFirstLoad = false
                            easy_loading_layout?.hide()
                        }

                        // An empty first page shows the empty-state text set in initView instead
                        // of an empty list.
                        if (rows.size == 0) {
                            easy_loading_layout?.showEmpty()
                        } else {
                            easy_loading_layout?.hide()
                        }

                        // The layout manager and adapter are reattached on every successful
                        // refresh, not only the first one.
                        val layoutManager = LinearLayoutManager(context)
                        adapterFan.setData(rows)
                        adapterFan.notifyDataSetChanged()
                        recyclerView.layoutManager = layoutManager
                        recyclerView.adapter = adapterFan
                        refreshLayout?.finishRefresh(true)
                        // For example, with total 25 and pageSize 10, the first page holds 10
                        // rows, so load-more is enabled; it is disabled once the row count reaches
                        // 25.
                        if (rows.size >= rowsBean.total) {
                            refreshLayout?.setEnableLoadMore(false)
                        } else {
                            refreshLayout?.setEnableLoadMore(true)
                        }
                    } else {
                        // A failed response still ends the pull-to-refresh animation, marked as
                        // failed.
                        refreshLayout?.finishRefresh(false)
                        if (isFirstLoad) {
                            easy_loading_layout?.showServerError()
                        } else {
                            ToastUtil.setToast(responseDate.msg.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    refreshLayout?.finishRefresh(false)
                    hideLoading();
                    if (isFirstLoad) {
                        easy_loading_layout?.showNetError()
                    } else {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }
                }

                override fun onComplete() {}
            })
    }

    override fun otherViewClick(v: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fg_vip_fans_list
    }

    override fun getLevel(): Int {
        return 2
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun getTitleStr(): String? {
        return "";
    }

    override fun isLeftButton(): Boolean {
        return false;
    }

    //判断是否需要显示相应的自定义titlebar
    override fun isTitle(): Boolean {
        return false;
    }

    override fun loadPresenter(): NullPresenter? {
        return null;
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Clicking an item view, or retrying from the error state, shows the loading state and reloads
     * page 1.
     */
    override fun initListener() {
        adapterFan.setOnItemViewClick(object: ChatItemClick{
            override fun OnClickItemView() {
                showLoading()
                pageNum=1
                initData()
            }

        })
        refresh()
        easy_loading_layout?.setOnRetryCallBack(object :
            EasyLoadingLayout.OnRetryCallBack {
            override fun onRetry() {
                showLoading()
                initData()
            }
        })
    }


    /**
     * Registers the pull-to-refresh and load-more listeners on refreshLayout; called from
     * initListener.
     */
    fun refresh() {
        // 刷新
        refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                pageNum = 1
                initData()
            }
        })
        refreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Increments before calling loadMore because loadMore builds its URL from pageNum.
                pageNum = pageNum + 1
                loadMore()
            }
        })
    }

    fun loadMore() {
        val url = "/userFollow/getUserFollowGZ?pageNum=" + pageNum + "&pageSize=" + pageSize
        val paramsPrratingInfo: MutableMap<String, String> = TreeMap<String, String>()
        HttpClient.getInstance().doPost(url, paramsPrratingInfo).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>?> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading();
                    if ("0" == responseDate.code) {
                        val rowsBean = Gson().fromJson(Gson().toJson(responseDate.data), ChatFollowListTest::class.java)
                        val rowsx = rowsBean.rows
                        // Appends the new page to rows so earlier pages stay visible in the
                        // adapter.
                        for (i in rowsx.indices) {
                            if (rows != null) {
                                rows.add(rowsx[i])
                            }

                        }

                        if (adapterFan != null) {
                            adapterFan.setDatas(rows)
                            adapterFan.notifyDataSetChanged()
                            refreshLayout?.finishLoadMore(true)
                        }
                        // Continuing the example: page 2 brings the count to 20 of 25 and keeps
                        // load-more on; page 3 brings it to 25 and turns it off.
                        if (rows.size >= rowsBean.total) {
                            refreshLayout?.setEnableLoadMore(false)
                        } else {
                            refreshLayout?.setEnableLoadMore(true)
                        }
                    } else {
                        // Rolls the page back so the next load-more requests the same page again;
                        // for example, a failed page 3 returns pageNum to 2.
                        pageNum = pageNum - 1
                        refreshLayout?.finishRefresh(false)
                        refreshLayout?.finishLoadMore(false)
                        if (isFirstLoad) {
                            easy_loading_layout?.showServerError()
                        } else {
                            ToastUtil.setToast(responseDate.msg.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Same page rollback when the request fails in transport rather than with an
                    // error code.
                    pageNum = pageNum - 1
                    refreshLayout?.finishRefresh(false)
                    refreshLayout?.finishLoadMore(false)
                    if (isFirstLoad) {
                        easy_loading_layout?.showNetError()
                    } else {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }
                }

                override fun onComplete() {}
            })
    }


}
