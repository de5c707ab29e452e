/*
 * Shows a paged list of users matching a search key that arrives by EventBus. Each event stores
 * the key and runs SearchLoad, which requests page 1, replaces rows and builds a new adapter.
 * Pull-to-refresh repeats that request. Load-more advances pageNum and runs loadMore, which
 * appends the next page to rows and refreshes the existing adapter. searchSeq ties each load-more
 * reply to the search that was current when it was sent, and every subscription is collected in
 * disposables until the view is destroyed.
 */
package com.telbemex.mvp.ui.fragment

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.ChatFollowListRowsTest
import com.telbemex.bean.ChatFollowListTest
import com.telbemex.event.MainSearchRoomAndUser
import com.telbemex.kotlin.ui.adapter.ChatSerachListAdapter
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
import java.net.URLEncoder
import java.util.TreeMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.annotations.NotNull

class MainSearchUser : BaseFragment<NullPresenter>() {
    private lateinit var adapter: ChatSerachListAdapter
    private lateinit var easy_loading_layout: EasyLoadingLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Last page requested. SearchLoad sets it to 1, the load-more listener increments it before
     * loadMore, and failed or skipped load-mores decrement it back.
     */
    var pageNum: Int = 0
    private var rl_nul: RelativeLayout? = null
    private var type: Int = 0
    /**
     * Assigned only by a successful SearchLoad. loadMore appends to this same list through a
     * MutableList cast and hands it to the adapter.
     */
    lateinit var rows: List<ChatFollowListRowsTest>
    /**
     * Refreshing or loading more before the first search event only ends the refresh or load.
     */
    lateinit var searchKey: String
    /**
     * Stays true until the first successful first-page reply. While true, errors show a
     * full-screen state in easy_loading_layout instead of a toast.
     */
    var isFirstLoad = true
    private var searchRequestUrl = "/userFollow/searchUserList"
    private val disposables = CompositeDisposable()
    /**
     * Incremented by every SearchLoad that gets past the key check. loadMore compares its captured
     * copy to drop replies belonging to an earlier search.
     */
    private var searchSeq = 0
    /**
     * Delivered on the main thread, so the views touched by SearchLoad are safe to use here. A new
     * key always restarts at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: MainSearchRoomAndUser) {
        searchKey = event.key;
        SearchLoad()
    }
    override fun loadPresenter(): NullPresenter {
        return NullPresenter();
    }

    override fun getTitleId(): Int {
        return -1;
    }

    override fun isTitle(): Boolean {
        return false;
    }

    override fun isLeftButton(): Boolean {
        return false;
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fg_main_search_user;
    }

    /**
     * The refresh listeners and both load paths use these lateinit views, so they must be bound
     * before initListener runs.
     */
    override fun initView() {
        easy_loading_layout = findViewById(R.id.easy_loading_layout) as EasyLoadingLayout;
        recyclerView = findViewById(R.id.recyclerView) as RecyclerView
        refreshLayout = findViewById(R.id.refreshLayout) as SmartRefreshLayout
        easy_loading_layout.setEmptyText( "好像失联了")
    }

    /**
     * Installs the pull-to-refresh and load-more listeners. Retry shows loading and reruns the
     * first-page search with the stored key.
     */
    override fun initListener() {
        refresh()
        easy_loading_layout.setOnRetryCallBack(object : EasyLoadingLayout.OnRetryCallBack{
            override fun onRetry() {
                showLoading()
                SearchLoad()
            }

        })
    }

