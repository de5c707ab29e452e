/*
 * Runs a keyword search screen that shows results from the getTagShowList endpoint in a
 * three-column grid. Pressing the keyboard's search action trims the typed key and calls
 * SearchLoad, which fetches page 1 of 30, replaces rows and builds a new adapter. Only after such
 * a success does refresh() attach the pull-to-refresh and load-more listeners; loadMore then
 * appends later pages to the same rows list. Load-more is switched off once rows.size reaches the
 * server's total. isFirstLoad decides whether a failure fills easy_loading_layout or shows a
 * toast, and every request subscription goes into disposables, which onDestroy cancels.
 */
package com.telbemex.kotlin.ui.activity

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.MainSeranchBean
import com.telbemex.bean.getTagShowList
import com.telbemex.kotlin.ui.adapter.MainSearchAdapter
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.ac_main_search_tow.*

import java.util.TreeMap

class MainSearchTow : BaseActivity<NullPresenter>() {

    /**
     * A new adapter is built on each successful SearchLoad; loadMore can use it only because its
     * listener is registered after that first success.
     */
    lateinit var adapter: MainSearchAdapter
    /**
     * One-based page index sent to the server: SearchLoad resets it to 1, load-more increments it
     * before the request and decrements it on failure so the same page is asked for again.
     */
    var pageNum: Int = 0
    /**
     * Replaced wholesale by each SearchLoad result and appended to by loadMore; the adapter is
     * given this same list.
     */
    lateinit var rows: MutableList<getTagShowList>
    /**
     * Captured only on the search action, so loadMore and pull-to-refresh keep using the last
     * searched key even after the text box is edited.
     */
    var searchKey: String = ""
    /**
     * Stays true until the first successful SearchLoad; while true, errors go to the full-screen
     * easy_loading_layout instead of a toast.
     */
    var isFirstLoad = true

