package com.telbemex.mvp.model;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.TreeMap;

public class SplashModel extends BaseModel {


    /**
     * Refreshes the token for uid, which is placed in the path. A null callback makes the method
     * return before any request is sent.
     */
    public void refreshToken(String uid, RefreshInfo refreshInfo) {
        if (refreshInfo == null) return;

        TreeMap<String, String> map = new TreeMap<>();
        map.put("uid", uid);
        String uri = "/user/refreshToken/" + uid;
        httpClient.doGet(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(@NonNull ResponseData responseData) {
                        refreshInfo.success(responseData);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        refreshInfo.fail(e.getMessage());

                    }

                    @Override
                    public void onComplete() {


                    }
                });

    }

    /**
     * Results of refreshToken, delivered on the main thread.
     */
    public interface RefreshInfo {
        void success(ResponseData responseData);

        void fail(String message);

    }
}
