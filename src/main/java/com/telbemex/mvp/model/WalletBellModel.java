/*
 * Fetches paged account order lists from two server paths and hands each response, or the error
 * message, to a HandleResponseCallback on the Android main thread. Both methods build the same
 * three query parameters and post an empty JSON object as the body. They differ only in the
 * endpoint path.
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

public class WalletBellModel extends BaseModel {

    public void getBell(String queryTime,String pageNum,String pageSize, final HandleResponseCallback callback){
        // TreeMap iterates keys in sorted order, so the parameters come out as pageNum, pageSize,
        // queryTime whatever the order of the put calls below.
        TreeMap<String,Object> params=new TreeMap<>();
        params.put("queryTime",queryTime);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        String url= "/payserver/order/queryAccountOrderList?"+ MapUrlParamsUtils.urlEncodeUTF8(params);
        // observeOn delivers onNext and onError on the Android main thread, so callback
        // implementations may update views directly.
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
                // Throwable.getMessage can return null, so implementations of fail must accept a
                // null message.
                callback.fail(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void getBell2(String queryTime,String pageNum,String pageSize, final HandleResponseCallback callback){
        TreeMap<String,Object> params=new TreeMap<>();
        params.put("queryTime",queryTime);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        // Uses the same parameters, body and callback handling as getBell; only the server path
        // changes.
        String url= "/watch_user_order/select_wateruser_account_order?"+ MapUrlParamsUtils.urlEncodeUTF8(params);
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
                callback.fail(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
