package com.telbemex.mvp.model;

import com.telbemex.NetWork.HttpClient;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.interf.HandleResponseCallback;
import com.telbemex.mvp.base.BaseModel;
import com.telbemex.utils.MapUrlParamsUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.TreeMap;

/**
 * Model for the paged wallet order queries. Both methods send an empty JSON body "{}" and carry
 * every parameter in the query string.
 */
public class ExchangeRecordModel extends BaseModel {

    /**
     * Fetches one page of wallet orders filtered by bill mode. The response or the error message
     * reaches the callback on the main thread.
     */
    public void getBell(String time, String page, String size, String bellMode, HandleResponseCallback handleResponseCallback) {
        // TreeMap iterates its keys in sorted order (billMode, pageNum, pageSize, queryTime), so
        // the built query string keeps the same parameter order on every call.
        TreeMap<String, String> map1 = new TreeMap<>();
        map1.put("queryTime", time);
        map1.put("pageNum", page);
        map1.put("pageSize", size);
        // The server key is "billMode", although the argument is named bellMode.
        map1.put("billMode", bellMode);
        String mapString = MapUrlParamsUtils.urlEncodeUTF8(map1);
        String uri = "/payserver/walletBean/queryOrderList?" + mapString;
        HttpClient.getInstance()
                .doPost(uri, "{}")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(@NonNull ResponseData responseData) {
                        handleResponseCallback.success(responseData);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleResponseCallback.fail(e.getMessage());

                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    /**
     * This is the same paging query as getBell, sent to a different endpoint and without a bill
     * mode.
     */
    public void getBell2(String time, String page, String size, HandleResponseCallback handleResponseCallback) {
        TreeMap<String, String> map1 = new TreeMap<>();
        map1.put("queryTime", time);
        map1.put("pageNum", page);
        map1.put("pageSize", size);
        String mapString = MapUrlParamsUtils.urlEncodeUTF8(map1);
        String uri = "/watch_user_order/select_wateruser_account_order?" + mapString;
        HttpClient.getInstance()
                .doPost(uri, "{}")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(@NonNull ResponseData responseData) {
                        handleResponseCallback.success(responseData);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleResponseCallback.fail(e.getMessage());

                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }
}
