/*
 * Callback pair that reports a request's ResponseData or an error message.
 */
package com.telbemex.interf;

import com.telbemex.NetWork.ResponseData;

public interface HandleResponseCallback {

    //获取数据成功情况
    void success(ResponseData info);

    //出现异常错误回调
    void fail(String msg);
}
