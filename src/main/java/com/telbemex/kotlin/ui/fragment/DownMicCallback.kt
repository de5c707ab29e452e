/*
 * Removes one user ID from the room's comma-separated up-mic list and writes the shorter list
 * back. On a non-empty entry query result it stores the list on the fragment and rebuilds it
 * without uid. It then forces the new value onto the chat room and, on success, posts updateUpMic
 * through the message list so it runs on the UI thread. A failed query or a failed write each
 * posts a toast Runnable instead.
 */
package com.telbemex.kotlin.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.telbemex.R
import io.rong.imlib.RongIMClient

class DownMicCallback(
    private val fragment: BaseVipChatRoomIMFragment,
    private val uid: String
) : RongIMClient.ResultCallback<Map<String, String>?>() {
    override fun onSuccess(map: Map<String, String>?) {
        if (map == null) {
            return
        }
        if (map.isEmpty()) {
            return
        }
        fragment.chat_upMicro_userList = map["chat_upMicro_userList"]
        if (StringUtils.isEmpty(fragment.chat_upMicro_userList)) {
            return
        }
        // Example: with uid 34, the list 12,,34,56 becomes 12,56. Empty segments and every copy of
        // uid are dropped, and a comma is added only once newUID already holds an ID.
        val strings = fragment.chat_upMicro_userList!!.split(",")
        var newUID = ""
        for (string in strings) {
            if (!StringUtils.isEmpty(string) && string != uid) {
                if (!StringUtils.isEmpty(newUID)) {
                    newUID += ","
                }
                newUID += string
            }
        }
        // If uid was the only entry, the literal 000000 is stored, so the entry is never written
        // as an empty string.
        if (StringUtils.isEmpty(newUID)) {
            newUID = "000000"
        }
        fragment.chat_upMicro_userList = newUID
        //强制修改 聊天室属性
        RongIMClient.getInstance().forceSetChatRoomEntry(
            fragment.mChatRoomId,
            "chat_upMicro_userList",
            fragment.chat_upMicro_userList,
            true,
            false,
            "", object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    fragment.view?.findViewById<RecyclerView>(R.id.rv_message)?.post {
                        fragment.updateUpMic(
                            fragment.chat_upMicro_userList
                        )
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    fragment.view?.findViewById<RecyclerView>(R.id.rv_message)
                        ?.post(DownMicSuccessErrorToast)
                }
            })
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        fragment.view?.findViewById<RecyclerView>(R.id.rv_message)
            ?.post(DownMicErrorToast)
    }
}
