/*
 * Confirms an order for a watch-user session. It reads the unit price, uid, nickname and avatar
 * from the intent and fetches the wallet balance. The user can step the count up or down, and each
 * step is half an hour. After each change it recomputes the total from the integer part of the
 * price. It then sets the enter button to pay or recharge by comparing the balance with price
 * times count, which it records in isPrice. Pressing enter either posts a pre-order or opens
 * WalletActivity.
 */
package com.telbemex.kotlin.ui.activity.order

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.WalletBalanceBean
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.mvp.ui.activity.WalletActivity
import com.telbemex.utils.ToastUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.ac_watchorder_enter.*
import java.math.BigDecimal

class WatchOrderEnterActivity :BaseActivity<NullPresenter>(){
    /**
     * Set only when a balance response succeeds. The click handlers check isInitialized first, so
     * until then the button stays on recharge.
     */
    lateinit var queryPrice:BigDecimal
    lateinit var price:String
    /**
     * 1 means the balance covers price times count, 0 means it does not. Only the tv_enter click
     * reads it.
     */
    var isPrice:Int = 0;
    lateinit var wateruserUid:String
    lateinit var nickname:String
    lateinit var avaUrl:String
    /**
     * Integer part of the unit price times count, so the fraction is dropped: price "12.50" with
     * count 3 gives 36. It stays 0 if that part fails to parse.
     */
    var totalPrice:Int = 0
    /**
     * Always count times 0.5, so the starting 0.5 matches count 1.
     */
    var timeLenth:Float = 0.5f
    var count:Int = 1 //次数
    lateinit var payType:String

    /**
     * Sends count, totalPrice, a fixed pay type, the time length and the uid as a JSON body. Code
     * "0" shows the message and closes the screen. Any other code only shows the message, and a
     * network error shows the exception text.
     */
    fun payInfo(){
        val jsonObj=HashMap<String,Any>()
        jsonObj.put("count", this.count)
        jsonObj.put("money", this.totalPrice)
        jsonObj.put("payType", "FROGCOIN")
        jsonObj.put("timeLength", this.timeLenth)
        jsonObj.put("wateruserUid", this.wateruserUid)
        val json=Gson().toJson(jsonObj)
        HttpClient.getInstance()
                .doPost("/watch_user_order/pre_order",json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: ResponseData<*>) {
                        if(t.code == "0"){
                          ToastUtil.setToast(t.msg)
                            finish()
                        }else{
                            ToastUtil.setToast(t.msg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtil.setToast(e.toString())
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Posts an empty JSON object. Only code "0" updates queryPrice and the button; other codes and
     * errors leave both unchanged.
     */
    fun queryBalance(){
        HttpClient.getInstance()
                .doPost("/payserver/order/queryBalance","{}")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: ResponseData<*>) {
                        var msg=t.msg
                        var code=t.code
                        if(t.code == "0"){
                            // data has no fixed type, so it is written back to JSON and parsed
                            // into WalletBalanceBean.
                            var balanceBean:WalletBalanceBean = Gson().fromJson(Gson().toJson(t.data),WalletBalanceBean::class.java)
                          queryPrice=BigDecimal(balanceBean.balance)
                            // The balance is compared with the unit price from the intent times the
                            // current count.
                            if(queryPrice.compareTo(BigDecimal(price).multiply(BigDecimal(count)))>=0){
                                isPrice=1;
                                tv_enter.text = "立即支付"
                            }else{
                                isPrice=0;
                                tv_enter.text = "立即充值"
                            }
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
    }

    override fun getLevel(): Int {
        return 4
    }
    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_watchorder_enter
    }

    override fun initData() {
        queryBalance()
    }

    override fun isTitle(): Boolean {
        return true
    }

    override fun getTitleId(): Int {
        return R.id.myAppTitleBar
    }

    override fun getTitleStr(): String {
        return "确认订单"
    }

    override fun isLeftButton(): Boolean {
        return true
    }

    override fun initListener() {
        iv_plus.setOnClickListener(this)
        iv_reduce.setOnClickListener(this)
        tv_enter.setOnClickListener(this)
    }

    override fun initView() {
        // Each of these extras is required; the !! throws if one is missing.
        price=intent.getStringExtra("price")!!
        wateruserUid=intent.getStringExtra("uid")!!
        nickname=intent.getStringExtra("nickname")!!
        avaUrl=intent.getStringExtra("avatarurl")!!
        // Splitting on "." keeps the integer part: "25.5" shows 25 and sets totalPrice to 25. If
        // that part is not an integer, the raw price is shown and totalPrice keeps its old value.
        try {
            var list=price.split(".")
            tv_amount.text= list.get(0)
            totalPrice= list.get(0).toInt()
        }catch (e:Exception){
            tv_amount.text= price
        }
        tv_name.text=nickname
        tv_Unit_Price.text = "$price"+"蛙币/半小时"
        Glide.with(this).load(avaUrl).into(iv_head)
    }

    override fun otherViewClick(v: View?) {
        when (v?.id) {
            // Pays directly when the balance was enough, otherwise opens the wallet to top up.
            R.id.tv_enter ->  if(isPrice==1){
                payInfo()
            }else{
                startActivity(Intent(this,
                        WalletActivity::class.java))
            }
            R.id.iv_reduce ->{
                // The current count is read back from the displayed text, and the decrement is
                // skipped when it shows "1".
                if("1" != tv_amount_fix.text){
                    count= tv_amount_fix.text.toString().toInt() - 1
                    // Count 3 gives 1.5, shown as "1.5小时".
                    val hours = count * 0.5
                    timeLenth=hours.toFloat()
                    tv_amount_fix.text= count.toString()
                    tv_time.text= hours.toString()+"小时"
                    try {
                       var list=price.split(".")
                        tv_amount.text = (list.get(0).toInt() * count).toString()
                        totalPrice=list.get(0).toInt() * count
                    }catch (e:Exception){
                        tv_amount.text = price
                    }
                }
                // This check runs even when the decrement was skipped. It uses the full price with
                // its fraction, so price "10.5" at count 2 compares the balance with 21, while
                // totalPrice is 20.
                if(::queryPrice.isInitialized && queryPrice.compareTo(BigDecimal(price).multiply(BigDecimal(count)))>=0){
                    isPrice=1;
                    tv_enter.text = "立即支付"
                }else{        //余额不足使用充值按钮
                    isPrice=0;
                    tv_enter.text = "立即充值"
                }
            }
            R.id.iv_plus ->{
                // There is no upper limit; each tap adds one half-hour step.
                count=tv_amount_fix.text.toString().toInt()+1
                val hours = count * 0.5
                timeLenth=hours.toFloat()
                tv_amount_fix.text= count.toString()
                tv_time.text= hours.toString()+"小时"
                try {
                    var list=price.split(".")
                    tv_amount.text = (list.get(0).toInt() * count).toString()
                    totalPrice=list.get(0).toInt() * count
                }catch (e:Exception){
                    tv_amount.text = price
                }
                // Same balance check as the decrement branch, using the new count.
                if(::queryPrice.isInitialized && queryPrice.compareTo(BigDecimal(price).multiply(BigDecimal(count)))>=0){
                    isPrice=1;
                    tv_enter.text = "立即支付"
                }else{        //余额不足使用充值按钮
                    isPrice=0;
                    tv_enter.text = "立即充值"
                }
            }
        }
    }
}
