/*
 * Send-result callback that logs every success and every failure, the failure together with its
 * error code. Only when messageType is 20 does it also show a toast for the outcome.
 */
package com.telbemex.kotlin.ui.fragment

import com.blankj.utilcode.util.LogUtils
import com.telbemex.utils.ToastUtil
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class SendMessageCallback(private val messageType: Int) : IRongCallback.ISendMessageCallback {

    override fun onAttached(message: Message) {
    }

    override fun onSuccess(message: Message) {
        if (messageType == 20) {
            ToastUtil.setToast("已邀请")
        }
        LogUtils.e(message.toString())
    }

    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
        if (messageType == 20) {
            ToastUtil.setToast("邀请失败，请重试")
        }
        LogUtils.e("$message" + "error" + errorCode)
    }
}
