/*
 * Chat room operation callback that ignores both success and error.
 */
package com.telbemex.kotlin.ui.activity

import io.rong.imlib.RongIMClient

class QuitRoomCallback : RongIMClient.OperationCallback() {

    override fun onSuccess() {
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
    }
}
