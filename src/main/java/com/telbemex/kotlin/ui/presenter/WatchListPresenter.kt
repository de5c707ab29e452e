package com.telbemex.kotlin.ui.presenter

import com.telbemex.NetWork.ResponseData
import com.telbemex.kotlin.ui.contract.WatchListContract
import com.telbemex.kotlin.ui.fragment.WatchListFragment
import com.telbemex.kotlin.ui.model.WatchListModel
import com.telbemex.mvp.base.BasePresenter
import com.telbemex.mvp.baseInter.IModel

/**
 * Presenter of the companion list: first page and later pages through WatchListModel.
 */
class WatchListPresenter : BasePresenter<WatchListFragment>(), WatchListContract.WatchListPresenter {
    override fun getIModelMap(): HashMap<String, IModel> {
        return loadModelMap(WatchListModel())
    }

    override fun loadModelMap(vararg models: IModel): HashMap<String, IModel> {
        val map = HashMap<String, IModel>()
        map["WatchList"] = models[0]
        return map
    }

    override fun loadInfo(nAssetId: String) {
        val model = getIModelMap()["WatchList"] as WatchListModel
        model.loadInfo(object : WatchListModel.InfoHint {
            override fun successInfo(data: ResponseData<*>?) {
                if (data != null) iView?.WatchListSuccess(data) else iView?.WatchListFail("")
            }

            override fun failInfo(msg: String?) {
                iView?.WatchListFail(msg ?: "")
            }

            override fun loadMoreSuccess(data: ResponseData<*>?) {}
            override fun loadMoreFail(msg: String?) {}
        })
    }

    override fun loatMore(nPageCount: Int) {
        val model = getIModelMap()["WatchList"] as WatchListModel
        model.loadMore(nPageCount, object : WatchListModel.InfoHint {
            override fun successInfo(data: ResponseData<*>?) {}
            override fun failInfo(msg: String?) {}

            override fun loadMoreSuccess(data: ResponseData<*>?) {
                if (data != null) iView?.WatchListMoreSuccess(data) else iView?.WatchListMoreFail("")
            }

            override fun loadMoreFail(msg: String?) {
                iView?.WatchListMoreFail(msg ?: "")
            }
        })
    }
}
