/*
 * Pages through watch order bell records for WatchOrderbellActivity. It reuses WalletBellModel but
 * calls its getBell2 request instead of getBell. getBell and getMore send the same parameters and
 * differ only in which view callbacks receive the result.
 */
package com.telbemex.mvp.presenter;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.interf.HandleResponseCallback;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.WatchOrderbellContract;
import com.telbemex.mvp.model.WalletBellModel;
import com.telbemex.mvp.ui.activity.WatchOrderbellActivity;

import java.util.HashMap;

public class WatchOrderbellPresenter extends BasePresenter<WatchOrderbellActivity> implements WatchOrderbellContract.WatchOrderbellPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // This is the same model class as the wallet bell screen, stored here under its own
        // "watchBell" key.
        return loadModelMap(new WalletBellModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        // getBell and getMore both look the model up by "watchBell". A different key would make
        // get return null.
        map.put("watchBell", models[0]);
        return map;
    }

    @Override
    public void getBell(String startTime, String pageNum, String pageSize) {
        ((WalletBellModel) getIModelMap().get("watchBell")).getBell2(startTime, pageNum, pageSize, new HandleResponseCallback() {
            @Override
            public void success(ResponseData data) {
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
        ((WalletBellModel) getIModelMap().get("watchBell")).getBell2(startTime, pageNum, pageSize, new HandleResponseCallback() {
            @Override
            public void success(ResponseData data) {
                // Load-more results go to a separate pair of view methods, so the first page and
                // later pages are handled apart.
                getIView().loadMoreSuccess(data);
            }

            @Override
            public void fail(String msg) {
                getIView().loadMoreFail(msg);
            }
        });
    }
}
