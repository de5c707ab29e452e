package com.telbemex.mvp.model;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.telbemex.NetWork.HttpClient;
import com.telbemex.NetWork.IOssCallBack;
import com.telbemex.NetWork.OSSManager;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.mvp.base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.TreeMap;

/**
 * Model for uploading a single avatar file and updating the user profile.
 */
public class UserSetInfoModel extends BaseModel {

    /**
     * Uploads one local file. This uploadByPath call takes (path, activity), the reverse order of
     * the list call in UserFeedbackModel.
     */
    public void uploadBitmap(Activity act, String url, IUpload iUpload) {
        // The permission answer arrives in the activity's onRequestPermissionsResult with request
        // code 1.
        ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        OSSManager.getInstance(act).uploadByPath(url, act, new IOssCallBack() {
            @Override
            public void progress(int progress) {

            }

            @Override
            public void success(PutObjectResult data, String url) {
                iUpload.UploadSuccess(data, url);

            }

            @Override
            public void failure(String msg) {
                iUpload.UploadFial("");

            }
        });
    }

    /**
     * UserFeedbackModel.uploadBitmap also uses this interface, so changing it affects both upload
     * paths.
     */
    public interface IUpload {
        void UploadSuccess(PutObjectResult data, String url);

        void UploadFial(String msg);

    }

    // /user/updateUser
    public void updateUser(String mobile, String avatarurl, String birthday, String nickname, String sex, IUpUser iUpUser) {
        // All five fields are sent on every call, in key order avatarurl, birthday, mobile,
        // nickname, sex. TreeMap accepts null values, though not null keys.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mobile", mobile);
        map.put("avatarurl", avatarurl);
        map.put("birthday", birthday);
        map.put("nickname", nickname);
        map.put("sex", sex);

        HttpClient.getInstance().doPost("/user/updateUser", map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseData responseDate) {
                        iUpUser.UserSuccess(responseDate);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        iUpUser.UserFial(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Results of updateUser, delivered on the main thread.
     */
    public interface IUpUser {
        void UserSuccess(ResponseData responseData);

        void UserFial(String msg);

    }
}
