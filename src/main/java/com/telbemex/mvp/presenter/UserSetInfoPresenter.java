/*
 * Updates the user's profile fields and uploads a single avatar image through UserSetInfoModel,
 * then passes each outcome to UserSetInfoActivity. Each operation looks up a model that is created
 * on that same call under the "User" key.
 */
package com.telbemex.mvp.presenter;

import android.app.Activity;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.UserSetInfoContract;
import com.telbemex.mvp.model.UserSetInfoModel;
import com.telbemex.mvp.ui.activity.UserSetInfoActivity;

import java.util.HashMap;

public class UserSetInfoPresenter extends BasePresenter<UserSetInfoActivity> implements UserSetInfoContract.UserSetInfoPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new UserSetInfoModel is built on each call. The presenter caches nothing.
        return loadModelMap(new UserSetInfoModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String,IModel> map = new HashMap<>();
        // Only models[0] is stored. Calling with empty varargs would throw
        // ArrayIndexOutOfBoundsException.
        map.put("User",models[0]);
        return map;
    }

    @Override
    public void UserSet(String mobile, String avatarurl, String birthday, String nickname, String sex) {
        UserSetInfoModel model = (UserSetInfoModel)getIModelMap().get("User");
        // All five profile values go to the model as given. The presenter does no checking or
        // conversion.
        model.updateUser(mobile, avatarurl, birthday, nickname, sex, new UserSetInfoModel.IUpUser() {
            @Override
            public void UserSuccess(ResponseData data) {
                getIView().UserSetSuccess(data);
            }

            @Override
            public void UserFial(String str) {
                getIView().UserSetFail(str);
            }
        });
    }

    /**
     * 用户头像
     */
    @Override
    public void UpLoad(String url, Activity act) {
        // A null path skips the upload entirely, and no success or failure callback reaches the
        // view.
        if(url != null){
            UserSetInfoModel model = (UserSetInfoModel)getIModelMap().get("User");
            model.uploadBitmap(act,url, new UserSetInfoModel.IUpload() {
                @Override
                public void UploadSuccess(PutObjectResult data,String imageUrl) {
                    // Hands the storage put result and the resulting image URL to the activity
                    // together.
                    getIView().UpLoadSuccess(data,imageUrl);
                }

                @Override
                public void UploadFial(String str) {
                    getIView().UpLoadFail(str);
                }
            });
        }
    }
}
