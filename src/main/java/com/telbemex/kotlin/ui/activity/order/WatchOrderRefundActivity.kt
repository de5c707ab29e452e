/*
 * Loads one order by its number, shows its avatar, name, amount and hours, and lets the user
 * submit a refund with a chosen reason and an optional note. initData fetches the order when the
 * screen starts, and setUI fills the header from the reply. initListener opens a bottom dialog
 * whose callback stores the picked reason in reason and sets isBT. A text watcher keeps reason2 in
 * step with the note field. The button handler submits only after isBT is set, joining both texts
 * into reasonall and passing it to waterUserOrderToaction. A successful reply hides the button,
 * and a keyboard listener hides the ll block while the soft keyboard is up.
 */
package com.telbemex.kotlin.ui.activity.order

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.blankj.utilcode.util.KeyboardUtils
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
import com.telbemex.widget.WatchOrderRefundDialog

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.net.URLEncoder

//申请退款页
class WatchOrderRefundActivity : BaseActivity<NullPresenter>() {
    /**
     * Gate flag: 0 until a reason is picked in the dialog, then 1; the submit button ignores
     * clicks while it is 0.
     */
    var isBT = 0
    var reason: String? = null
    /**
     * Current text of the note field; stays null until the user types.
     */
    var reason2: String? = null
    /**
     * Assigned only inside the submit click handler, just before it is sent.
     */
    lateinit var reasonall: String
    /**
     * Set in initData from the "orderNum" intent extra; the !! throws if that extra is absent.
     */
    lateinit var orderNum: String

    override fun loadPresenter(): NullPresenter = NullPresenter()

    override fun initData() {

        showLoading()
        orderNum = intent.getStringExtra("orderNum")!!
        // type is "1" only when the stored role equals the string "1.0", otherwise "2"; it is sent
        // with the order number in the query.
        val type: String = if ("1.0" == LoginManager.userInfo.get("role")) "1" else "2"

        HttpClient.getInstance().doGet("/watch_user_order/get_water_user_order_by_ordernum?orderNum=$orderNum&type=$type")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading()
                    if ("0" == responseDate.code) {
                        // Round-trips the untyped data through JSON so Gson can map it onto
                        // WatchOrderDetailBean.
                        val bean = Gson().fromJson(
                            Gson().toJson(responseDate.data),
                            WatchOrderDetailBean::class.java
                        )
                        setUI(bean)

                    } else {
                        ToastUtil.setToast(responseDate.msg.toString())

                    }
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {

                }
            })
    }

    private fun setUI(bean: WatchOrderDetailBean) {
        Glide.with(this).load(bean.avatarurl).into(findViewById<CircleImageView>(R.id.iv_head))
        // The amount and hours are shown with unit text appended, e.g. money 30 shows "30" plus
        // the currency suffix and timeLength 2 shows "2" plus the hour suffix.
        findViewById<TextView>(R.id.tv_money).text = "${bean.money}蛙币"
        findViewById<TextView>(R.id.tv_name).text = bean.nickname
        findViewById<TextView>(R.id.tv_Unit_Price).text = "${bean.timeLength}小时"
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_wartch_order_refund
    }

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
        return "申请退款"
    }

    override fun getLevel(): Int {
        return 5;
    }

    override fun otherViewClick(v: View?) {
    }

    override fun initListener() {
        findViewById<RelativeLayout>(R.id.rl_reason).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val dialog = WatchOrderRefundDialog(this@WatchOrderRefundActivity, R.style.style_dialog)
                dialog.setCallBack(object : WatchOrderRefundDialog.ClickCallBack {
                    override fun onOk(listener: View.OnClickListener?, evaluation: String?) {
                        // Marks a reason as chosen and turns the button green to show that
                        // submitting is now possible.
                        isBT = 1
                        findViewById<TextView>(R.id.tv_reason).text = evaluation
                        reason = evaluation.toString()
                        findViewById<Button>(R.id.bt).setBackgroundResource(R.drawable.bg_round22_green00c2af)
                        dialog.dismiss()
                    }
                }).showDialog()

                // Show the dialog full-width at the bottom of the screen
                val window: Window = dialog.getWindow()!!
                window.setGravity(Gravity.BOTTOM)
                // Clearing the decor padding lets the MATCH_PARENT width below reach the screen
                // edges.
                window.decorView.setPadding(0, 0, 0, 0)
                val lp: WindowManager.LayoutParams = window.getAttributes()
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.setAttributes(lp)
            }
        })
    }

    override fun initView() {
        isSHowKeyboard()
        findViewById<Button>(R.id.bt).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isBT == 1) {
                    // Joins the picked reason and the note with "|"; e.g. reason "A" with no note
                    // gives "A|", and with note "late" gives "A|late".
                    reasonall = "$reason|${reason2 ?: ""}"
                    waterUserOrderToaction(
                        orderNum,
                        reasonall,
                        " boss_refund"
                    )
                }
            }
        })

        findViewById<AppCompatEditText>(R.id.et_autograph)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Copies every edit, so reason2 always matches the field's current text.
                    reason2 = s.toString()
                }

                override fun afterTextChanged(s: Editable) {
                    // Shows the current length against 100, e.g. 12 characters gives "12/100".
                    findViewById<TextView>(R.id.tv_autograph_num_tip).text =
                        "${findViewById<AppCompatEditText>(R.id.et_autograph).length()}/100"
                }
            })
    }

    fun waterUserOrderToaction(orderNum: String, actionDescription: String, action: String) {
        // The description holds free text and the "|" separator and goes into the query string, so
        // it is URL-encoded; orderNum and action are inserted as they are.
        val encodedDescription = URLEncoder.encode(actionDescription, "UTF-8")
        HttpClient.getInstance().doPost(
            "/watch_user_order/water_user_order_toaction?orderNum=$orderNum&actionDescription=$encodedDescription&action=$action", "{}"
        )
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(responseData: ResponseData<*>) {
                    hideLoading()
                    if ("0" == responseData.code) {
                        ToastUtil.setToast(responseData.msg.toString())
                        // Hiding the button after a successful reply prevents a second submission
                        // from this screen.
                        findViewById<Button>(R.id.bt).visibility = View.GONE
                    } else {
                        ToastUtil.setToast(responseData.msg.toString())
                    }
                }

                // On a network failure the button stays visible, so the user can submit again.
                override fun onError(e: Throwable) {
                    hideLoading()
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {}
            })
    }


    /**
     * Registers a soft-input listener that hides the ll layout while the keyboard shows and shows
     * it again when the keyboard closes.
     */
    fun isSHowKeyboard() {
        KeyboardUtils.registerSoftInputChangedListener(
            this, object : KeyboardUtils.OnSoftInputChangedListener {
                override fun onSoftInputChanged(height: Int) {
                    // Visibility is read again from KeyboardUtils on each change, not worked out
                    // from the height value.
                    if (KeyboardUtils.isSoftInputVisible(this@WatchOrderRefundActivity)) {
                        findViewById<LinearLayout>(R.id.ll).setVisibility(View.GONE)
                    } else {
                        findViewById<LinearLayout>(R.id.ll).setVisibility(View.VISIBLE)
                    }
                }
            }
        )
    }
}
