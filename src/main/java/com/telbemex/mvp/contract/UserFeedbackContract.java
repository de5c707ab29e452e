/*
 * Feedback contract: images are uploaded first, and then the feedback is sent. The view supplies
 * the mobile number, proposal text and image list, and receives a PutObjectResult from the Alibaba
 * Cloud OSS SDK plus a URL for each upload.
 */
package com.telbemex.mvp.contract;

import android.app.Activity;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.bean.ImageBean;

import java.util.List;

public class UserFeedbackContract {
    public interface UserFeedbackView {
        String getMobile();

        String getProposal();

        List<ImageBean> getUrls();

        /**
         * The URL arrives together with the OSS result.
         */
        void UpLoadSuccess(PutObjectResult Result, String url);

        void UpLoadFail(String msg);

        void FeedbackSuccess(ResponseData responseData);

        void FeedbackFail(String msg);
    }

    public interface UserFeedbackPresenter {
        /**
         * Takes a list of local paths and the Activity as context.
         */
        void UpLoad(List<String> path, Activity mContext);

        /**
         * The image list uses the same ImageBean type the view returns from getUrls.
         */
        void UserFeedback(List<ImageBean> urls, String mobile, String proposal);
    }
}
