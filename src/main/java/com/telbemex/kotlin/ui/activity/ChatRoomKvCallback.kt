/*
 * Copies the two media ids from a fetched chat room key-value map into the activity, as both
 * current and new values, then finishes the setup on the UI thread.
 */
package com.telbemex.kotlin.ui.activity

import io.rong.imlib.RongIMClient

class ChatRoomKvCallback(
    val activity: VipLivingRoomActivity
) : RongIMClient.ResultCallback<Map<String, String>>() {
    override fun onSuccess(stringStringMap: Map<String, String>?) {
        if (stringStringMap != null) {
            // Missing keys give null here, and the runnable skips loading when the show id is
            // empty.
            activity.showOpenId = stringStringMap["media_showOpenId"]
            activity.mediaOpenId = stringStringMap["media_mediaOpenId"]
            activity.newShowOpenId = activity.showOpenId
            activity.newMediaOpenId = activity.mediaOpenId
            activity.runOnUiThread(VipLivingRoomActivityGetChatRoomKVRunnable(this))
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {}
}
