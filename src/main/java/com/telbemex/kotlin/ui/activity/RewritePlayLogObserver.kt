/*
 * Observer for a server response that subscribes but ignores every item, error and completion
 * signal.
 */
package com.telbemex.kotlin.ui.activity

import com.telbemex.NetWork.ResponseData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RewritePlayLogObserver : Observer<ResponseData<*>> {

    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: ResponseData<*>) {}
    override fun onError(e: Throwable) {}
    override fun onComplete() {}

}
