/*
 * Splash contract: refreshes the token for a device id and reports success or failure.
 */
package com.telbemex.mvp.contract;

import com.telbemex.NetWork.ResponseData;

public class SplashContract {
    public interface SplashView {
        void refreshTokenSuccess(ResponseData responseData);

        void refreshTokenFail(String msg);
    }

    public interface SplashPresenter {
        /**
         * The device id is the only input.
         */
        void refreshToken(String deviceId);
    }
}
