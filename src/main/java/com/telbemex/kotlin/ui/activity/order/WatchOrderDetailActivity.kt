/*
 * Shows one watch order's details, fetched by its order number, and lets the current user act on
 * the order according to role and order status. initView reads the order number from the launching
 * intent, initData requests the detail with a type derived from the stored role, and setUI fills
 * the shared fields and then runs one of two status switches chosen by the same role test. Actions
 * post to a single toaction endpoint. The accept, refuse and refund actions redraw the page from
 * the server's reply, cancelling the running countdown first. The countdown timer field and the
 * detail subscription are shared state that onDestroy releases.
 */
package com.telbemex.kotlin.ui.activity.order

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.kotlin.bean.WatchOrderDetailBean
import com.telbemex.kotlin.ui.activity.CallActivity
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.LoginManager
import com.telbemex.utils.ToastUtil

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Every network call in this class goes straight through HttpClient, not through the presenter
 * returned by loadPresenter; responses are handled in anonymous RxJava observers that update views
 * directly.
 */
class WatchOrderDetailActivity : BaseActivity<NullPresenter>() {
    /**
     * Set once in initView from the intent extra. It is read by initData, by the click listeners
     * built in setUI, and as the argument to every action request; reading it before initView runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var orderNum: String
    /**
     * Holds only the detail request's subscription so onDestroy can dispose it; the action helpers
     * below leave their onSubscribe empty and keep nothing.
     */
    private var detailDisposable: Disposable? = null

    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    override fun initData() {
        // The stored role is compared with the exact string "1.0". That value sends type=1, and
        // any other value, including a missing one, sends type=2. setUI repeats the same test to
        // choose its branch, so the two checks must stay in step.
        val role = if ("1.0" == LoginManager.userInfo.get("role")) "1" else "2"
        // orderNum is inserted into the query unchanged. For example, orderNum A1 with role "1.0"
        // requests ...?orderNum=A1&type=1.
        HttpClient.getInstance().doGet("/watch_user_order/get_water_user_order_by_ordernum?orderNum=$orderNum&type=$role")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so that onDestroy can cancel the request and a reply arriving after the
                    // screen is gone never reaches setUI.
                    detailDisposable = d
                }

                override fun onNext(responseDate: ResponseData<*>) {
                    // Hides the indicator that initView showed. onError does the same, so the
                    // indicator never stays up after a reply of either kind.
                    hideLoading()
                    // "0" is the only code treated as success. Any other code shows the server's
                    // msg and leaves the page unfilled.
                    if ("0" == responseDate.code) {
                        // data arrives untyped, so it is serialized back to JSON and parsed into
                        // WatchOrderDetailBean. waterUserpeiOrderToaction repeats the same round
                        // trip.
                        val data = Gson().toJson(responseDate.data)
                        val watchOrderDetailBean = Gson().fromJson(
                            data, WatchOrderDetailBean::class.java
                        )
                        setUI(watchOrderDetailBean)
                    } else {
                        ToastUtil.setToast(responseDate.msg.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    // Transport failures show a fixed message saying the network had a problem and
                    // to retry later; the page stays as the layout left it.
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {}
            })
    }

    override fun initListener() {

    }

    override fun initView() {
        // Paired with the hideLoading calls in the observers of initData and the action helpers.
        showLoading()
        // !! throws if the launching intent has no orderNum extra, so every caller must supply it.
        // It must be set before initData builds its URL.
        orderNum = intent.getStringExtra("orderNum")!!
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_watch_order_detail
    }

    override fun getLevel(): Int {
        return 4
    }

    override fun isLeftButton(): Boolean {
        return true
    }

    override fun getTitleId(): Int {
        return R.id.myAppTitleBar
    }

    override fun getTitleStr(): String {
        return "订单详情"
    }

    override fun isTitle(): Boolean {
        return true
    }

    override fun otherViewClick(view: View) {

    }

