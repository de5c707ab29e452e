/*
 * Declares the view's success and failure callbacks for a first list load and a load-more, plus
 * the two presenter calls that start them.
 */
package com.telbemex.kotlin.ui.contract

import com.telbemex.NetWork.ResponseData

class WatchListContract {

    interface WatchListView {
        fun WatchListSuccess(responseData: ResponseData<*>)
        fun WatchListFail(error: String)
        fun WatchListMoreSuccess(responseData: ResponseData<*>)
        fun WatchListMoreFail(error: String)
    }

    interface WatchListPresenter {
        fun loadInfo(nAssetId: String)
        fun loatMore(nPageCount: Int)
    }
}
