/*
 * Posts the same paged account order query as WalletBellModel.getBell and forwards the response or
 * error message to a HandleResponseCallback on the Android main thread.
 */
package com.telbemex.mvp.model;

import com.telbemex.NetWork.HttpClient;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.interf.HandleResponseCallback;
import com.telbemex.mvp.base.BaseModel;
import com.telbemex.utils.MapUrlParamsUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.TreeMap;

public class WatchOrderbellModel extends BaseModel {
    public void getBell(String queryTime,String pageNum,String pageSize, final HandleResponseCallback callback){
        // Sorted TreeMap keys give the query order pageNum, pageSize, queryTime.
        TreeMap<String,Object> params=new TreeMap<>();
        params.put("queryTime",queryTime);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        String url="/payserver/order/queryAccountOrderList?"+ MapUrlParamsUtils.urlEncodeUTF8(params);
        // Callbacks arrive on the main thread because of observeOn. onSubscribe and onComplete are
        // empty, so completion is not reported on its own.
        HttpClient.getInstance().doPost(url,"{}").observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseData responseData) {
                callback.success(responseData);
            }

            @Override
            public void onError(Throwable e) {
                // getMessage may return null, and that value is passed through unchanged.
                callback.fail(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
