/*
 * Lets the user exchange available earnings, showing the available bean amount and the wallet
 * balance above an amount field. initData fires two independent requests, clientQueryBean and
 * queryBalance, whose success handlers fill tv_availableBean and tv_Balance. The first handler
 * also stores the raw available figure in available. Tapping enter checks the typed amount against
 * available, then asks for confirmation in a WadouChangeDialog. Confirming calls
 * clientBeanExchange. The other registered taps open the record or rule screens or finish the
 * activity.
 */
package com.telbemex.kotlin.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.WalletBalanceBean
import com.telbemex.kotlin.bean.ClientQueryBean
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.mvp.ui.activity.ExchangeRecordActivity
import com.telbemex.mvp.ui.activity.PurseRuleActivity
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.WadouChangeDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.net.URLEncoder
import java.text.DecimalFormat

import kotlinx.android.synthetic.main.ac_wadou_change.*

class WadouChangeActivity :BaseActivity<NullPresenter>(){
    // Created on the first enter tap that passes both checks, and kept for later taps.
    var receiveInviteDialog: WadouChangeDialog? = null
    // Assigned in initView; a response handler that writes this field before initView has run
    // throws UninitializedPropertyAccessException.
    lateinit var tv_Balance:TextView
    lateinit var tv_availableBean:TextView
    // Holds the available amount as the server's string and is parsed at each enter tap. Until
    // clientQueryBean succeeds it stays "0.0", so any amount above zero is refused as
    // insufficient.
    var available = "0.0"
    override fun loadPresenter(): NullPresenter {
       return NullPresenter()
    }

    override fun getLayoutId(): Int {
       return R.layout.ac_wadou_change
    }

    override fun initData() {
        getClientQueryBean()
        queryBalance()
    }

    override fun initListener() {
        this.ileftImgBtn.setOnClickListener(this)
        this.tv_amount_change.setOnClickListener(this)
        this.tv_enter.setOnClickListener(this)
        this.tv_rule.setOnClickListener(this)
    }

    override fun initView() {
       tv_Balance = findViewById(R.id.tv_Balance)
       tv_availableBean = findViewById(R.id.tv_availableBean)
    }

    override fun getTitleId(): Int {
       return -1
    }

    override fun getTitleStr(): String {
       return ""
    }

    override fun isLeftButton(): Boolean {
       return false
    }

    override fun getLevel(): Int {
        return 3
    }

    override fun isTitle(): Boolean {
       return false
    }

    override fun otherViewClick(v: View?) {
        when(v?.id){
            R.id.tv_change->{
                startActivity(Intent(this,WadouChangeActivity::class.java))
            }
            R.id.tv_amount_change->{
                var intent =Intent(this,ExchangeRecordActivity::class.java)
                intent.putExtra("type","2")
                startActivity(intent)
            }
            R.id.ileftImgBtn->{
               finish()
            }
            R.id.tv_rule->{
                var intent = Intent(this,PurseRuleActivity::class.java)
                  intent.putExtra("title","兑换规则")
                 startActivity(intent)
            }
            R.id.tv_enter->{
                // Rejects an empty field and any text that does not parse as a Double, such as
                // "abc" or "1,000".
                if(StringUtils.isEmpty(et.text) || et.text.toString().toDoubleOrNull()==null){
                    ToastUtil.setToast("请您输入兑换金额")
                    return
                }

              // Example: with available "12.50", typing 20 gives 20.0 > 12.5 and the
              // insufficient-earnings toast; typing 12.5 is equal and passes.
              if(et.text.toString().toDouble()>available.toDouble()){
                  ToastUtil.setToast("可用收益不足")
                  return
              }

                // The dialog is built once and reused on later taps; each tap shows the amount et
                // holds, and onOk sends whatever et holds when it is tapped.
                if(receiveInviteDialog==null){
                    // Confirm starts the exchange request and then dismisses the dialog; cancel
                    // only dismisses it.
                    receiveInviteDialog= WadouChangeDialog(this!!).setCancelString("再想想").setOkString("兑换").setCallBack(object :WadouChangeDialog.ClickCallBack{
                        override fun onOk(dialog: WadouChangeDialog?) {
                           clientBeanExchange()
                            dialog?.dismiss()
                        }
                        override fun onCancel(dialog: WadouChangeDialog?) {
                            dialog?.dismiss()
                        }
                    })
                }
                receiveInviteDialog?.setContent(et.text.toString())?.show()
            }
        }
    }




    fun getClientQueryBean(){
        HttpClient.getInstance().doGet("/payserver/walletBean/clientQueryBean").observeOn(AndroidSchedulers.mainThread()).subscribe(object : io.reactivex.Observer<ResponseData<*>> {
            override fun onComplete() {

            }
            override fun onSubscribe(d: Disposable) {

            }
            override fun onNext(t: ResponseData<*>) {
                if(t.code=="0") {
                    var clientQueryBean = Gson().fromJson<ClientQueryBean>(Gson().toJson(t.data), ClientQueryBean::class.java)
                    val df = DecimalFormat()
                    var str = "##,##0.00"
                    df!!.applyPattern(str)
                    tv_availableBean.text = df.format(clientQueryBean.availableBean.toDouble())
                    available = clientQueryBean.availableBean
                }
            }

            override fun onError(e: Throwable) {
            }

        })
    }

    fun queryBalance(){

        // Posts an empty JSON object. On code "0", the data is mapped into WalletBalanceBean and
        // its balance is shown with the same two-decimal grouped pattern.
        HttpClient.getInstance().doPost("/payserver/order/queryBalance",  "{}").observeOn(AndroidSchedulers.mainThread()).subscribe(object : io.reactivex.Observer<ResponseData<*>> {
            override fun onComplete() {

            }
            override fun onSubscribe(d: Disposable) {

            }
            override fun onNext(t: ResponseData<*>) {
                val msg=t.msg
                val code=t.code

                if(t.code=="0"){
                    val balance = Gson().fromJson<WalletBalanceBean>(Gson().toJson(t.data), WalletBalanceBean::class.java)

                    val df = DecimalFormat()
                    var str = "##,##0.00"
                    df!!.applyPattern(str)
                    tv_Balance.text = df.format(balance.balance.toDouble())
                }
            }

            override fun onError(e: Throwable) {
            }

        })
    }

    fun clientBeanExchange(){

        // The amount is URL-encoded as UTF-8 so that characters typed in the field cannot break
        // the query string.
        HttpClient.getInstance().doGet("/payserver/walletBean/clientBeanExchange?exchangeBean="+URLEncoder.encode(et.text.toString(), "UTF-8")).observeOn(AndroidSchedulers.mainThread()).subscribe(object : io.reactivex.Observer<ResponseData<*>> {
            override fun onComplete() {

            }
            override fun onSubscribe(d: Disposable) {

            }
            override fun onNext(t: ResponseData<*>) {
               if(t.code=="0"){
                   ToastUtil.setToast(t.msg)
                   // Reloading both figures after a successful exchange updates available, so the
                   // next exchange is checked against the reduced amount.
                   getClientQueryBean()
                   queryBalance()
               }
            }

            override fun onError(e: Throwable) {
                // A failed request shows the exception's toString text, while a response with a
                // non-"0" code shows nothing.
                ToastUtil.setToast(e.toString())
            }

        })
    }


}
