package com.telbemex.kotlin.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.WatchListBean
import com.telbemex.bean.WatchListUserBean
import com.telbemex.kotlin.ui.adapter.WatchListAdapter
import com.telbemex.kotlin.ui.contract.WatchListContract
import com.telbemex.kotlin.ui.presenter.WatchListPresenter
import com.telbemex.mvp.base.BaseFragment
import com.telbemex.utils.ToastUtil

/**
 * The companion list of the home screen: /watch_user/list, ten a page, more pages on load-more.
 */
class WatchListFragment : BaseFragment<WatchListPresenter>(), WatchListContract.WatchListView {
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var adapter: WatchListAdapter
    private var rows = ArrayList<WatchListUserBean>()
    private var pageNum = 1

    override fun loadPresenter(): WatchListPresenter = WatchListPresenter()
    override fun getLayoutId(): Int = R.layout.fg_watch_list
    override fun getTitleId(): Int = 0
    override fun getTitleStr(): String? = null
    override fun isLeftButton(): Boolean = false
    override fun isTitle(): Boolean = false
    override fun getLevel(): Int = 0
    override fun otherViewClick(view: View?) {}

    override fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = WatchListAdapter(context, rows)
        recyclerView.adapter = adapter
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener {
            pageNum = 1
            mPresenter.loadInfo("")
        }
        refreshLayout.setOnLoadMoreListener {
            pageNum++
            mPresenter.loatMore(pageNum)
        }
    }

    override fun initData() {
        mPresenter.loadInfo("")
    }

    override fun onDestroyView() {
        adapter.releaseMedia()
        super.onDestroyView()
    }

    private fun parse(responseData: ResponseData<*>): WatchListBean? {
        if ("0" != responseData.code) return null
        val gson = Gson()
        return gson.fromJson(gson.toJson(responseData.data), WatchListBean::class.java)
    }

    override fun WatchListSuccess(responseData: ResponseData<*>) {
        val bean = parse(responseData)
        refreshLayout.finishRefresh(bean != null)
        if (bean == null) {
            ToastUtil.setToast(responseData.msg)
            return
        }
        rows = ArrayList(bean.rows)
        adapter.setData(rows)
        adapter.notifyDataSetChanged()
        refreshLayout.setEnableLoadMore(rows.size < bean.total)
    }

    override fun WatchListFail(error: String) {
        refreshLayout.finishRefresh(false)
        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
    }

    override fun WatchListMoreSuccess(responseData: ResponseData<*>) {
        val bean = parse(responseData)
        refreshLayout.finishLoadMore(bean != null)
        if (bean == null) {
            pageNum--
            return
        }
        rows.addAll(bean.rows)
        adapter.setData(rows)
        adapter.notifyDataSetChanged()
        refreshLayout.setEnableLoadMore(rows.size < bean.total)
    }

    override fun WatchListMoreFail(error: String) {
        pageNum--
        refreshLayout.finishLoadMore(false)
    }
}
