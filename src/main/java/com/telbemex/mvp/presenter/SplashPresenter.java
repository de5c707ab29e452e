/*
 * Asks a freshly built SplashModel to refresh the token for a user id and passes the outcome to
 * SplashActivity as response data or a failure message. Results that arrive after the view is
 * detached are dropped.
 */
package com.telbemex.mvp.presenter;

import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.SplashContract;
import com.telbemex.mvp.model.SplashModel;
import com.telbemex.mvp.ui.activity.SplashActivity;

import java.util.HashMap;

public class SplashPresenter extends BasePresenter<SplashActivity> implements SplashContract.SplashPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Each call builds a new SplashModel, so no model state carries over from one call to the
        // next.
        return loadModelMap(new SplashModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is kept, under "splash". refreshToken looks it up by this exact
        // key.
        map.put("splash",models[0]);
        return map;
    }

    @Override
    public void refreshToken(String uid) {
        ((SplashModel)getIModelMap().get("splash")).refreshToken(uid, new SplashModel.RefreshInfo() {
            @Override
            public void success(ResponseData data) {
                if (getIView() == null) return;
                getIView().refreshTokenSuccess(data);
            }

            @Override
            public void fail(String msg) {
                if (getIView() == null) return;
                getIView().refreshTokenFail(msg);
            }
        });
    }
}
