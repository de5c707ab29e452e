/*
 * Shows a partner account's balance and lets the partner turn order taking on or off with a
 * switch. On opening, two requests run in parallel: one fills the balance text, and one reads the
 * saved order status and sets the switch to match. Flipping the switch sets orderStatus and posts
 * it through updateOrderStatus; if the server rejects it, the switch is set back. Changes made to
 * the switch in code are fenced by settingSwitch so they do not post again. firstStatus suppresses
 * the toast for the first status response.
 */
package com.telbemex.kotlin.ui.activity

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.WatchOrderBalanceBean
import com.telbemex.bean.WatchUserBean
import com.telbemex.kotlin.ui.activity.order.WatchOrderListActivity
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.mvp.ui.activity.WatchOrderbellActivity
import com.telbemex.utils.LoginManager

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.math.BigDecimal
import java.util.TreeMap

/**
 * 陪玩
 */
class PartnerActivity : BaseActivity<NullPresenter?>() {
    /**
     * Holds "1" (taking orders) or "0"; it is assigned only in the switch listener or the
     * rejection branch, so updateOrderStatus must not run before the switch is toggled.
     */
    lateinit var orderStatus: String
    lateinit var queryPrice: BigDecimal
    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    override fun getTitleId(): Int {
        return 1
    }

    override fun getLevel(): Int {
        return 3
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun isTitle(): Boolean {
        return true
    }

    override fun isLeftButton(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_partner
    }

    /**
     * Passing the activity as listener routes these clicks to otherViewClick by view id.
     */
    override fun initListener() {
        findViewById<View>(R.id.tv_bell).setOnClickListener(this)
        findViewById<View>(R.id.ll_back).setOnClickListener(this)
        findViewById<View>(R.id.tv_title_nordera).setOnClickListener(this)
        findViewById<View>(R.id.leftImgBtn).setOnClickListener(this)
        findViewById<View>(R.id.rl_order).setOnClickListener(this)
        // Assigning isChecked in code also fires this listener if the state changes; such changes
        // are marked by settingSwitch and post no update.
        val pSwitch = findViewById<SwitchCompat>(R.id.p_switch)
        pSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (settingSwitch) return
                // The loading indicator started here is hidden in updateOrderStatus's onNext or
                // onError.
                showLoading()
                if (isChecked) {
                    orderStatus = "1"
                } else {
                    orderStatus = "0"
                }
                updateOrderStatus()
            }
        })
    }

    override fun initView() {
        // The indicator is hidden by queryBalance's response or failure; getWatchUserbyUid only
        // hides it when status 1 arrives first.
        showLoading()
        queryBalance()//查询余额
        getWatchUserbyUid()//查询信息
    }

    override fun initData() {}
    override fun otherViewClick(view: View?) {
        when (view?.id) {
            // Three separate back controls all close the screen.
            R.id.ll_back,R.id.tv_title_nordera,R.id.leftImgBtn-> {
                finish()
            }
            R.id.tv_bell->{
                    startActivity(Intent(this, WatchOrderbellActivity::class.java))
            }
            R.id.rl_order->{
                val des = Intent(this, WatchOrderListActivity::class.java)
                    // Type "1" asks the order list for orders under review.
                    des.putExtra("type","1")//查询审核中订单
                    startActivity(des)
            }
            else-> {
            }
        }
    }

    /**
     * Stays 0 until the first status response or the first fetched status of 1. While it is 0,
     * update responses hide the loading indicator instead of showing their message; after that,
     * every response shows its message.
     */
    var firstStatus = 0

    /**
     * True only while code sets the switch, so onCheckedChanged ignores those changes.
     */
    private var settingSwitch = false

    /*
      查询当前帐号余额
     */
    fun queryBalance() {
        HttpClient.getInstance()
                .doGet("/watch_user_order/get_wateruser_account_balance")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(responseData: ResponseData<*>) {
                        val msg = responseData.msg
                        val code = responseData.code
                        hideLoading()
                        // Only a "0" code fills tv_price; other codes leave the balance text
                        // unchanged.
                        if ("0" == responseData.code) {
                            val gson = Gson()
                            val json = gson.toJson(responseData.data)
                            val allDataBean = gson.fromJson(json, WatchOrderBalanceBean::class.java)
                            val tv_price = findViewById<TextView>(R.id.tv_price)
                            tv_price.text = allDataBean.balance
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                    }

                    override fun onComplete() {}
                })
    }

    /*
     修改开启与关闭接单
    */
    fun updateOrderStatus() {
        val param = TreeMap<String, String>()
        param["orderStatus"] = orderStatus
        // The new status travels in the query string, with an empty JSON object as the body.
        HttpClient.getInstance()
                .doPost("/watch_user/updateOrderStatus?orderStatus=" + orderStatus, "{}")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(responseData: ResponseData<*>) {
                        val msg = responseData.msg
                        val code = responseData.code
                        hideLoading()
                        if ("0" == responseData.code) {
                            // The first response marks firstStatus and stays silent; later
                            // successes show the server's message.
                            if (firstStatus == 0) {
                                firstStatus = 1
                                hideLoading()
                            } else {
                                toast(msg)
                            }
                        } else {
                            if (firstStatus == 0) {
                                firstStatus = 1
                                hideLoading()
                            } else {
                                toast(msg)
                            }
                            // A rejected update flips orderStatus back to its value before the
                            // toggle and sets the switch to match it.
                            if (orderStatus == "1") {
                                orderStatus = "0"
                            } else {
                                orderStatus = "1"
                            }
                            // Raised around the reset so the listener does not post the reverted
                            // value as a new update.
                            settingSwitch = true
                            findViewById<SwitchCompat>(R.id.p_switch).isChecked = orderStatus == "1"
                            settingSwitch = false
                        }
                    }

                    override fun onError(e: Throwable) {
                        toast(e.message.toString())
                        hideLoading()
                    }

                    override fun onComplete() {}
                })
    }

    /*
     陪玩查询信息
    */
    fun getWatchUserbyUid() {
        HttpClient.getInstance()
                .doGet("/watch_user/get_watch_user_by_uid?userUid=" + LoginManager.userInfo.get("uid"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(responseData: ResponseData<*>) {
                        val msg = responseData.msg
                        val code = responseData.code
                        if ("0" == responseData.code) {
                            val gson = Gson()
                            val json = gson.toJson(responseData.data)
                            val allDataBean = gson.fromJson(json, WatchUserBean::class.java)
                            val orderStatus = allDataBean.orderStatus
                            // Here settingSwitch is not raised, so if the switch was checked,
                            // unchecking it fires the listener and posts orderStatus "0".
                            if (allDataBean.orderStatus == 0) {
                                val p_switch = findViewById<SwitchCompat>(R.id.p_switch)
                                p_switch.isChecked = false
                            } else if (1 == allDataBean.orderStatus) {
                                // firstStatus is set before checking the switch; that change is
                                // marked by settingSwitch, so it posts no update.
                                if (firstStatus == 0) {
                                    firstStatus = 1
                                    hideLoading()
                                }
                                val p_switch = findViewById<SwitchCompat>(R.id.p_switch)
                                settingSwitch = true
                                p_switch.isChecked = true
                                settingSwitch = false
                            }
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }
}
