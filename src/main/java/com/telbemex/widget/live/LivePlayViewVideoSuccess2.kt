/*
 * A RongIMClient operation callback that ignores both success and error results.
 */
package com.telbemex.widget.live

import io.rong.imlib.RongIMClient

class LivePlayViewVideoSuccess2 : RongIMClient.OperationCallback() {
    override fun onError(errorCode: RongIMClient.ErrorCode) {
    }

    override fun onSuccess() {

    }

}
