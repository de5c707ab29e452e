/*
 * Shows the blocked users from the server as a paged list, ten rows per page, with
 * pull-to-refresh, load-more and tap-to-unblock. initData fetches page 1 and replaces the
 * adapter's rows, and loadMore fetches the page in pageNum and appends its rows. Both compare the
 * adapter's row count with the server's total to switch load-more on or off. pageNum is shared
 * state: refresh resets it to 1, load-more raises it before loadMore runs, and loadMore lowers it
 * again on failure. isFirstLoad decides whether errors fill the screen through the loading layout
 * or only show a toast.
 */
package com.telbemex.kotlin.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.BlackListBean
import com.telbemex.kotlin.ui.adapter.BlackListAdapter
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.CommonTitileDialog
import com.telbemex.widget.loading.EasyLoadingLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.TreeMap

class BlackListActivity : BaseActivity<NullPresenter?>() {
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var easy_loading_layout: EasyLoadingLayout
    /**
     * Page sent in the query string; initData and the refresh listener set it to 1, and each
     * load-more raises it by one before its request.
     */
    var pageNum = 0
    lateinit var adapter: BlackListAdapter
    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    override fun otherViewClick(view: View?) {
        when (view?.id) {
        }
    }

    override fun getLevel(): Int {
        return 4
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_blacklist
    }

    /**
     * Creates the adapter and binds the lateinit views; initData, loadMore, deleteFollow and the
     * listeners all use these fields, so they need this method to have run first.
     */
    override fun initView() {
        adapter = BlackListAdapter()
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
        easy_loading_layout = findViewById(R.id.easy_loading_layout)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    override fun getTitleId(): Int {
        return R.id.myAppTitleBar
    }

    override fun getTitleStr(): String {
        return "黑名单"
    }

    override fun isTitle(): Boolean {
        return true
    }

    override fun isLeftButton(): Boolean {
        return true
    }

    /**
     * Always asks for page 1 and replaces the whole list, so the first load, pull-to-refresh and
     * the retry callback all share this path.
     */
    override fun initData() {
        //分页查询
        pageNum = 1
        // Paging travels only in the query string; the POST body is an empty TreeMap.
        val url = "/blacklist/getBlacklistAll?pageNum=$pageNum&pageSize=10"
        val params = TreeMap<String, String>()
        HttpClient.getInstance().doPost(url, params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading()
                    responseDate.msg
                    responseDate.data
                    responseDate.code
                    if ("0" == responseDate.code) {
                        // The untyped data is written back to JSON and parsed again as
                        // BlackListBean to get typed rows and the total.
                        val blackListBean: BlackListBean =
                            Gson().fromJson(Gson().toJson(responseDate.data), BlackListBean::class.java)
                        adapter.setList(blackListBean.rows)
                        if (isFirstLoad) {
                            //首次加载成功
                            isFirstLoad = false
                            easy_loading_layout.hide()
                        }
                        // An empty first page shows the empty state; otherwise the list is
                        // revealed.
                        if (adapter.data.size == 0) {
                            easy_loading_layout.showEmpty()
                        } else {
                            easy_loading_layout.hide()
                        }
                        refreshLayout.finishRefresh(true)
                        // Example: with a total of 25, ten loaded rows keep load-more on; after
                        // pages 2 and 3 the adapter holds 25 and load-more is switched off.
                        if (adapter.data.size >= blackListBean.total) {
                            refreshLayout.setEnableLoadMore(false)
                        } else {
                            refreshLayout.setEnableLoadMore(true)
                        }
                    } else {
                        // A code other than "0" shows the server-error page on the first load;
                        // later failures only toast the server's message.
                        refreshLayout.finishRefresh(false)
                        if (isFirstLoad) {
                            easy_loading_layout.showServerError()
                        } else {
                            ToastUtil.setToast(responseDate.msg.toString())
                        }
                    }
                }

                // Network or parsing failure follows the same split: a full-screen network error
                // on the first load, a toast afterwards.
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
     * Stays true until initData first succeeds; loadMore reads it but never clears it.
     */
    var isFirstLoad = true
    /**
     * Wires up refresh and load-more, the retry button of the loading layout, and the unblock
     * prompt on row taps.
     */
    override fun initListener() {
        //刷新
        refresh()
        //监听重新加载
        easy_loading_layout.setOnRetryCallBack(object : EasyLoadingLayout.OnRetryCallBack {
            // showLoading here is matched by the hideLoading in initData's onNext and onError.
            override fun onRetry() {
                //重新加载
                showLoading()
                initData()
            }
        })
        // A tap only opens a confirmation dialog; nothing is removed until the user confirms.
        adapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            //删除
            CommonTitileDialog(this).setTitle("").setContent("是否从黑名单中解除该用户").setCallBack(object :
                CommonTitileDialog.ClickCallBack {
                override fun onOk(dialog: CommonTitileDialog?) {
                    // The activity's adapter is named explicitly because the lambda's own adapter
                    // parameter hides the field; position is the one captured when the row was
                    // tapped.
                    deleteFollow(this@BlackListActivity.adapter.data[position].blacklistUserId, position)
                    dialog?.dismiss()
                }

                override fun onCancel(dialog: CommonTitileDialog?) {
                    dialog?.dismiss()
                }
            }).show()
        })
    }

    //刷新
    fun refresh() {
        // Registers the refresh and load-more listeners that drive pageNum.
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                pageNum = 1
                initData()
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Raised before the request; loadMore reads the new value and undoes the step if
                // the page fails.
                pageNum++
                loadMore()
            }
        })
    }

    /**
     * Appends the page in pageNum; the same total check as in initData decides whether another
     * page can load.
     */
    fun loadMore() {
        //分页查询
        val url = "/blacklist/getBlacklistAll?pageNum=$pageNum&pageSize=10"
        val params = TreeMap<String, String>()
        HttpClient.getInstance().doPost(url, params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading()
                    if ("0" == responseDate.code) {
                        val blackListBean: BlackListBean =
                            Gson().fromJson(Gson().toJson(responseDate.data), BlackListBean::class.java)
                        adapter.addData(blackListBean.rows)
                        refreshLayout.finishLoadMore(true)
                        if (adapter.data.size >= blackListBean.total) {
                            refreshLayout.setEnableLoadMore(false)
                        } else {
                            refreshLayout.setEnableLoadMore(true)
                        }
                    } else {
                        // Steps back so the next load-more asks for the same page again. Example:
                        // a failure on page 3 returns pageNum to 2, and the next pull makes it 3
                        // again.
                        pageNum--
                        refreshLayout.finishLoadMore(false)
                        if (isFirstLoad) {
                            easy_loading_layout.showServerError()
                        } else {
                            ToastUtil.setToast(responseDate.msg.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Same rollback as for a server error, so a network failure does not skip a
                    // page.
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

    //删除
    fun deleteFollow(mTargetId: String, pos: Int) { //删除接口
        // Sends the unblock request for mTargetId. Only a "0" code removes the row at pos and, if
        // no rows remain, shows the empty state. Any other code or an error only shows a toast and
        // leaves the list unchanged.
        val params = TreeMap<String, String>()
        HttpClient.getInstance().doPost(
            "/blacklist/deleteBlacklist?blacklistUserId=" + mTargetId, params
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(responseData: ResponseData<*>) {
                    //删除成功
                    if (responseData.code == "0") {
                        adapter.removeAt(pos)
                        if (adapter.data.size == 0) {
                            easy_loading_layout.showEmpty()
                        }
                    } else {
                        ToastUtil.setToast(responseData.msg.toString())
                    }
                }
            })
    }
}
