/*
 * Shows a paged list of income records for one chosen year-month, fetched from the server and
 * drawn by WatchBellAdapter. initView puts the current month in the label, and initData reads that
 * label to request page 0, so initView must run first. Picking another month or tapping retry
 * resets mPageNum to 0 and reloads. loadInfo replaces the adapter's rows and loadMore appends to
 * them; both advance mPageNum only while the server's total exceeds the rows shown, and that same
 * test turns the load-more footer on or off. isFirstLoad chooses between a full-page error view
 * and a toast, and mDisposables holds every request so onDestroy can drop pending responses.
 */
package com.telbemex.kotlin.ui.activity.order

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.WalletBellBean
import com.telbemex.kotlin.ui.activity.order.adapter.WatchBellAdapter
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.DateUtils
import com.telbemex.utils.MapUrlParamsUtils
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.loading.EasyLoadingLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TreeMap

class WatchOrderBellActivity : BaseActivity<NullPresenter?>(), EasyLoadingLayout.OnRetryCallBack {
    @BindView(R.id.rv_bell)
    var mRvBell: RecyclerView? = null
    var mSmartRefreshLayout: SmartRefreshLayout? = null
    var mTvSelectTime: TextView? = null
    var mEasyLoadingLayout: EasyLoadingLayout? = null
    var mBellBean: WalletBellBean? = null
    var mBillListBeans: List<WalletBellBean.RowsBean>? = null
    /**
     * Zero-based index of the next page to fetch, sent as pageNum; it only moves forward after a
     * successful response that still leaves rows unfetched.
     */
    var mPageNum = 0 //第几页
    var mPageSize = 20//没页加载几条
    /**
     * Stays true until a loadInfo response reports a positive total; while true, failures show a
     * full-page error state instead of a toast.
     */
    private var isFirstLoad = true
    /**
     * Collects the Disposable of every request from both loaders so onDestroy can cancel them
     * together.
     */
    private val mDisposables = CompositeDisposable()
    lateinit var adapter: WatchBellAdapter
    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    //获取收益列表
    override fun initData() {
        showLoading()
        // The label text doubles as the queryTime parameter, so the first request is for the month
        // set in initView.
        loadInfo(mTvSelectTime!!.text.toString(), mPageNum.toString(), mPageSize.toString())
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_select_time).setOnClickListener(this as View.OnClickListener)
        // Pull-to-refresh stays off for good; load-more stays off until a loadInfo response shows
        // more rows exist than are displayed.
        mSmartRefreshLayout!!.setEnableRefresh(false)
        mSmartRefreshLayout!!.setEnableLoadMore(false)
        mSmartRefreshLayout!!.setOnLoadMoreListener { //加载
            // mPageNum is read when the footer fires, so it already holds the page advanced by the
            // previous successful response.
            loadMore(mTvSelectTime!!.text.toString(), mPageNum.toString(), mPageSize.toString())
        }
    }

    override fun initView() {
        ButterKnife.bind(this)
        mRvBell!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = WatchBellAdapter()
        mRvBell!!.adapter = adapter
        // Uses the same yyyy-MM pattern that the picker writes and that selectTime parses back.
        mTvSelectTime!!.text = TimeUtils.date2String(Date(), "yyyy-MM")
        mEasyLoadingLayout!!.setOnRetryCallBack(this)
    }

    override fun otherViewClick(view: View?) {
        when (view?.id) {
            R.id.tv_select_time -> selectTime(findViewById(R.id.tv_select_time))
        }
    }

    fun selectTime(view: View) {
        // Only the year and month wheels are shown; a confirmed choice rewrites the label and
        // restarts paging from page 0 with the loading view.
        val pvTime = TimePickerBuilder(this,
            OnTimeSelectListener { date, v ->
                val sdf = SimpleDateFormat("yyyy-MM")
                val time = sdf.format(date)
                findViewById<TextView>(R.id.tv_select_time).text = time
                //设置请求的页数
                mPageNum = 0
                showLoading()
                loadInfo(time, mPageNum.toString(), mPageSize.toString())
            })
            .setCancelColor(Color.parseColor("#999999")) //取消按钮文字颜色
            .setSubmitColor(Color.parseColor("#ffffff")) //确定按钮文字颜色
            .setSubCalSize(15)
            .setContentTextSize(15)
            .setItemVisibleCount(9) //Optional 设置选项的条数
            .setDividerColor(Color.parseColor("#ffffff")) //设置分割线的颜色
            .setBgColor(Color.parseColor("#0e0e0e")) //滚轮布局的背景颜色
            .setTitleBgColor(Color.parseColor("#0e0e0e")) //标题栏背景色 Night mode
            .setTextColorCenter(Color.parseColor("#ffffff")) //设置选中项的字体颜色
            .setTextColorOut(Color.parseColor("#999999"))
            .setType(booleanArrayOf(true, true, false, false, false, false)) //分别对应年月日时分秒
            .build()
        val calendar = Calendar.getInstance()
        // Parses the current label back into a date so the picker opens on the month already
        // shown; this relies on the label holding yyyy-MM.
        val date = DateUtils.parseDate(
            findViewById<TextView>(R.id.tv_select_time)!!.text.toString(),
            "yyyy-MM"
        )
        calendar.time = date
        pvTime.setDate(calendar)
        pvTime.show()
    }

    //获取收益列表
    fun loadInfo(time: String, pageNum: String, pageSize: String) {
        // A TreeMap sorts the keys, so the encoded query always comes out in the order pageNum,
        // pageSize, queryTime.
        val tm: MutableMap<String, String> = TreeMap()
        tm["queryTime"] = time
        tm["pageNum"] = pageNum
        tm["pageSize"] = pageSize
        val url = "/watch_user_order/select_wateruser_account_order?" + MapUrlParamsUtils.urlEncodeUTF8(tm)
        // Parameters travel in the query string with an empty JSON body; observeOn moves the
        // callbacks to the main thread so they can touch views.
        HttpClient.getInstance().doPost(url, "{}")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {
                    mDisposables.add(d)
                }
                override fun onNext(data: ResponseData<*>) {
                    hideLoading()
                    if ("0" == data.code) {
                        // data.data arrives untyped, so it is serialised back to JSON and re-read
                        // as WalletBellBean.
                        mBellBean = Gson().fromJson(Gson().toJson(data.data), WalletBellBean::class.java)
                        mBillListBeans = mBellBean?.rows
                        adapter.setList(mBillListBeans)
                        // A total of zero or less means the month has no records, so the empty
                        // view is shown and paging stays off.
                        if (mBellBean!!.total <= 0) {
                            mEasyLoadingLayout?.showEmpty()
                            mSmartRefreshLayout?.setEnableLoadMore(false)
                        } else {
                            isFirstLoad = false
                            mEasyLoadingLayout?.hide()
                            // Example with pageSize 20 and total 45: page 0 shows 20 rows, 45 >
                            // 20, so load-more turns on and mPageNum becomes 1. Page 1 brings the
                            // count to 40, mPageNum becomes 2. Page 2 reaches 45, which is not
                            // above 45, so the footer turns off.
                            if (mBellBean!!.total > adapter!!.data!!.size) {
                                mSmartRefreshLayout?.setEnableLoadMore(true)
                                mPageNum++
                            } else {
                                mSmartRefreshLayout?.setEnableLoadMore(false)
                            }
                        }
                    } else {
                        // A non-"0" code is treated like a failure: full error view before any
                        // data has loaded, otherwise the server's message as a toast.
                        if (isFirstLoad) {
                            mEasyLoadingLayout?.showServerError()
                        } else {
                            ToastUtil.setToast(data.msg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    if (isFirstLoad) {
                        mEasyLoadingLayout!!.showNetError()
                    } else {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }
                }

                override fun onComplete() {}
            })
    }

    //加载更多
    fun loadMore(time: String, pageNum: String, pageSize: String) {
        val tm: MutableMap<String, String> = TreeMap()
        tm["queryTime"] = time
        tm["pageNum"] = pageNum
        tm["pageSize"] = pageSize
        val url = "/watch_user_order/select_wateruser_account_order?" + MapUrlParamsUtils.urlEncodeUTF8(tm)
        HttpClient.getInstance().doPost(url, "{}")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {
                    mDisposables.add(d)
                }
                override fun onNext(data: ResponseData<*>) {
                    // The footer is finished before the rows are handled, so it stops spinning even
                    // when the server reports a non-"0" code, which marks the load failed.
                    mSmartRefreshLayout!!.finishLoadMore("0" == data.code)
                    if ("0" == data.code) {
                        mBellBean = Gson().fromJson(Gson().toJson(data.data), WalletBellBean::class.java)
                        mBillListBeans = mBellBean?.rows
                        // Appends to the rows already shown rather than replacing them, unlike
                        // loadInfo.
                        adapter!!.addData(mBillListBeans!!)
                        // Same total-versus-shown test as loadInfo, so paging stops once the
                        // appended rows reach the server's total.
                        if (mBellBean!!.total > adapter!!.data!!.size) {
                            mSmartRefreshLayout!!.setEnableLoadMore(true)
                            mPageNum++
                        } else {
                            mSmartRefreshLayout!!.setEnableLoadMore(false)
                        }
                    } else {
                        ToastUtil.setToast(data.msg)
                    }
                }

                // Only the footer is marked failed; mPageNum is unchanged, so the next load-more
                // asks for the same page again.
                override fun onError(e: Throwable) {
                    mSmartRefreshLayout!!.finishLoadMore(false)
                }

                override fun onComplete() {}
            })
    }

    override fun onRetry() {
        // Restarts from page 0 for the month in the label, the same way initData does.
        mPageNum = 0
        showLoading()
        loadInfo(mTvSelectTime!!.text.toString(), mPageNum.toString(), mPageSize.toString())
    }

    override fun onDestroy() {
        // Disposing the pending requests stops their callbacks from touching views after the
        // activity is gone.
        mDisposables.clear()
        super.onDestroy()
    }

    protected override fun getLayoutId(): Int {
        return R.layout.ac_wallet_bell
    }

    protected override fun getLevel(): Int {
        return 4
    }

    protected override fun getTitleStr(): String {
        return "收入明细"
    }

    protected override fun isTitle(): Boolean {
        return true
    }

    protected override fun getTitleId(): Int {
        return R.id.myAppTitleBar
    }

    protected override fun isLeftButton(): Boolean {
        return true
    }
}
