/*
 * Dialog for rating an order. Tapping tv_good or tv_bad sets the evaluation string and restyles
 * the two options, tv_enter posts the choice with orderNum to the order-action endpoint, and
 * tv_cancle dismisses the dialog. The layout is set and all listeners are attached in init, so
 * they exist as soon as the dialog is built. The server's msg, or a fixed text on error, is shown
 * as a toast.
 */
package com.telbemex.widget

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.utils.ToastUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class WatchOderEvaluateDialog(context: Context) : Dialog(context) {
    /**
     * "好" until tv_bad or tv_good is tapped. Tapping tv_enter before orderNum is assigned throws
     * UninitializedPropertyAccessException.
     */
    var evaluation :String = "好"
    lateinit var orderNum :String

    init {
        setContentView(R.layout.dialog_order_evaluate)
        initListener()
    }

    private fun initListener(){
        // The chosen option gets dark text at 18sp and the other gets grey text at 14sp. tv_good's
        // listener applies the same styling in reverse, so only one option looks selected at a
        // time.
        findViewById<TextView>(R.id.tv_bad).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                evaluation = "坏"
                findViewById<TextView>(R.id.tv_bad).setTextColor(0xFF333333.toInt())
                findViewById<TextView>(R.id.tv_good).setTextColor(0xFF999999.toInt())
                findViewById<TextView>(R.id.tv_good).setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                findViewById<TextView>(R.id.tv_bad).setTextSize(TypedValue.COMPLEX_UNIT_SP,18f)
            }

        })
        findViewById<TextView>(R.id.tv_enter).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Submitting leaves the dialog open; only tv_cancle dismisses it.
                waterUserOrderToaction(orderNum,evaluation,"boss_evaluation")
            }

        })
        findViewById<TextView>(R.id.tv_good).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                evaluation = "好"
                findViewById<TextView>(R.id.tv_good).setTextColor(0xFF333333.toInt())
                findViewById<TextView>(R.id.tv_bad).setTextColor(0xFF999999.toInt())
                findViewById<TextView>(R.id.tv_good).setTextSize(TypedValue.COMPLEX_UNIT_SP,18f)
                findViewById<TextView>(R.id.tv_bad).setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
            }

        })
        findViewById<TextView>(R.id.tv_cancle).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                hideLoading()
            }

        })
    }

    /**
     * showLoading and hideLoading only show and dismiss this dialog.
     */
    fun showLoading() {
        show()
    }


    fun hideLoading() {
        dismiss()
    }

    fun waterUserOrderToaction(orderNum:String,actionDescription:String,action:String){
        // The values are joined into the query string as given. For example, orderNum 123 with the
        // default choice gives ...?orderNum=123&actionDescription=好&action=boss_evaluation, and
        // the request body is an empty JSON object.
        var url = "/watch_user_order/water_user_order_toaction?orderNum=" + orderNum + "&" + "actionDescription=" + actionDescription + "&action=boss_evaluation"
        HttpClient.getInstance().doPost(url,"{}")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>>{
                override fun onComplete() {


                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(responseDate: ResponseData<*>) {
                    // The success code "0" and every other code both show the server's msg, so the
                    // user sees the response text either way.
                    if ("0" == responseDate.code) {
                        ToastUtil.setToast(responseDate.msg.toString())
                    } else{
                        ToastUtil.setToast(responseDate.msg.toString())
                    }

                }

                override fun onError(e: Throwable) {
                    // Any error from the request shows this fixed text instead of server text.
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")

                }

            })
    }

}
