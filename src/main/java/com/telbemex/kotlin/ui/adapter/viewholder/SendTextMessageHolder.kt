/*
 * Binds one sent text message row. It shows a time header for the first row, or when
 * isShowChatTime with 300 reports a large enough gap since the previous message. It shows a
 * progress view while the message is SENDING and a failure icon when it FAILED, then sets the text
 * and loads the sender portrait with Glide.
 */
package com.telbemex.kotlin.ui.adapter.viewholder

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R

import io.rong.imkit.model.UIMessage
import io.rong.imkit.utils.RongDateUtils
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

class SendTextMessageHolder : BaseHolder {
    override fun getLayoutId(): Int = R.layout.holder_send_text_message

    override fun bindView(context: Context, holder: BaseViewHolder, uiMessage: UIMessage, preUIMessage: UIMessage?) {
        if (preUIMessage != null) {
            if (RongDateUtils.isShowChatTime(uiMessage.sentTime, preUIMessage.sentTime, 300)) {
                holder.setVisible(R.id.tv_time, true)
                holder.setText(R.id.tv_time, RongDateUtils.getConversationFormatDate(uiMessage.sentTime, context))
            } else {
                holder.setGone(R.id.tv_time, true)
            }
        } else {
            holder.setVisible(R.id.tv_time, true)
            holder.setText(R.id.tv_time, RongDateUtils.getConversationFormatDate(uiMessage.sentTime, context))
        }

        val message = uiMessage.message
        if (message.sentStatus == Message.SentStatus.SENDING) {
            holder.setVisible(R.id.gv_sending, true)
        } else {
            // setGone removes the indicator from layout, so a sent bubble is not offset by empty
            // space.
            holder.setGone(R.id.gv_sending, true)
        }
        if (message.sentStatus == Message.SentStatus.FAILED) {
            holder.setVisible(R.id.iv_send_fail, true)
        } else {
            holder.setGone(R.id.iv_send_fail, true)
        }

        // The cast assumes TextMessage content; any other content throws ClassCastException.
        holder.setText(R.id.tv_message, (uiMessage.content as TextMessage).content)
        Glide.with(context).load(uiMessage.userInfo?.portraitUri).into(holder.getView<ImageView>(R.id.iv_head_portrait))
    }
}
