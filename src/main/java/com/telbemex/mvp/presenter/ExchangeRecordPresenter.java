/*
 * Drives the exchange record screen. The first-page request records the bill type, and later
 * load-more requests reuse it. Both go through ExchangeRecordModel.getBell and report to separate
 * success and failure methods on ExchangeRecordActivity. getExchangeRecord must run before
 * getMore, or billMode is still null when the next page is requested.
 */
package com.telbemex.mvp.presenter;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.interf.HandleResponseCallback;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.ExchangeRecordContract;
import com.telbemex.mvp.model.ExchangeRecordModel;
import com.telbemex.mvp.model.WalletBellModel;
import com.telbemex.mvp.ui.activity.ExchangeRecordActivity;

import java.util.HashMap;

public class ExchangeRecordPresenter extends BasePresenter<ExchangeRecordActivity> implements ExchangeRecordContract.ExchangeRecordPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Each call builds a new ExchangeRecordModel and map, so no model state carries over
        // between requests.
        return loadModelMap(new ExchangeRecordModel());
    }
    @Override
    public HashMap<String, IModel> loadModelMap(IModel ... args) {
        // Only args[0] is used; calling with no models throws ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> map = new HashMap<String, IModel>();
        map.put("ExchangeRecord", args[0]);
        return map;
    }

    /**
     * The bill mode of the first page, which later pages keep.
     */
    private String billMode;

    @Override
    public void getExchangeRecord(String queryTime, String pageNum, String pageSize, String type) {
        // The type is saved before the request, so getMore uses it even if this first page fails.
        billMode = type;
        ((ExchangeRecordModel)getIModelMap().get("ExchangeRecord")).getBell(queryTime, pageNum, pageSize, type, new HandleResponseCallback() {
            @Override
            public void success(ResponseData data) {
                getIView().getExchangeRecordSuccess(data);
            }

            @Override
            public void fail(String msg) {
                getIView().getExchangeRecordFail(msg);
            }
        });

    }

    /**
     * Takes no type from the caller and passes the one saved by getExchangeRecord; results go to
     * loadMoreSuccess or loadMoreFail.
     */
    @Override
    public void getMore(String queryTime, String pageNum, String pageSize) {
        ((ExchangeRecordModel)getIModelMap().get("ExchangeRecord")).getBell(queryTime, pageNum, pageSize, billMode, new HandleResponseCallback() {
            @Override
            public void success(ResponseData data) {
                getIView().loadMoreSuccess(data);
            }

            @Override
            public void fail(String msg) {
                getIView().loadMoreFail(msg);

            }
        });
    }
}
