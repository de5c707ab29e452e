/*
 * Shows a paged list of followed users fetched from the follow endpoint, with pull-to-refresh and
 * load-more. initView must run before initData and initListener, because it creates the list,
 * adapter and views that both use through lateinit fields. initData always requests page 1 and
 * replaces the shown rows, while loadMore appends the page held in pageNum to the same rows list.
 * pageNum, rows and isFirstLoad are shared by both request paths. Every request subscription goes
 * into disposables, which onDestroyView clears.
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
import com.telbemex.kotlin.ui.adapter.ChatFollowListAdapter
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

import java.util.TreeMap

class ChatFollowListFragment : BaseFragment<NullPresenter>() {
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    /**
     * One-based page index. Refresh resets it to 1, load-more raises it before the request, and a
     * failed load-more lowers it again so that page is asked for next time.
     */
    var pageNum = 0
    lateinit var rows: MutableList<ChatFollowListRowsTest>
    lateinit var adapter: ChatFollowListAdapter
    lateinit var easy_loading_layout: EasyLoadingLayout
    /**
     * Stays true until initData gets its first success code. Until then, failures show full-screen
     * error states in easy_loading_layout; after that they show a toast instead.
     */
    var isFirstLoad = true
    /**
     * Holds every request subscription so onDestroyView can cancel pending requests before the
     * views go away.
     */
    private val disposables = CompositeDisposable()

    /**
     * 设置获取数据
     */
    override fun initData() {
        pageNum = 1
        // The page size is fixed at 10 and sent only in the URL query.
        val info = "/userFollow/getUserFollowGZ?pageNum=" + pageNum + "&pageSize=" + 10
        // The request body map stays empty because all parameters travel in the URL.
        val hashMap: TreeMap<String, String> = TreeMap()
        HttpClient.getInstance()
            .doPost(info, hashMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {
                    // Registering here lets disposables.clear() stop this callback from touching
                    // destroyed views.
                    disposables.add(d)
                }
                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading()
                    responseDate.msg
                    responseDate.data
                    responseDate.code
                    // Only the code "0" counts as success; any other code takes the error branch
                    // below.
                    if ("0" == responseDate.code) {
                        // data is untyped, so it is serialized back to JSON and parsed as
                        // ChatFollowListTest to reach rows and total.
                        val chatFansListTest = Gson().fromJson(Gson().toJson(responseDate.data), ChatFollowListTest::class.java)
                        // rows now points to the list from this response. loadMore later appends
                        // to this same object.
                        rows = chatFansListTest.rows
                        if (isFirstLoad) {
                            isFirstLoad = false
                            easy_loading_layout.hide()
                        }
                        // An empty first page shows the empty state with its text instead of the
                        // list.
                        if (rows.size == 0) {
                            easy_loading_layout.setEmptyText("快去找你的小伙伴~")
                            easy_loading_layout.showEmpty()
                        } else {
                            easy_loading_layout.hide()
                        }
                        val layoutManager = LinearLayoutManager(getContext())
                        adapter.setData(rows)
                        adapter.notifyDataSetChanged()
                        recyclerView.setLayoutManager(layoutManager)
                        recyclerView.setAdapter(adapter)
                        refreshLayout.finishRefresh(true)
                        // For example, with total 25, page 1 gives 10 rows, 10 < 25, so load-more
                        // stays on. After two more pages rows reaches 25 and load-more is turned
                        // off.
                        if (rows.size >= chatFansListTest.total) {
                            refreshLayout.setEnableLoadMore(false)
                        } else {
                            refreshLayout.setEnableLoadMore(true)
                        }
                    } else {
                        // The refresh spinner is stopped with a failed result whether or not the
                        // error screen is shown.
                        refreshLayout.finishRefresh(false)
                        if (isFirstLoad) {
                            easy_loading_layout.showServerError()
                        } else {
                            ToastUtil.setToast(responseDate.msg.toString())
                        }
                    }
                }

                // Network or parse failures arrive here. A first load shows the network error
                // screen, and later loads only show a toast.
                override fun onError(e: Throwable) {
                    refreshLayout.finishRefresh(false)
                    hideLoading()
                    if (isFirstLoad) {
                        easy_loading_layout.showNetError()
                    } else {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * 设置点击事件
     */
    override fun initListener() {
        // An item click in the adapter shows the loading indicator and reloads page 1.
        adapter.setOnItemViewClick(object : ChatItemClick {
            override fun OnClickItemView() {
                showLoading()
                pageNum = 1
                initData()
            }
        })
        // Registers the pull-to-refresh and load-more listeners on refreshLayout.
        refresh()
        // The retry button on an error screen repeats the page-1 load.
        easy_loading_layout.setOnRetryCallBack(object : EasyLoadingLayout.OnRetryCallBack {
            override fun onRetry() {
                showLoading()
                initData()
            }
        })
    }

    override fun initView() {
        // The list and adapter are created here because initData and loadMore use them through
        // lateinit fields.
        rows = ArrayList()
        adapter = ChatFollowListAdapter(getContext(), rows)
        // Views are looked up after the adapter exists. refresh() later needs refreshLayout to be
        // set.
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
        easy_loading_layout = findViewById(R.id.easy_loading_layout)
        easy_loading_layout.setEmptyText("快去找你的小伙伴~")
    }

    override fun getLayoutId(): Int {
        return R.layout.fg_chat_fans_list
    }

    override fun otherViewClick(v: View) {}
    override fun isTitle(): Boolean {
        return false
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun isLeftButton(): Boolean {
        return false
    }

    override fun getLevel(): Int {
        return 2
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun loadPresenter(): NullPresenter? {
        return null
    }

    /**
     * Pending requests are cancelled before the base class tears down the view.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * 下拉刷新上拉加载
     */
    fun refresh() {
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // A pull-down always restarts from the first page.
                pageNum = 1
                initData()
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // pageNum is raised before loadMore, which builds its URL from the new value.
                pageNum++
                loadMore()
            }
        })
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // Same endpoint and page size as initData, but for the page in pageNum.
        val info = "/userFollow/getUserFollowGZ?pageNum=" + pageNum + "&pageSize=" + 10
        val hashMap: TreeMap<String, String> = TreeMap()
        HttpClient.getInstance()
            .doPost(info, hashMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading()
                    if ("0" == responseDate.code) {
                        val chatFansListTest = Gson().fromJson(Gson().toJson(responseDate.data), ChatFollowListTest::class.java)
                        val ll = chatFansListTest.rows
                        // Each new row is appended in server order to the list the adapter already
                        // shows.
                        for (i in ll.indices) {
                            if (rows != null) {
                                rows.add(ll[i])
                            }
                        }
                        if (adapter != null) {
                            // The adapter is handed the grown list and redrawn in full.
                            adapter.setDatas(rows)
                            adapter.notifyDataSetChanged()
                            refreshLayout.finishLoadMore(true)
                        }
                        // The same rows-against-total rule as initData decides whether another
                        // page may be loaded.
                        if (rows.size >= chatFansListTest.total) {
                            refreshLayout.setEnableLoadMore(false)
                        } else {
                            refreshLayout.setEnableLoadMore(true)
                        }
                    } else {
                        // The page number is rolled back. For example, if page 3 fails, pageNum
                        // returns to 2 and the next swipe requests 3 again.
                        pageNum--
                        refreshLayout.finishRefresh(false)
                        refreshLayout.finishLoadMore(false)
                        if (isFirstLoad) {
                            easy_loading_layout.showServerError()
                        } else {
                            ToastUtil.setToast(responseDate.msg.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // The same rollback applies to network failures, so a page that was never
                    // loaded is not skipped.
                    pageNum--
                    refreshLayout.finishRefresh(false)
                    refreshLayout.finishLoadMore(false)
                    if (isFirstLoad) {
                        easy_loading_layout.showNetError()
                    } else {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }
                }

                override fun onComplete() {}
            })
    }
}
