/*
 * Shows a screen for refusing a refund on one order: it loads the order by the "orderNum" intent
 * extra and shows the buyer's avatar and nickname. The user picks a reason in a bottom dialog and
 * may add free text. Pressing the button posts both to the server as one action description. The
 * button does nothing until a reason has been picked in the dialog, and it is hidden once the
 * server accepts the request.
 */
package com.telbemex.kotlin.ui.activity.order

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.kotlin.bean.WatchOrderDetailBean
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.LoginManager
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.WatchOrderPeipeiRefundDialog

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.ac_watchorder_peipei_refund.*

import java.net.URLEncoder

/**
 * 拒绝退款
 */
class WatchOrderPeipeiRefundActivity: BaseActivity<NullPresenter>() {
    /**
     * 订单编号
     */
    lateinit var orderNum: String
    /**
     * Set to 1 in the dialog's onOk; the button click proceeds only when it is 1, and nothing in
     * this class resets it to 0.
     */
    var isBT = 0
    /**
     * Reason text chosen in the dialog; it stays null until onOk runs.
     */
    var reason: String? = null
    /**
     * Free text typed into et_autograph; it stays null until the field first changes.
     */
    var reason2: String? = null
    /**
     * Built only at submit time, from reason and reason2.
     */
    lateinit var reasonall: String
    override fun loadPresenter(): NullPresenter? {
        return NullPresenter()
    }

    override fun initData() {
        showLoading()
        // The !! throws if the activity is started without the "orderNum" extra.
        orderNum = intent.getStringExtra("orderNum")!!
        // type depends on the logged-in user's role
        val type = if ("1.0" == LoginManager.userInfo["role"]) {
            "1"
        } else {
            "2"
        }
        // The type parameter is "1" when the stored role equals the string "1.0", and "2"
        // otherwise.
        HttpClient.getInstance().doGet("/watch_user_order/get_water_user_order_by_ordernum?orderNum=$orderNum" + "&type=" + type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onSubscribe(d: Disposable) {}
                    // Results are observed on the main thread, so this callback can update views
                    // directly.
                    override fun onNext(responseDate: ResponseData<*>) {
                        hideLoading()
                        if ("0" == responseDate.code) {
                            // data is untyped, so it is serialized back to JSON and parsed again
                            // as WatchOrderDetailBean.
                            val dataBean = Gson().fromJson(Gson().toJson(responseDate.data), WatchOrderDetailBean::class.java)
                            setUI(dataBean)
                        } else {
                            ToastUtil.setToast(responseDate.msg.toString())
                        }
                    }

                    // Hides the loading indicator on failure too, so it does not stay on screen.
                    override fun onError(e: Throwable) {
                        hideLoading()
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }

                    override fun onComplete() {}
                })
    }

    override fun otherViewClick(view: View?) {}
    override fun initListener() {
        rl_reason.setOnClickListener {
            // A new dialog is built on every tap of rl_reason.
            val dialog = WatchOrderPeipeiRefundDialog(this@WatchOrderPeipeiRefundActivity, R.style.style_dialog)
            dialog.setCallBack(object : WatchOrderPeipeiRefundDialog.ClickCallBack {
                override fun onOk(clickListener: View.OnClickListener?, evaluation: String?) {
                    // Marks that a reason was chosen, shows it, and gives the button a green
                    // background.
                    isBT = 1
                    tv_reason!!.text = evaluation
                    reason = evaluation.toString()
                    bt!!.setBackgroundResource(R.drawable.bg_round22_green00c2af)
                    dialog.dismiss()
                }
            }).showDialog()
            // The window is adjusted after showDialog, making the dialog bottom-aligned,
            // full-width and without padding.
            val window = dialog.window
            window!!.setGravity(Gravity.BOTTOM) // 此处可以设置dialog显示的位置
            window.decorView.setPadding(0, 0, 0, 0) // 消除边距
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT // 设置宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
    }

    override fun initView() {
        bt.setOnClickListener {
            if (isBT == 1) {
                // For example, reason "A" with reason2 null gives "A|", and reason2 "late" gives
                // "A|late".
                reasonall = reason + "|" + (reason2 ?: "")
                waterUserOrderToaction(orderNum, reasonall, " boss_refund")
            }
        }
        et_autograph.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Updates on every edit; clearing the field leaves an empty string rather than null.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                reason2 = s.toString()
            }

            override fun afterTextChanged(s: Editable) {
                // Shows the current length out of 100, for example "37/100" for 37 characters.
                tv_autograph_num_tip.text = et_autograph.length().toString() + "/100"
            }
        })
    }

    fun waterUserOrderToaction(orderNum: String, actionDescription: String, action: String) {
        // actionDescription is URL-encoded as UTF-8 because it holds user text and the "|"
        // separator; the request body is an empty JSON object.
        HttpClient.getInstance().doPost("/watch_user_order/water_user_order_toaction?orderNum=" + orderNum + "&actionDescription=" + URLEncoder.encode(actionDescription, "UTF-8") + "&action=" + action, "{}").observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(responseDate: ResponseData<*>) {
                        hideLoading()
                        // Both outcomes toast the server message, but only code "0" hides the
                        // button so it cannot be sent again.
                        if ("0" == responseDate.code) {
                            ToastUtil.setToast(responseDate.msg.toString())
                            bt!!.visibility = View.GONE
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
     * These title-bar settings are overrides that BaseActivity reads for this screen.
     */
    override fun isTitle(): Boolean {
        return true
    }

    override fun getTitleId(): Int {
        return R.id.myAppTitleBar
    }

    override fun isLeftButton(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        return "拒绝退款"
    }

    private fun setUI(dataBean: WatchOrderDetailBean) {
        // Glide loads the avatar URL into iv_head.
        Glide.with(this).load(dataBean.avatarurl).into(iv_head)
        tv_name.text = dataBean.nickname
    }


    override fun getLayoutId(): Int {
        return R.layout.ac_watchorder_peipei_refund
    }

    override fun getLevel(): Int {
        return 5
    }
}
