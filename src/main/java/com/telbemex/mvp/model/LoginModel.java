package com.telbemex.mvp.model;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.TreeMap;

/**
 * Model for mobile-code login and SMS code requests. All callbacks run on the main thread.
 */
public class LoginModel extends BaseModel {
    private boolean isLogin = false;



    /**
     * Logs in with a mobile number and a verification code. A null callback makes the method
     * return before any request is built.
     */
    public void login(String nuber, String code, InfoHint infoHint) {
        if(infoHint == null) return;

        TreeMap<String, String> map = new TreeMap<>();
        map.put("mobile",nuber);
        map.put("vercode",code);
        // The area code is fixed to "86". The version is sent both in the body and in the query
        // string, so both places must be kept in step.
        map.put("areacode","86");
        map.put("version","1.5.0");
         httpClient.doPost("/user/loginByMobileCode?version=1.5.0",map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(@NonNull ResponseData s) {
                        // isLogin follows the latest login outcome: it is true after a response
                        // and false after an error.
                        isLogin = true;
                        infoHint.successInfo(s);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        isLogin = false;
                        infoHint.failInfo(e.getMessage());

                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    /**
     * The phone number is placed into the path exactly as given.
     */
    public void getCode(String phoneNumber, InfoCode infoHint) {
        String uri = "/sms/sendVercode/" + phoneNumber;
        httpClient.doGet(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(ResponseData object) {
                        infoHint.successCode(object);

                    }

                    @Override
                    public void onError(Throwable e) {
                        infoHint.failCode(e.getMessage());

                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }
    /**
     * Results of getCode, delivered on the main thread.
     */
    public interface InfoCode {
        void successCode(ResponseData responseData);
        void failCode(String message);

    }

    /**
     * Results of login, delivered on the main thread.
     */
    public interface InfoHint {
        void successInfo(ResponseData responseData);
        void failInfo(String message);

    }
}
