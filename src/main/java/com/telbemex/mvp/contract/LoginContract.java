/*
 * Login contract: the view exposes its phone, code, password and user name fields and receives
 * login and verification-code results. The presenter requests a code for a mobile number and logs
 * in.
 */
package com.telbemex.mvp.contract;

import com.telbemex.NetWork.ResponseData;

public class LoginContract {
    public  interface LoginView{
        String getPhone();
        String getCode();
        String getPwd();
        String getUserName();

        void loginSuccess(ResponseData responseData);
        void loginFail(String msg);
        void codeSuccess(ResponseData responseData);
        void codeFail(String msg);

    }
    public  interface LoginPresenter{
        void code(String mobile);
        /**
         * Only a type and a code are passed here; the other inputs are read through the view's
         * getters.
         */
        void login(String type,String code);

    }

}