    /**
     * References only the timer most recently started by wordChanger. Any redraw must cancel it
     * first, as waterUserpeiOrderToaction does, because once wordChanger replaces the reference an
     * earlier timer can no longer be stopped.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Splits a count of seconds into hours, minutes and seconds. For 3725, hh = 1, mm = 125 / 60 =
     * 2 and ss = 5, which gives "1时2分5秒". The hour part is left out only when it is zero, so 125
     * gives "2分5秒". Nothing is zero-padded.
     */
    fun updateTextViewWithTimeFormat(view: TextView, second: Long, text: String) {
        val hh = second / 3600
        val mm = second % 3600 / 60
        val ss = second % 60
        val strTime: String = if (0L != hh) {
            hh.toString() + "时" + mm + "分" + ss + "秒"
        } else {
            mm.toString() + "分" + ss + "秒"
        }
        // The label follows the time after one space, e.g. "2分5秒 服务中".
        view.text = "$strTime $text"
    }

    /**
     * Starts a countdown lasting second seconds with a one-second interval and rewrites view on
     * each tick. The shown value comes from the local counter time, not from millisUntilFinished,
     * and it is decremented before display, so the first tick shows second - 1. With second = 0
     * the duration is zero, CountDownTimer calls onFinish at once, and the view keeps its earlier
     * text.
     */
    fun wordChanger(view: TextView, second: Long, text: String) {
        var time = second
        //总时间
        val mmsInFuture = second * 1000
        // Stored in the shared field so that a later redraw and onDestroy can cancel it. Each call
        // replaces the previous reference.
        countDownTimer = object : CountDownTimer(mmsInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                time--
                updateTextViewWithTimeFormat(view, time, text)
            }

            // Left empty, so the text from the last tick stays on screen when the time runs out.
            override fun onFinish() {}
        }.start()
    }

    /**
     * 根据角色和订单状态刷新页面
     */
    fun setUI(bean: WatchOrderDetailBean) {
        // These fields are common to every role and status. setUI can run again on the same views
        // after a pei_ action, so every view below keeps its previous visibility, text and
        // listener unless a branch sets it again.
        findViewById<TextView>(R.id.tv_count).text = bean.count.toString()
        findViewById<TextView>(R.id.tv_often).text = bean.timeLength.toString() + "小时"
        findViewById<TextView>(R.id.tv_money).text = bean.money.toString() + "蛙币"
        findViewById<TextView>(R.id.tv_gmtCreate).text = bean.gmtCreate
        findViewById<TextView>(R.id.tv_order_num).text = bean.orderNum
        findViewById<TextView>(R.id.tv_name).text = bean.nickname
        // Glide.with(this) ties the avatar load to this activity's lifecycle; the image goes into
        // the circular header view.
        Glide.with(this).load(bean.avatarurl).into(findViewById<CircleImageView>(R.id.iv_head))
        // Same role test as initData. In this branch the action strings carry the boss_ prefix,
        // and the header shows tv_boss_name and a per-half-hour price in place of tv_name.
        if ("1.0" == LoginManager.userInfo.get("role")) {
            findViewById<TextView>(R.id.tv_boss_name).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_boss_name).text = bean.nickname
            findViewById<TextView>(R.id.tv_name).visibility = View.GONE
            findViewById<TextView>(R.id.tv_boss_time).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_boss_time).setText(bean.price.toString() + "蛙币/半小时")
            // status is lowercased first, so a value such as refusedRefund matches the label
            // refusedrefund. A status that matches no label runs no branch and leaves only the
            // common fields above.
            when (bean.status.toLowerCase()) {
                // 待接单 wating
                "wating" -> {
                    // For this side the waiting state offers no action button; only the countdown
                    // in tv_time changes.
                    findViewById<Button>(R.id.bt).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                    // stateFlowTime is used as the countdown length in seconds. For example, 90
                    // shows "1分29秒 待接单" on the first tick.
                    val countTime = bean.stateFlowTime
                    val textView = findViewById<TextView>(R.id.tv_time)
                    val text = "待接单"
                    wordChanger(textView, countTime, text)
                }
                // 服务中serving
                "serving" -> {
                    findViewById<Button>(R.id.bt).visibility = View.VISIBLE
                    // Cleared so that no stale text shows before the countdown's first tick fills
                    // it.
                    findViewById<TextView>(R.id.tv_time).text = ""
                    findViewById<Button>(R.id.bt).text = "确认完成"
                    findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_right).text = "申请退款"
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.GONE
                    findViewById<Button>(R.id.bt2).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.GONE
                    //申请退款
                    findViewById<TextView>(R.id.tv_right).setOnClickListener {
                        // Opens WatchOrderRefundActivity for this order, passing orderNum under
                        // the same key that initView reads.
                        val intent = Intent(
                            this@WatchOrderDetailActivity,
                            WatchOrderRefundActivity::class.java
                        )
                        intent.putExtra("orderNum", orderNum)
                        startActivity(intent)
                    }
                    val countTime = bean.stateFlowTime
                    val textView = findViewById<TextView>(R.id.tv_time)
                    val text = "服务中"
                    wordChanger(textView, countTime, text)
                    // Posts boss_completed. On success waterUserOrderToaction only hides bt and
                    // does not reload the order, so the status labels and the countdown stay as
                    // they are.
                    findViewById<Button>(R.id.bt).setOnClickListener {
                        waterUserOrderToaction(orderNum, "", "boss_completed")
                    }
                }
                // 拒绝接单 refused
                "refused" -> {
                    // No countdown is started here; tv_time gets a fixed label and all optional
                    // rows are hidden.
                    findViewById<TextView>(R.id.tv_time).text = "已拒绝"
                    findViewById<Button>(R.id.bt).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                }
                // 申请退款 refunding
                "refunding" -> {
                    // The explanation row is shown only when refundDescription differs from the
                    // empty string; the same test appears in every other refund-related branch
                    // except the pei refund one.
                    if ("" != bean.refundDescription) {
                        findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_explain).text = bean.refundDescription
                    } else {
                        findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                    }
                    //申请退款
                    val countTime = bean.stateFlowTime
                    val textView = findViewById<TextView>(R.id.tv_time)
                    val text = "退款中"
                    // The countdown label here reads 退款中, built from the same stateFlowTime
                    // seconds as the other timed states.
                    wordChanger(textView, countTime, text)
                    findViewById<Button>(R.id.bt).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_reason).text = bean.refundReason
                }
                // 拒绝退款 refusedRefund
                "refusedrefund" -> {
                    if ("" != bean.refundDescription) {
                        findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_explain).text = bean.refundDescription
                    } else {
                        findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                    }
                    findViewById<Button>(R.id.bt).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_reason).text = bean.refundReason
                    findViewById<Button>(R.id.bt).text = "联系我们"
                    // In this state bt is reused as a contact button. It opens CallActivity with a
                    // title extra and sends no order request.
                    findViewById<Button>(R.id.bt).setOnClickListener {
                        val intent = Intent(
                            this@WatchOrderDetailActivity,
                            CallActivity::class.java
                        )
                        intent.putExtra("title", "联系我们")
                        startActivity(intent)
                    }
                }
                // 待评价 evaluate
                "evaluate" -> {
                    findViewById<TextView>(R.id.tv_time).text = "已完成"
                    findViewById<Button>(R.id.bt).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                }
                // 已完成 completed
                "completed" -> {
                    findViewById<Button>(R.id.bt).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_time).text = "已完成"
                    findViewById<Button>(R.id.bt).text = "评价"
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.GONE
                    // Attaches the evaluation request to bt; the branch then sets bt to GONE, so
                    // the button is not shown in this state.
                    findViewById<Button>(R.id.bt).setOnClickListener {
                        waterUserOrderEvaluation(orderNum, "", "boss_evaluation")
                    }
                    findViewById<Button>(R.id.bt).visibility = View.GONE
                }
                // 已取消 cancel
                "cancel" -> {
                    findViewById<Button>(R.id.bt).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_time).text = "已取消"
                }
                // 已退款 refund
                "refund" -> {
                    // Every optional row and bt are hidden; tv_time is not set in this branch.
                    findViewById<Button>(R.id.bt).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.GONE
                }
            }
        } else {
            // Any role other than "1.0" lands here. Its actions carry the pei_ prefix and go
            // through waterUserpeiOrderToaction, which redraws the page from the server's reply.
            findViewById<TextView>(R.id.tv_boss_name).visibility = View.GONE
            findViewById<TextView>(R.id.tv_boss_time).visibility = View.GONE
            when (bean.status.toLowerCase()) {
                // 待接单 wating
                "wating" -> {
                    //待接单可以拒绝接单
                    findViewById<Button>(R.id.bt).visibility = View.GONE
                    // ll_watch_bt is the row holding bt1 and bt2. The estimate row shows
                    // splitAmount followed by 蛙币, and the service row shows platformServiceAmount
                    // with a leading minus sign.
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_estimate).text =
                        bean.splitAmount.toString() + "蛙币"
                    findViewById<TextView>(R.id.tv_serviceCharge).text =
                        "-" + bean.platformServiceAmount
                    val countTime = bean.stateFlowTime
                    val textView = findViewById<TextView>(R.id.tv_time)
                    val text = "待接单"
                    wordChanger(textView, countTime, text)
                    findViewById<Button>(R.id.bt1).text = "拒绝接单"
                    // Both buttons call the same helper and differ only in the action, pei_refused
                    // or pei_accept; actionDescription is always empty.
                    findViewById<Button>(R.id.bt1).setOnClickListener { v: View? ->
                        waterUserpeiOrderToaction(
                            orderNum,
                            "",
                            "pei_refused"
                        )
                    }
                    findViewById<Button>(R.id.bt2).text = "接单";
                    findViewById<Button>(R.id.bt2).setOnClickListener {
                        waterUserpeiOrderToaction(
                            orderNum,
                            "",
                            "pei_accept"
                        )
                    }
                }
                // 服务中serving
                "serving" -> {
                    // No action buttons while serving. The amounts rows stay visible and the
                    // countdown runs with the 服务中 label.
                    findViewById<Button>(R.id.bt).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_estimate).text =
                        bean.splitAmount.toString() + "蛙币"
                    findViewById<TextView>(R.id.tv_serviceCharge).text =
                        "-" + bean.platformServiceAmount
                    val countTime = bean.stateFlowTime
                    val textView = findViewById<TextView>(R.id.tv_time)
                    val text = "服务中"
                    wordChanger(textView, countTime, text)
                }
                // 拒绝接单 refused
                "refused" -> {
                    // Fixed label, no countdown; every optional row and every button row is
                    // hidden.
                    findViewById<TextView>(R.id.tv_time).text = "已拒绝"
                    findViewById<Button>(R.id.bt).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                }
                // 申请退款 refunding
                "refunding" -> {
                    // rl_explain is made visible first and then decided by refundDescription, so
                    // the later assignment is what finally applies.
                    findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.VISIBLE
                    if ("" != bean.refundDescription) {
                        findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_explain).text = bean.refundDescription
                    } else {
                        findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                    }
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_reason).text = bean.refundReason
                    //申请退款
                    findViewById<TextView>(R.id.tv_time).text = "申请退款中"
                    findViewById<Button>(R.id.bt).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.GONE
                    // The same bt1 and bt2 used in the waiting state get new text and listeners,
                    // so the accept and refuse handlers are replaced by pei_refusedRefund and
                    // pei_refund.
                    findViewById<Button>(R.id.bt1).text = "拒绝退款"
                    findViewById<Button>(R.id.bt1).setOnClickListener {
                        waterUserpeiOrderToaction(
                            orderNum,
                            "",
                            "pei_refusedRefund"
                        )
                    }
                    findViewById<Button>(R.id.bt2).text = "退款"
                    findViewById<Button>(R.id.bt2).setOnClickListener {
                        waterUserpeiOrderToaction(
                            orderNum,
                            "",
                            "pei_refund"
                        )
                    }

                }
                // 拒绝退款 refusedRefund
                "refusedrefund" -> {
                    if ("" != bean.refundDescription) {
                        findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_explain).text = bean.refundDescription
                    } else {
                        findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                    }
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_reason).text = bean.refundReason
                    // A fixed label replaces the countdown; the refund reason row is shown, and
                    // the explanation row follows refundDescription.
                    findViewById<TextView>(R.id.tv_time).text = "已拒绝退款"
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.GONE
                    findViewById<Button>(R.id.bt).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.GONE
                }
                // 待评价 evaluate
                "evaluate" -> {

                }
                // 已完成 completed
                "completed" -> {
                    // The amounts rows are shown again, and tv_income is relabelled 实际收入: (actual
                    // income) to go with them.
                    findViewById<Button>(R.id.bt).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_estimate).text =
                        bean.splitAmount.toString() + "蛙币"
                    findViewById<TextView>(R.id.tv_serviceCharge).text =
                        "-" + bean.platformServiceAmount
                    findViewById<TextView>(R.id.tv_income).text = "实际收入:"
                    findViewById<TextView>(R.id.tv_time).text = "已完成"
                }
                // 已取消 cancel
                "cancel" -> {
                    findViewById<Button>(R.id.bt).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.GONE
                    //已取消
                    findViewById<TextView>(R.id.tv_time).text = "已取消"
                }
                // 已退款 refund
                "refund" -> {
                    // Unlike the other refund states, rl_explain is shown here even when
                    // refundDescription is empty.
                    findViewById<RelativeLayout>(R.id.rl_explain).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_explain).text = bean.refundDescription
                    findViewById<TextView>(R.id.tv_time).text = "已退款"
                    findViewById<RelativeLayout>(R.id.rl_reason).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_reason).text = bean.refundReason
                    findViewById<RelativeLayout>(R.id.rl_service).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_estimate).visibility = View.GONE
                    findViewById<Button>(R.id.bt).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_watch_bt).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Posts an order action as query parameters with the JSON body {}. With orderNum A1 and action
     * boss_completed the path ends ?orderNum=A1&actionDescription=&action=boss_completed. On code
     * "0" it shows the server message and hides bt only. The page is not reloaded, so the other
     * views keep their state and the countdown keeps running.
     */
    fun waterUserOrderToaction(
        orderNum: String,
        actionDescription: String,
        action: String
    ) {
        HttpClient.getInstance()
            .doPost(
                "/watch_user_order/water_user_order_toaction?orderNum=" + orderNum + "&actionDescription=" + actionDescription + "&action=" + action,
                "{}"
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading()
                    if ("0" == responseDate.code) {
                        ToastUtil.setToast(responseDate.msg.toString())
                        findViewById<Button>(R.id.bt).visibility = View.GONE
                    } else {
                        ToastUtil.setToast(responseDate.msg.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Posts boss_evaluation for the order to the same toaction endpoint. On code "0" it hides bt,
     * and every outcome is reported with a toast.
     */
    fun waterUserOrderEvaluation(
        orderNum: String,
        actionDescription: String,
        action: String
    ) {
        HttpClient.getInstance()
            .doPost(
                "/watch_user_order/water_user_order_toaction?orderNum=$orderNum&actionDescription=$actionDescription&action=boss_evaluation",
                "{}"
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(responseDate: ResponseData<*>) {
                    if ("0" == responseDate.code) {
                        ToastUtil.setToast(responseDate.msg.toString())
                        findViewById<Button>(R.id.bt).visibility = View.GONE
                    } else {
                        ToastUtil.setToast(responseDate.msg.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Sends the same request as waterUserOrderToaction, but a successful reply is treated as the
     * updated order: its data is parsed into WatchOrderDetailBean and the page is redrawn with
     * setUI.
     */
    fun waterUserpeiOrderToaction(
        orderNum: String,
        actionDescription: String,
        action: String
    ) {
        HttpClient.getInstance()
            .doPost(
                "/watch_user_order/water_user_order_toaction?orderNum=" + orderNum + "&actionDescription=" + actionDescription + "&action=" + action,
                "{}"
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading()
                    if ("0" == responseDate.code) {
                        ToastUtil.setToast(responseDate.msg.toString())
                        // All three action buttons are hidden first. setUI never sets bt1 or bt2
                        // to VISIBLE, so they stay hidden after the redraw even where ll_watch_bt
                        // is shown again.
                        findViewById<Button>(R.id.bt).visibility = View.GONE
                        findViewById<Button>(R.id.bt1).visibility = View.GONE
                        findViewById<Button>(R.id.bt2).visibility = View.GONE
                        // This expects the reply's data to have the same shape as the detail
                        // response.
                        val data = Gson().toJson(responseDate.data)
                        val watchOrderDetailBean = Gson().fromJson(
                            data, WatchOrderDetailBean::class.java
                        )
                        // The old countdown must be cancelled before setUI runs. setUI may start a
                        // new timer and overwrite countDownTimer, after which the old one could no
                        // longer be reached and would keep writing to tv_time.
                        if (countDownTimer != null) {
                            countDownTimer!!.cancel()
                        }
                        setUI(watchOrderDetailBean)
                    } else {
                        ToastUtil.setToast(responseDate.msg.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Disposing the detail subscription stops a late reply from calling setUI on a destroyed
     * activity, and cancelling the timer stops ticks from writing to its views.
     */
    override fun onDestroy() {
        super.onDestroy()
        detailDisposable?.dispose()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }
}
