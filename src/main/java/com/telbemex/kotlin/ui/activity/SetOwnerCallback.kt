/*
 * Operation callback whose success and error handlers both do nothing.
 */
package com.telbemex.kotlin.ui.activity

import io.rong.imlib.RongIMClient

class SetOwnerCallback : RongIMClient.OperationCallback() {
    override fun onSuccess() {}

    override fun onError(errorCode: RongIMClient.ErrorCode) {}

}
