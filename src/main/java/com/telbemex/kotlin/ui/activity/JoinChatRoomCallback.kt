/*
 * Shows a toast when joining the chat room fails; success needs no action.
 */
package com.telbemex.kotlin.ui.activity

import com.telbemex.utils.ToastUtil
import io.rong.imlib.RongIMClient

class JoinChatRoomCallback : RongIMClient.OperationCallback() {
    override fun onSuccess() {}

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        ToastUtil.setToast("加入影厅失败，请稍后重试")
    }
}
