/*
 * Connects the login screen to LoginModel for two steps: requesting a verification code for a
 * phone number, then logging in with that number and code. Each result is forwarded to the
 * matching success or failure method on LoginActivity.
 */
package com.telbemex.mvp.presenter;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.LoginContract;
import com.telbemex.mvp.model.LoginModel;
import com.telbemex.mvp.ui.activity.LoginActivity;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginActivity> implements LoginContract.LoginPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A fresh LoginModel and map are created on every lookup.
        return loadModelMap(new LoginModel());
    }
    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<String, IModel>();
        // Only models[0] is stored under "login"; an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        map.put("login", models[0]);
        return map;
    }

    /**
     * Requests a verification code for the phone number; the outcome goes to codeSuccess or
     * codeFail on the view.
     */
    @Override
    public void code(String ephone) {
        LoginActivity iview = getIView();
        ((LoginModel)getIModelMap().get("login")).getCode(ephone, new LoginModel.InfoCode() {
            @Override
            public void successCode(ResponseData data) {
                getIView().codeSuccess(data);
            }

            @Override
            public void failCode(String msg) {
                getIView().codeFail(msg);
            }
        });
    }

    @Override
    public void login(String ephone, String code) {
        ((LoginModel)getIModelMap().get("login")).login(ephone, code, new LoginModel.InfoHint() {
            @Override
            public void successInfo(ResponseData data) {
                // The response reaches loginSuccess only while a view is attached; when getIView
                // returns null it is dropped.
                if(getIView()==null){
                    LoginActivity iView = getIView();

                }else{

                    getIView().loginSuccess(data);
                }

            }

            @Override
            public void failInfo(String msg) {

                getIView().loginFail(msg);
            }
        });
    }
}
