/*
 * After a successful operation, schedules the play-state notice; errors are ignored.
 */
package com.telbemex.kotlin.ui.activity

import io.rong.imlib.RongIMClient

class PlayStateCallback(
    val activity: VipLivingRoomActivity
) : RongIMClient.OperationCallback() {
    override fun onSuccess() {
        // Nothing is scheduled when mChooseFilmView is null; the delay is 1000 ms.
        activity.mChooseFilmView?.postDelayed(
            VipLivingRoomActivitySetKVPlayStateRunnable(this),
            1000
        )
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
    }
}
