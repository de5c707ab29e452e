package com.telbemex.mvp.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.ViewingRoomListBean
import com.telbemex.bean.ViewingRoomListRows
import com.telbemex.event.MainSearchRoomAndUser
import com.telbemex.mvp.base.BaseFragment
import com.telbemex.mvp.contract.SearchContract
import com.telbemex.mvp.presenter.SearchPresenter
import com.telbemex.mvp.ui.adapter.ViewingRoomListAdapter
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.loading.EasyLoadingLayout
import java.net.URLEncoder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows room search results, 20 a page, beside the user results. The query arrives through
 * MainSearchRoomAndUser events; the page layout is the user results' one.
 */
class MainSearchRoom : BaseFragment<SearchPresenter>(), SearchContract.SearchView {
    private lateinit var easy_loading_layout: EasyLoadingLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    private var adapter: ViewingRoomListAdapter? = null
    private var rows: MutableList<ViewingRoomListRows> = ArrayList()
    private var searchKey = ""
    var pageNum: Int = 1
    var isFirstLoad = true

    /**
     * Runs on the main thread. Each event replaces the key and restarts the search from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: MainSearchRoomAndUser) {
        searchKey = URLEncoder.encode(event.key, "UTF-8")
        pageNum = 1
        mPresenter?.searchLoad(searchKey, pageNum.toString())
    }

    override fun loadPresenter(): SearchPresenter {
        return SearchPresenter()
    }

    override fun getTitleId(): Int {
        return -1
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

    override fun getLayoutId(): Int {
        return R.layout.fg_main_search_user
    }

    override fun getLevel(): Int {
        return 3
    }

    override fun initView() {
        easy_loading_layout = findViewById(R.id.easy_loading_layout) as EasyLoadingLayout
        recyclerView = findViewById(R.id.recyclerView) as RecyclerView
        refreshLayout = findViewById(R.id.refreshLayout) as SmartRefreshLayout
        recyclerView.layoutManager = LinearLayoutManager(context)
        easy_loading_layout.setEmptyText("好像失联了")
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener {
            pageNum = 1
            mPresenter?.searchLoad(searchKey, pageNum.toString())
        }
        refreshLayout.setOnLoadMoreListener {
            pageNum++
            mPresenter?.loadMore(searchKey, pageNum.toString())
        }
        easy_loading_layout.setOnRetryCallBack(object : EasyLoadingLayout.OnRetryCallBack {
            override fun onRetry() {
                pageNum = 1
                mPresenter?.searchLoad(searchKey, pageNum.toString())
            }
        })
    }

    override fun initData() {
    }

    override fun otherViewClick(view: View) {
    }

    private fun parse(responseData: ResponseData<*>): ViewingRoomListBean? {
        return Gson().fromJson(Gson().toJson(responseData.data), ViewingRoomListBean::class.java)
    }

    override fun searchSuccess(responseData: ResponseData<*>?) {
        if (responseData == null || "0" != responseData.code) {
            refreshLayout.finishRefresh(false)
            if (isFirstLoad) {
                easy_loading_layout.showServerError()
            } else {
                ToastUtil.setToast(responseData?.msg?.toString())
            }
            return
        }
        val bean = parse(responseData)
        rows = bean?.rows?.toMutableList() ?: ArrayList()
        isFirstLoad = false
        if (rows.isEmpty()) {
            easy_loading_layout.showEmpty()
        } else {
            easy_loading_layout.hide()
        }
        adapter = ViewingRoomListAdapter(rows, context)
        recyclerView.adapter = adapter
        refreshLayout.finishRefresh(true)
        refreshLayout.setEnableLoadMore(rows.size < (bean?.total ?: 0))
    }

    override fun searchFail(msg: String?) {
        refreshLayout.finishRefresh(false)
        if (isFirstLoad) {
            easy_loading_layout.showNetError()
        } else {
            ToastUtil.setToast(msg ?: "网络遇到问题啦，请稍后重试")
        }
    }

    override fun loadMoreSuccess(responseData: ResponseData<*>?) {
        if (responseData == null || "0" != responseData.code) {
            loadMoreFail(responseData?.msg?.toString())
            return
        }
        val bean = parse(responseData)
        rows.addAll(bean?.rows ?: emptyList())
        adapter?.setDatas(rows)
        adapter?.notifyDataSetChanged()
        refreshLayout.finishLoadMore(true)
        refreshLayout.setEnableLoadMore(rows.size < (bean?.total ?: 0))
    }

    override fun loadMoreFail(msg: String?) {
        // Steps back, so the next load-more asks for the same page again.
        pageNum--
        refreshLayout.finishLoadMore(false)
        ToastUtil.setToast(msg ?: "网络遇到问题啦，请稍后重试")
    }
}
