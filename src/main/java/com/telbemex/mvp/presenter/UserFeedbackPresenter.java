/*
 * Sends user feedback (text, mobile number and image list) and uploads local images through
 * UserFeedbackModel, then forwards each result to UserFeedbackActivity. Each call to getIModelMap
 * builds a new model, so the feedback and upload requests share no model instance. Uploads report
 * back through the IUpload callback type declared on UserSetInfoModel.
 */
package com.telbemex.mvp.presenter;

import android.app.Activity;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.bean.ImageBean;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.baseInter.IModel;
import com.telbemex.mvp.contract.UserFeedbackContract;
import com.telbemex.mvp.model.UserFeedbackModel;
import com.telbemex.mvp.model.UserSetInfoModel;
import com.telbemex.mvp.ui.activity.UserFeedbackActivity;

import java.util.HashMap;
import java.util.List;

public class UserFeedbackPresenter extends BasePresenter<UserFeedbackActivity> implements UserFeedbackContract.UserFeedbackPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadModelMap(new UserFeedbackModel());
    }

    @Override
    public HashMap<String, IModel> loadModelMap(IModel... models) {
        HashMap<String,IModel> map = new HashMap<>();
        // The "Feedback" key must match the lookups in UserFeedback and UpLoad. Otherwise get
        // returns null and the model call throws a NullPointerException.
        map.put("Feedback",models[0]);
        return map;
    }

    @Override
    public void UserFeedback(List<ImageBean> imgUrl,String content,String mobile) {
        UserFeedbackModel model = (UserFeedbackModel)getIModelMap().get("Feedback");
        model.feedBack(content, mobile, imgUrl, new UserFeedbackModel.IFeedback() {
            @Override
            public void FeedbackSuccess(ResponseData data) {
                // Drops the result if the view has already been detached.
                if (getIView() == null) return;
                getIView().FeedbackSuccess(data);
            }

            @Override
            public void FeedbackFial(String str) {
                if (getIView() == null) return;
                getIView().FeedbackFail(str);
            }
        });
    }

    @Override
    public void UpLoad(List<String> url, Activity act) {
        // A null list starts no upload and produces no callback, so the view hears nothing in that
        // case.
        if(url != null){
            UserFeedbackModel model = (UserFeedbackModel)getIModelMap().get("Feedback");
            model.uploadBitmap(act,url, new UserSetInfoModel.IUpload() {
                @Override
                public void UploadSuccess(PutObjectResult data,String imageUrl) {
                    // The image URL from the model is passed to the view together with the storage
                    // put result.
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
