package com.telbemex.NetWork;

import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Progress and result of one upload through OSSManager; called off the main thread.
 */
public interface IOssCallBack {

    void progress(int progress);

    void success(PutObjectResult result, String url);

    void failure(String msg);
}
