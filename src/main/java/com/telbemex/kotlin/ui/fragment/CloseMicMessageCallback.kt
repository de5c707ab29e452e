/*
 * Send callback that does nothing on attachment or success, and logs the message's string form
 * when sending fails.
 */
package com.telbemex.kotlin.ui.fragment

import com.blankj.utilcode.util.LogUtils
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class CloseMicMessageCallback : IRongCallback.ISendMessageCallback {
    override fun onAttached(message: Message) {
    }

    override fun onSuccess(message: Message) {
    }

    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
        LogUtils.e(message.toString())
    }
}
