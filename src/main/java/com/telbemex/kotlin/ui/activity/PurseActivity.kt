/*
 * Shows two figures on load, a bean count and a wallet balance, each fetched by its own request
 * started from initData. Results are observed on the main thread and written into TextViews only
 * when the response code is "0". Every subscription goes into one CompositeDisposable, which
 * onDestroy clears. Taps on the exchange or recharge views open other screens, and the left image
 * button closes this one.
 */
package com.telbemex.kotlin.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.WalletBalanceBean
import com.telbemex.kotlin.bean.ClientQueryBean
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.mvp.ui.activity.WalletActivity

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.DecimalFormat

class PurseActivity : BaseActivity<NullPresenter>() {
    /**
     * Holds the subscriptions from both requests so that onDestroy can cancel any that are still
     * pending.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        // Cleared before super.onDestroy so that a late response cannot write into the views of a
        // destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun initView() {
    }

    override fun isTitle(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_purse
    }

    override fun getLevel(): Int {
        return 2
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun isLeftButton(): Boolean {
        return false
    }

    override  fun loadPresenter(): NullPresenter? {
        return NullPresenter()
    }

    override fun initData() {
        // The two requests run independently and neither waits for the other, so either figure may
        // appear first.
        getClientQueryBean()
        queryBalance()
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_exchange).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_exchange).setOnClickListener (this)
        findViewById<TextView>(R.id.tv_recharge).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_recharge).setOnClickListener(this)
        findViewById<ImageView>(R.id.leftImgBtn).setOnClickListener(this)
    }

    override fun otherViewClick(v: View?) {
        // Each text view and its surrounding row map to the same target, so tapping either opens
        // the same screen. Any other view id does nothing here.
        when (v?.id){
            R.id.rl_exchange,R.id.tv_exchange -> startActivity(Intent(this, WadouActivity::class.java))
            R.id.rl_recharge,R.id.tv_recharge -> startActivity(Intent(this, WalletActivity::class.java))
            R.id.leftImgBtn -> finish()
        }
    }

    //查询挖豆数
    fun getClientQueryBean() {
        // Results are moved to the main thread because onNext writes to TextViews.
        HttpClient.getInstance().doGet("/payserver/walletBean/clientQueryBean")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: ResponseData<*>) {
                        // Any code other than "0" leaves the text view unchanged.
                        if (t.code=="0"){
                            // The data arrives untyped, so it is serialized back to JSON and
                            // re-read as ClientQueryBean.
                            val bean=Gson().fromJson(Gson().toJson(t.data),ClientQueryBean::class.java)
                            val df = DecimalFormat()
                            // The pattern groups thousands and always shows two decimals, so
                            // 1234.5 becomes "1,234.50" with the default locale's symbols.
                            df.applyPattern("##,##0.00")
                            findViewById<TextView>(R.id.tv_wadou).text= df.format(bean.countBean)
                        }
                    }

                    // On failure the text view keeps whatever value the layout gave it.
                    override fun onError(e: Throwable) {
                        e.toString()
                    }
                })
    }

    //查询余额
    fun queryBalance() {
        HttpClient.getInstance()
                .doPost("/payserver/order/queryBalance","{}")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onComplete() {

                    }

                    override fun onNext(t: ResponseData<*>) {
                        val msg=t.msg
                        val code=t.code
                        if (t.code=="0"){
                            val bean=Gson().fromJson(Gson().toJson(t.data),WalletBalanceBean::class.java)
                            val df = DecimalFormat()
                            df.applyPattern("##,##0.00")
                            // The balance is converted to Double before it is formatted with the
                            // same pattern as the bean count.
                            findViewById<TextView>(R.id.tv_wabi).text= df.format(bean.balance.toDouble())
                        }
                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }
}
