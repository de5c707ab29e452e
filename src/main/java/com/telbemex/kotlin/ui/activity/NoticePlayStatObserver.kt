/*
 * Observer whose four callbacks are all empty, so subscribing it only starts the request; the
 * Disposable is not kept, so nothing here can cancel it.
 */
package com.telbemex.kotlin.ui.activity

import com.telbemex.NetWork.ResponseData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Responses, errors and completion are all dropped.
 */
class NoticePlayStatObserver : Observer<ResponseData<*>> {

    override fun onSubscribe(d: Disposable) {}
    override fun onNext(responseData: ResponseData<*>) {}
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
