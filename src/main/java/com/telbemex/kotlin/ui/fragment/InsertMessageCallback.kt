/*
 * Adds one line to the chat room message list, based on the media_videoName chat room entry. A
 * non-empty name becomes a type 19 message that carries the name. A null map, a missing key or an
 * empty name becomes a type 1000 message with fixed text. Errors add nothing.
 */
package com.telbemex.kotlin.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.telbemex.R
import com.telbemex.im.message.CustomMessage
import io.rong.imlib.RongIMClient

class InsertMessageCallback(private val fragment: BaseVipChatRoomIMFragment) :
    RongIMClient.ResultCallback<Map<String, String>?>() {
    override fun onSuccess(stringStringMap: Map<String, String>?) {
        // Posting through the RecyclerView changes the adapter on the UI thread. If the fragment
        // has no view, nothing is added.
        fragment.view?.findViewById<RecyclerView>(R.id.rv_message)?.post {
            if (stringStringMap != null) {
                val videoName = stringStringMap["media_videoName"]
                if (!StringUtils.isEmpty(videoName)) {
                    val customMessage = CustomMessage()
                    customMessage.type = 19
                    customMessage.content = videoName
                    fragment.mChatRoomMessageAdapter?.addData(customMessage)
                } else {
                    val customMessage = CustomMessage()
                    customMessage.type = 1000
                    customMessage.content = "当前暂未开始播放"
                    fragment.mChatRoomMessageAdapter?.addData(customMessage)
                }
            } else {
                val customMessage = CustomMessage()
                customMessage.type = 1000
                customMessage.content = "当前暂未开始播放"
                fragment.mChatRoomMessageAdapter?.addData(customMessage)
            }
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {}
}
