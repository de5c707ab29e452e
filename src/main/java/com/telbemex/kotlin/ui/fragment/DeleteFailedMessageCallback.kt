/*
 * Handles the result of deleting a failed message: it removes the row from the fragment's adapter
 * and sends the same message again as a new one.
 */
package com.telbemex.kotlin.ui.fragment

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import kotlin.jvm.internal.Ref

class DeleteFailedMessageCallback(private val listener: ChatItemChildClickListener, private val message: Ref.ObjectRef<Message?>) : RongIMClient.ResultCallback<Boolean>() {

    override fun onSuccess(aBoolean: Boolean) {
        // Runs only when the delete reports true and the shared holder still has a message.
        if (aBoolean && null != message.element) {
            val findPosition = listener.fragment.mChatMessageAdapter!!.findPosition(message.element!!.messageId)
            if (findPosition >= 0) { //如果消息在列表中，在界面上移除消息
                listener.fragment.mChatMessageAdapter!!.removeAt(findPosition)
            }
            message.element!!.messageId = 0 //messageId为0，会被当做新消息来发送
            listener.fragment.onResendItemClick(message.element!!)
        }
    }

    /**
     * On error nothing changes: the row stays in the list and the message is not resent.
     */
    override fun onError(e: RongIMClient.ErrorCode) {

    }
}
