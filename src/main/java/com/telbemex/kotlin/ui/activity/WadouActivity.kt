/*
 * Shows the user's bean totals and links to related screens. initData requests the clientQueryBean
 * endpoint once. On a response with code "0", the data is mapped into ClientQueryBean, and the
 * frozen, total and available figures are written to their TextViews as grouped, two-decimal
 * strings. Taps on the help icon, the change text, the amount text and the back button are
 * registered with this activity as listener. otherViewClick routes each tap by view id.
 */
package com.telbemex.kotlin.ui.activity

import android.content.Intent
import android.view.View

import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.kotlin.bean.ClientQueryBean
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.mvp.ui.activity.ExchangeRecordActivity
import com.telbemex.mvp.ui.activity.PayAgreementActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.ac_wadou.*

class WadouActivity:BaseActivity<NullPresenter>() {
    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    override fun getLayoutId(): Int {
       return R.layout.ac_wadou
    }

    override fun initView() {

    }

    override fun initData() {
        getClientQueryBean()
    }

    override fun initListener() {
        this.iv_help.setOnClickListener(this)
        tv_change.setOnClickListener(this)
        tv_amount.setOnClickListener(this)
        this.leftImgBtn1.setOnClickListener(this)
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun isLeftButton(): Boolean {
       return  false
    }

    override fun getLevel(): Int {
       return 2
    }

    override fun isTitle(): Boolean {
       return false
    }

    // Each branch opens another screen, except the back button, which finishes this activity. A
    // null view or an id without a branch does nothing.
    override fun otherViewClick(v: View?) {
        when(v?.id){
            R.id.iv_help->{
                var intent = Intent(this, PayAgreementActivity::class.java)
                intent.putExtra("title","问题帮助")
                startActivity(intent)
            }
            R.id.tv_change->{
                startActivity(Intent(this,WadouChangeActivity::class.java))
            }
            R.id.tv_amount->{
                var intent =Intent(this,ExchangeRecordActivity::class.java)
                // This screen passes "1" as the "type" extra, while the change screen passes "2"
                // to the same activity.
                intent.putExtra("type","1")
                startActivity(intent)
            }
            R.id.leftImgBtn1->{
                finish()
            }
        }
    }



    // A response whose code is not "0", or an error, leaves the figures as they were and shows no
    // message.
    fun getClientQueryBean(){
        HttpClient.getInstance().doGet("/payserver/walletBean/clientQueryBean").observeOn(AndroidSchedulers.mainThread()).subscribe(object : io.reactivex.Observer<ResponseData<*>> {
            override fun onComplete() {

            }
            override fun onSubscribe(d: Disposable) {

            }
            override fun onNext(t: ResponseData<*>) {
                if(t.code=="0"){
                    // t.data is untyped, so it is written back to JSON and parsed again to obtain
                    // a ClientQueryBean.
                    var clientQueryBean = Gson().fromJson<ClientQueryBean>(Gson().toJson(t.data),ClientQueryBean::class.java)

                    val df = DecimalFormat()
                    // The pattern gives two fixed decimals with grouping every three digits:
                    // 1234567.891 becomes 1,234,567.89 in a comma-grouping locale, and 0.5 becomes
                    // 0.50.
                    var str = "##,##0.00"
                    df!!.applyPattern(str)
                    tv_frozenBean.text =  df.format(clientQueryBean.frozenBean.toDouble())
                    tv_countBean.text = df.format(clientQueryBean.countBean)
                    tv_availableBean.text = "可用收益:  "+df.format(clientQueryBean.availableBean.toDouble())
                }

            }

            override fun onError(e: Throwable) {
            }

        })
    }


}
