/*
 * Binds an incoming text row: a timestamp header when due, the message text and the sender's
 * avatar loaded by Glide.
 */
package com.telbemex.kotlin.ui.adapter.viewholder

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R

import io.rong.imkit.model.UIMessage
import io.rong.imkit.utils.RongDateUtils
import io.rong.message.TextMessage

class ReceiveTextMessageHolder : BaseHolder {
    override fun getLayoutId(): Int {
        return R.layout.holder_receive_text_message
    }

    override fun bindView(
        context: Context,
        holder: BaseViewHolder,
        uiMessage: UIMessage,
        preUIMessage: UIMessage?
    ) {
        // Example: the first message in a list has no predecessor, so its time is shown. A later
        // message shows its time only if isShowChatTime accepts the gap between the two send
        // times.
        if (null != preUIMessage && !RongDateUtils.isShowChatTime(
                uiMessage.sentTime,
                preUIMessage.sentTime,
                300
            )
        ) {
            holder.setGone(R.id.tv_time, true)
        } else {
            holder.setVisible(R.id.tv_time, true)
            holder.setText(
                R.id.tv_time,
                RongDateUtils.getConversationFormatDate(uiMessage.sentTime, context)
            )
        }
        var content = uiMessage.content
        // Requires TextMessage content, because other types make the cast throw.
        holder.setText(R.id.tv_message, (content as TextMessage).content)
        Glide.with(context).load(uiMessage.userInfo?.portraitUri)
            .into(holder.getView<ImageView>(R.id.iv_head))
    }
}
