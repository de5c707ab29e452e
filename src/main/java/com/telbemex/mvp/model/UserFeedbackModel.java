package com.telbemex.mvp.model;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.telbemex.NetWork.HttpClient;
import com.telbemex.NetWork.IOssCallBack;
import com.telbemex.NetWork.OSSManager;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.bean.ImageBean;
import com.telbemex.mvp.base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model for uploading feedback images and submitting feedback.
 */
public class UserFeedbackModel extends BaseModel {

    /**
     * Uploads a list of local file paths. The callback type is UserSetInfoModel.IUpload, not the
     * IUpload declared in this class.
     */
    public void uploadBitmap(Activity act, List<String> url, UserSetInfoModel.IUpload iUpload) {
        // The permission answer arrives in the activity's onRequestPermissionsResult with request
        // code 1.
        ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        OSSManager.getInstance(act).uploadByPath(act, url, new IOssCallBack() {
            @Override
            public void progress(int progress) {

            }
            @Override
            public void success(PutObjectResult data, String url) {
                iUpload.UploadSuccess(data, url);

            }
            @Override
            public void failure(String msg) {
                iUpload.UploadFial(msg);

            }
        });

    }
    /**
     * Has the same shape as UserSetInfoModel.IUpload.
     */
    public interface IUpload{
        void UploadSuccess(PutObjectResult data, String str);
        void UploadFial(String msg);

    }

    //反馈

    public void feedBack(String context, String mobile, List<ImageBean> list, IFeedback feedback) {
        //{"content":"问题反馈","imgList":[{"imgPath":"图片路径"},{"imgPath":"图片路径"}],"mobile":"..."}
        Map map = new HashMap();
        // A HashMap gives no key order, but JSON object keys are unordered, so this does not
        // matter for the body.
        map.put("content", context);
        // The list is serialized from the ImageBean fields. The example above expects each entry
        // to look like {"imgPath": ...}.
        map.put("imgList", list);
        map.put("mobile", mobile);
        // With a raw Map, Gson serializes each value by its runtime type, so the ImageBean list
        // becomes a JSON array of objects.
        String strJson = new Gson().toJson(map);
        // Posts the prebuilt JSON string as the request body.
        HttpClient.getInstance().doPost("/cms/insertFeedback", strJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(@NonNull ResponseData responseDate) {
                        feedback.FeedbackSuccess(responseDate);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        feedback.FeedbackFial(e.getMessage());

                    }

                    @Override
                    public void onComplete() {


                    }
                });

    }

    public interface IFeedback {
        void FeedbackSuccess(ResponseData responseDate);

        void FeedbackFial(String msg);

    }

}