    private val disposables = CompositeDisposable()

    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_main_search_tow
    }

    override fun isTitle(): Boolean {
        return false
    }

    override fun getLevel(): Int {
        return 3
    }

    override fun isLeftButton(): Boolean {
        return false

    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun initData() {

    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so responses still in flight are not delivered to this
        // activity's views once it is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    override fun initListener() {
        tv_cancl.setOnClickListener(this)
        im_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ed_search.setText("")
                im_close.visibility = View.GONE
            }
        })
        ed_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable falls to the else branch and shows the close button.
                if (s != null && s.length == 0) {
                    im_close.visibility = View.GONE
                } else {
                    im_close.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Both filters apply to each edit: LengthFilter caps the field at 50 characters and
        // fliters drops any inserted chunk holding a disallowed character.
        ed_search.setFilters(arrayOf(InputFilter.LengthFilter(50), fliters))
        ed_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Strips spaces and control characters at both ends; input of only spaces
                    // gives an empty key, so no request is sent.
                    searchKey = ed_search.text.toString().trim({ it <= ' ' })
                    if (!TextUtils.isEmpty(searchKey)) {
                        ed_search.clearFocus()
                        showLoading()
                        SearchLoad()
                    }
                }
                // Returning false leaves the event unconsumed, so default editor-action handling
                // still runs.
                return false
            }
        })
    }

    override fun initView() {


    }

    override fun otherViewClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancl -> {
                finish()
            }

        }
    }

    // Rejects the whole input chunk if it contains anything other than letters, digits, '_' or '-'
    var fliters = InputFilter { source, start, end, dest, dstart, dend ->
        var keepOriginal = true
        // Scans only the inserted range; pasting "ab c" fails on the space and the whole paste is
        // dropped.
        for (i in start..end - 1) {
            val c = source[i]
            if (!(Character.isLetterOrDigit(c) || Character.toString(c) == "_" || Character.toString(
                    c
                ) == "-")
            )
                keepOriginal = false
        }
        // Returning null keeps the source text unchanged, while returning "" replaces the inserted
        // chunk with nothing.
        if (keepOriginal)
            null
        else {
            ""
        }
    }

    /**
     * Called after every successful SearchLoad, setting these listeners again each time;
     * pull-to-refresh re-runs the first-page search with the current searchKey.
     */
    fun refresh() {
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                pageNum = 1
                SearchLoad()
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                pageNum++
                loadMore()
            }
        })
    }

    /**
     * Fetches page pageNum for the current searchKey with page size 30 and an empty body map, then
     * appends the results to rows.
     */
    fun loadMore() {
        var url =
            "/media/show/getTagShowList?tags=&title=" + searchKey + "&pageNum=" + pageNum + "&pageSize=" + "30"
        val map = TreeMap<String, String>()
        HttpClient.getInstance().doPost(url, map).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    // Each subscription is tracked so onDestroy can cancel it.
                    disposables.add(d)
                }

                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading()
                    if ("0" == responseDate.code) {
                        // The untyped data is turned into JSON and parsed back to get a
                        // MainSeranchBean.
                        var Data = Gson().fromJson(
                            Gson().toJson(responseDate.data),
                            MainSeranchBean::class.java
                        )
                        val more = Data.rows
                        val size = more.size
                        for (i in 0 until size) {
                            if (rows != null) {
                                rows.add(more[i])
                            }
                        }
                        if (adapter != null) {
                            // The adapter is handed the grown list and redrawn in full.
                            adapter.setDatas(rows)
                            adapter.notifyDataSetChanged()
                            refreshLayout.finishLoadMore(true)
                        }
                        // With total 75: page 1 gives 30, page 2 gives 60, page 3 gives 75, and 75
                        // >= 75 turns load-more off.
                        if (rows.size >= Data.total) {
                            refreshLayout.setEnableLoadMore(false)//是否启用上拉加载功能
                        } else {
                            refreshLayout.setEnableLoadMore(true)//是否启用上拉加载功能
                        }
                    } else {
                        // Rolls back the increment from onLoadMore so the next pull retries this
                        // page.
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
                    pageNum--
                    refreshLayout.finishLoadMore(false)
                    if (isFirstLoad) {
                        easy_loading_layout.showNetError()
                    } else {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }
                }
            })

    }


    /**
     * Always requests page 1 and replaces the list, adapter and layout manager, so a new search or
     * a pull-to-refresh discards previously loaded pages.
     */
    fun SearchLoad() {
        pageNum = 1
        var url =
            "/media/show/getTagShowList?tags=" + "" + "&title=" + searchKey + "&pageNum=" + pageNum + "&pageSize=" + "30"
        val map = TreeMap<String, String>()
        HttpClient.getInstance().doPost(url, map).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading()
                    val msg = responseDate.msg
                    val data = responseDate.data
                    val code = responseDate.code
                    if ("0" == responseDate.code) {
                        var Data = Gson().fromJson(
                            Gson().toJson(responseDate.data),
                            MainSeranchBean::class.java
                        )
                        // rows now points at the parsed list itself, which loadMore later appends
                        // to.
                        rows = Data.rows
                        if (isFirstLoad) {
                            isFirstLoad = false
                            easy_loading_layout.hide()
                        }
                        // An empty result shows search_loading_layout as the no-results view over
                        // the grid.
                        if (rows.size == 0) {
                            search_loading_layout.visibility = View.VISIBLE

                        } else {
                            search_loading_layout.visibility = View.GONE
                        }
                        val layoutManager = GridLayoutManager(this@MainSearchTow, 3)
                        adapter = MainSearchAdapter(this@MainSearchTow, rows)

                        recyclerView.layoutManager = layoutManager
                        recyclerView.adapter = adapter
                        // Ends a pull-to-refresh animation when this load came from one.
                        refreshLayout.finishRefresh(true)
                        // Load-more listeners are attached only here, which guarantees rows and
                        // adapter are initialised before loadMore can run.
                        refresh()
                        if (rows.size >= Data.total) {
                            refreshLayout.setEnableLoadMore(false)//是否启用上拉加载功能
                        } else {
                            refreshLayout.setEnableLoadMore(true)//是否启用上拉加载功能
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

                // Network or parsing failure: the refresh is ended as failed and the loading
                // indicator hidden before the error is reported.
                override fun onError(e: Throwable) {
                    refreshLayout.finishRefresh(false)
                    hideLoading()
                    if (isFirstLoad) {
                        easy_loading_layout.showNetError()
                    } else {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }

                }
            })
    }

}
