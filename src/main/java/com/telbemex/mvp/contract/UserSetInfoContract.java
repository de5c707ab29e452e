/*
 * Profile-edit contract: upload an avatar image, then save the profile fields. The view reports
 * upload and save results and exposes the name, sex and birthday values.
 */
package com.telbemex.mvp.contract;

import android.app.Activity;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.telbemex.NetWork.ResponseData;

public class UserSetInfoContract {
    public interface UserSetInfoView {
        String setUserName();

        String setSex();

        /**
         * Unlike the other setters here, this takes a birthday string and returns one.
         */
        String setBirthday(String birthday);

        void UpLoadSuccess(PutObjectResult Result, String url);

        void UpLoadFail(String msg);

        void UserSetSuccess(ResponseData responseData);

        void UserSetFail(String msg);
    }

    public interface UserSetInfoPresenter {
        /**
         * Takes a single path, where the feedback upload takes a list.
         */
        void UpLoad(String path, Activity mContext);

        /**
         * All five profile fields are sent as strings in one call.
         */
        void UserSet(String avatar, String userName, String sex, String birthday, String introduction);
    }
}