    /**
     * Loads page 1 for searchKey and rebuilds the list from scratch. It is used by search events,
     * pull-to-refresh and retry.
     */
    fun SearchLoad() {
        // Before any search event there is nothing to query, so only the refresh indicator is
        // closed.
        if (!::searchKey.isInitialized) {
            refreshLayout.finishRefresh(false)
            return
        }
        pageNum = 1;
        // Bumping the counter before sending makes any load-more still in flight for the old key
        // stale.
        searchSeq++
        var url = searchRequestUrl + "?searchKey=" + URLEncoder.encode(searchKey, "UTF-8") + "&pageNum=" + pageNum + "&pageSize=" + "10"
        // The post body is an empty map because every parameter is already in the URL.
        val map: Map<String?, String?> = TreeMap()
        // Results are observed on the main thread because every callback updates views.
        HttpClient.getInstance().doPost(url, map).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(@NotNull d: Disposable) {
                    disposables.add(d)
                }
                override fun onNext(@NotNull responseDate: ResponseData<*>) {
                    hideLoading()
                    responseDate.msg
                    responseDate.data
                    responseDate.code
                    // A code of "0" is treated as success. Anything else goes to the error branch
                    // with the server message.
                    if ("0" == responseDate.code) {
                        // data arrives untyped, so it is serialized back to JSON and parsed as
                        // ChatFollowListTest to get rows and total.
                        var  data = Gson().toJson(responseDate.data)
                        val test = Gson().fromJson(data, ChatFollowListTest::class.java)
                        val rows: List<*> = test.rows
                        this@MainSearchUser.rows= rows as List<ChatFollowListRowsTest>
                        if (isFirstLoad) {
                            isFirstLoad = false
                            easy_loading_layout.hide()
                        }
                        if (this@MainSearchUser.rows.size == 0) {
                            easy_loading_layout.showEmpty()
                        } else {
                            easy_loading_layout.hide()
                        }
                        // A new layout manager and adapter are attached on every first-page load,
                        // so loadMore must update this adapter instead of creating one.
                        val layoutManager = LinearLayoutManager(
                            context
                        )
                        adapter = ChatSerachListAdapter(context, this@MainSearchUser.rows)
                        recyclerView.layoutManager = layoutManager
                        recyclerView.adapter = adapter
                        refreshLayout.finishRefresh(true)
                        // Load-more stays enabled only while fewer rows than total have arrived.
                        // For example, 10 rows with a total of 25 enables it, and 0 rows with a
                        // total of 0 disables it.
                        if (this@MainSearchUser.rows.size >= test.total) {
                            refreshLayout.setEnableLoadMore(false)
                        } else {
                            refreshLayout.setEnableLoadMore(true)
                        }
                    } else {
                        refreshLayout.finishRefresh(false)
                        if (isFirstLoad) {
                            easy_loading_layout.showServerError()
                        } else {
                            ToastUtil.setToast(responseDate.msg.toString())
                        }
                    }
                }

                // A network failure closes the refresh, shows the net-error screen before the
                // first success, and shows a toast afterwards.
                override fun onError(@NotNull e: Throwable) {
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

    override fun initData() {

    }
    /**
     * Wires both gestures. Refresh reuses SearchLoad, while load-more relies on loadMore to undo
     * its pageNum increment when the page is not added.
     */
    fun refresh() {
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(@NotNull refreshLayout: RefreshLayout) {
                pageNum = 1
                SearchLoad()
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(@NotNull refreshLayout: RefreshLayout) {
                // For example, after page 1 this requests page 2. If that fails, pageNum returns
                // to 1, so the next pull asks for page 2 again.
                pageNum++
                loadMore()
            }
        })
    }

    fun loadMore() {
        // Without a key or a first page there is nothing to extend, so the increment is undone.
        if (!::searchKey.isInitialized || !::rows.isInitialized) {
            pageNum--
            refreshLayout.finishLoadMore(false)
            return
        }
        val url =
            searchRequestUrl + "?searchKey=" + URLEncoder.encode(searchKey, "UTF-8") + "&pageNum=" + pageNum + "&pageSize=" + "10"
        // Captures which search this page belongs to before the request goes out.
        val seq = searchSeq

        val map: Map<String?, String?> = TreeMap()
        HttpClient.getInstance().doPost(url, map).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(@NotNull d: Disposable) {
                    disposables.add(d)
                }
                override fun onNext(@NotNull responseDate: ResponseData<*>) {
                    hideLoading()
                    // A newer SearchLoad has already reset pageNum and rows, so a stale reply is
                    // dropped without touching either.
                    if (seq != searchSeq) {
                        refreshLayout.finishLoadMore(false)
                        return
                    }
                    if ("0" == responseDate.code) {
                        val data = Gson().toJson(responseDate.data)
                        val roomsearchEvent = Gson().fromJson(data, ChatFollowListTest::class.java)
                        val rows: List<ChatFollowListRowsTest> = roomsearchEvent.rows
                        var i=0
                        // Appends the new page to the existing list in place, so the adapter sees
                        // the same list object with more items.
                        while (i < rows.size) {
                            if (this@MainSearchUser.rows!=null){
                                (this@MainSearchUser.rows as MutableList<ChatFollowListRowsTest>).add(rows.get(i))
                            }
                            i++
                        }
                        if (adapter !=null){
                            adapter.setDatas(this@MainSearchUser.rows)
                            adapter.notifyDataSetChanged()
                            refreshLayout.finishLoadMore(true)
                        }
                        // The same total check as the first page, now applied to the accumulated
                        // count. For example, 20 rows of 25 keeps load-more enabled, and 30 rows
                        // of 25 disables it.
                        if (this@MainSearchUser.rows.size >= roomsearchEvent.total) {
                            refreshLayout.setEnableLoadMore(false)
                        } else {
                            refreshLayout.setEnableLoadMore(true)
                        }
                    } else {
                        // The page was not added, so pageNum steps back to the last page actually
                        // shown.
                        pageNum--
                        refreshLayout.finishLoadMore(false)
                        if (isFirstLoad) {
                            easy_loading_layout.showServerError()
                        } else {
                            ToastUtil.setToast(responseDate.msg.toString())
                        }
                    }
                }

                override fun onError(@NotNull e: Throwable) {
                    if (seq != searchSeq) {
                        refreshLayout.finishLoadMore(false)
                        return
                    }
                    pageNum--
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
    /**
     * Clearing disposes any request still in flight so its callbacks do not reach views of a
     * destroyed layout. clear, unlike dispose, leaves the container usable if the view is created
     * again.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun getLevel(): Int {
        return 3;
    }

    override fun otherViewClick(view: View) {

    }

}
