/*
 * Fetches pages of wallet bell records from WalletBellModel for WalletBellActivity. getBell and
 * getMore send identical requests with the same start time, page number and page size. They differ
 * only in whether the result goes to the first-load or the load-more view callbacks. Both use the
 * shared HandleResponseCallback type.
 */
package com.telbemex.mvp.presenter;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.interf.HandleResponseCallback;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.WalletBellContract;
import com.telbemex.mvp.model.WalletBellModel;
import com.telbemex.mvp.ui.activity.WalletBellActivity;

import java.util.HashMap;

/**
 * @Describe WalletBellPresenter
 */
public class WalletBellPresenter extends BasePresenter<WalletBellActivity> implements WalletBellContract.WalletBellPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new WalletBellModel is built on each call, so the presenter holds no request state
        // between pages.
        return loadModelMap(new WalletBellModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String,IModel> map = new HashMap<>();
        map.put("walletBell",models[0]);
        return map;
    }

    @Override
    public void getBell(String startTime, String pageNum, String pageSize) {
        ((WalletBellModel)getIModelMap().get("walletBell")).getBell(startTime, pageNum, pageSize, new HandleResponseCallback() {
            @Override
            public void success(ResponseData data) {
                // A successful first request goes to getBellSuccess, the first-load handler.
                getIView().getBellSuccess(data);
            }

            @Override
            public void fail(String msg) {
                getIView().getBellFail(msg);
            }
        });
    }

    @Override
    public void getMore(String startTime, String pageNum, String pageSize) {
        ((WalletBellModel)getIModelMap().get("walletBell")).getBell(startTime, pageNum, pageSize, new HandleResponseCallback() {
            @Override
            public void success(ResponseData data) {
                // Same request as getBell, but the result goes to the load-more handlers instead.
                getIView().loadMoreSuccess(data);
            }

            @Override
            public void fail(String msg) {
                getIView().loadMoreFail(msg);
            }
        });
    }
}
