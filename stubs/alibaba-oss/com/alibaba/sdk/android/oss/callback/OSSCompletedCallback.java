/*
 * Stand-in for the Aliyun OSS Android SDK (not served by any registry): only the members that
 * com.telbemex.NetWork.OSSManager calls. A put-object sends the file to the endpoint, the backend
 * stand-in (stubs/server), which stores it and serves it back by URL.
 */
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface OSSCompletedCallback<T1, T2> {
    void onSuccess(T1 request, T2 result);

    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);
}
