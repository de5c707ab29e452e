/*
 * Reports the result of an order request as a toast. A response with any code, "0" or not, shows
 * its msg text. A failed request shows a fixed network-error message. Nothing is done on subscribe
 * or complete.
 */
package com.telbemex.kotlin.ui.fragment

import com.telbemex.NetWork.ResponseData
import com.telbemex.utils.ToastUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class WaterUserOrderObserver : Observer<ResponseData<*>> {
    override fun onNext(responseDate: ResponseData<*>) {
        if ("0" == responseDate.code) {
            ToastUtil.setToast(responseDate.msg.toString())
        } else {
            ToastUtil.setToast(responseDate.msg.toString())
        }
    }

    override fun onError(e: Throwable) {
        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
    }

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {

    }


}
