/*
 * Send callback for keep-alive messages that writes a log line on success and has empty attach and
 * error handlers.
 */
package com.telbemex.kotlin.ui.activity

import com.blankj.utilcode.util.LogUtils
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class HeartMessageCallback : IRongCallback.ISendMessageCallback {
    /**
     * Only success is logged; attach and send errors are dropped.
     */
    override fun onSuccess(message: Message) {
        LogUtils.e("发送包活消息成功")
    }

    override fun onAttached(message: Message) {
    }

    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
    }

}
