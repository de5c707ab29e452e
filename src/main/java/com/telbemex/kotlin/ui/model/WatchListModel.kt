/*
 * Fetches pages of the watch-user list over HTTP and reports each result on the Android main
 * thread through an InfoHint. loadInfo always asks for page 1 and reports through successInfo or
 * failInfo, while loadMore asks for a page the caller chooses and reports through loadMoreSuccess
 * or loadMoreFail, so the caller can tell a first load from an appended page. Both requests use a
 * page size of 10. The Disposable from onSubscribe is not kept.
 */
package com.telbemex.kotlin.ui.model

import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.mvp.base.BaseModel

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class WatchListModel:BaseModel() {
    /**
     * Callbacks run on the main thread because of observeOn; a failure message can be null, since
     * Throwable.message may be null.
     */
    interface InfoHint {
        fun successInfo(data: ResponseData<*>?)
        fun failInfo(msg: String?)
        fun loadMoreSuccess(data: ResponseData<*>?)
        fun loadMoreFail(msg: String?)
    }

    fun loadInfo(info: InfoHint) {
        HttpClient.getInstance().doGet("/watch_user/list?pageNum=1&pageSize=10")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(responseDate: ResponseData<*>) {
                    info.successInfo(responseDate)
                }

                override fun onError(e: Throwable) {
                    info.failInfo(e.message)
                }

                override fun onComplete() {}
            })
    }

    /**
     * pageNum goes into the query as given, with no range check; passing 1 fetches the same page
     * as loadInfo but reports to the load-more callbacks.
     */
    fun loadMore(pageNum:Int,info: InfoHint) {
        HttpClient.getInstance().doGet("/watch_user/list?pageNum=${pageNum}&pageSize=10")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(responseDate: ResponseData<*>) {
                    info.loadMoreSuccess(responseDate)
                }

                override fun onError(e: Throwable) {
                    info.loadMoreFail(e.message)
                }

                override fun onComplete() {}
            })
    }
}
