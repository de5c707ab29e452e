/*
 * Requests the wallet balance and the configuration list, each reporting to its own callback on
 * the Android main thread. Failures carry no detail, because both interfaces declare fail with no
 * arguments and onError drops the Throwable.
 */
package com.telbemex.mvp.model;

import com.telbemex.NetWork.HttpClient;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class WalletModel extends BaseModel {
    /**
     * Balance and config callbacks have the same shape; fail() tells the caller only that the
     * request errored.
     */
    public interface BalanceCallBack{
        void success(ResponseData responseData);
        void fail();
    }
    public interface ConfigCallBack{
        void success(ResponseData responseData);
        void fail();
    }
    public void getBalance(final BalanceCallBack callBack){
        // The balance is fetched by POST with an empty JSON object body, while getConfig below
        // uses GET with no body.
        HttpClient.getInstance().doPost("/payserver/order/queryBalance","{}").observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseData responseData) {
                callBack.success(responseData);
            }

            @Override
            public void onError(Throwable e) {
                // The error's type and message are not passed on; the caller learns only that the
                // request failed.
                callBack.fail();
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void getConfig(final ConfigCallBack callBack){
        HttpClient.getInstance().doGet("/payserver/order/queryConfigList").observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseData responseData) {
                callBack.success(responseData);
            }

            @Override
            public void onError(Throwable e) {
                callBack.fail();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
