/*
 * Handles RongIM chat room key-value events for a VipLivingRoomActivity. The first sync sets up
 * fragments on the UI thread, then fetches the full key-value set and sets the room owner. Later
 * updates send the mic lists to the chat fragment, and copy the media ids, play duration and
 * broadcaster id into the activity.
 */
package com.telbemex.kotlin.ui.activity

import com.blankj.utilcode.util.LogUtils
import com.telbemex.event.OnLiveSyncEvent
import io.rong.imlib.RongIMClient

class KvStatusListener(
    val activity: VipLivingRoomActivity
) : RongIMClient.KVStatusListener {

    override fun onChatRoomKVSync(s: String) {
        activity.run {
            // The flag makes this block run once per activity, so later sync callbacks do nothing.
            if (isFirstChatRoomKVSync) {
                isFirstChatRoomKVSync = false
                runOnUiThread(VipLivingRoomActivityInitDataKVSyncRunnable(this@KvStatusListener))
                getChatRoomKV()
                setRoomOwnerId()
            }
        }
    }

    override fun onChatRoomKVUpdate(s: String, map: MutableMap<String, String>) {
        activity.run {
            LogUtils.e("onChatRoomKVUpdate====$s====$map")
            // Updates for other rooms are dropped, and so is every update while
            // viewingRoomInfoBean is null, because the safe call yields null.
            if (s == viewingRoomInfoBean?.chatroomId) {
                if (!map["chat_openMicro_userList"].isNullOrEmpty()) {
                    mChatRoomIMFragment?.updateMic(map["chat_openMicro_userList"])
                }

                if (!map["chat_upMicro_userList"].isNullOrEmpty()) {
                    mChatRoomIMFragment?.updateUpMic(map["chat_upMicro_userList"])
                }

                if (!map["chat_banMicro_userList"].isNullOrEmpty()) {
                    mChatRoomIMFragment?.updateBanMic(map["chat_banMicro_userList"])
                }
                // Each key is applied only when it is present and non-empty, so a partial map
                // leaves the other fields as they are. When both media ids arrive in one update,
                // onSync runs twice.
                if (!map["media_showOpenId"].isNullOrEmpty()) {
                    newShowOpenId = map["media_showOpenId"]
                    if (mLivePlayView != null) {
                        onSync(OnLiveSyncEvent(mLivePlayView!!.isFullScreen))
                    }
                }
                if (!map["media_mediaOpenId"].isNullOrEmpty()) {
                    newMediaOpenId = map["media_mediaOpenId"]
                    if (mLivePlayView != null) {
                        onSync(OnLiveSyncEvent(mLivePlayView!!.isFullScreen))
                    }
                }
                if (!map["media_playDuration"].isNullOrEmpty()) {
                    media_playDuration = map["media_playDuration"]
                }
                if (!map["chat_broadcaster_userId"].isNullOrEmpty()) {
                    chat_broadcaster_userId = map["chat_broadcaster_userId"]
                }
            }
        }
    }

    override fun onChatRoomKVRemove(s: String, map: MutableMap<String, String>) {}
}
