/*
 * Binds a centered notice row with a timestamp header when due. The row shows the text of either a
 * plain TextMessage or an InformationNotificationMessage, and any other content type hides the
 * row's root view.
 */
package com.telbemex.kotlin.ui.adapter.viewholder

import android.content.Context

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R

import io.rong.imkit.model.UIMessage
import io.rong.imkit.utils.RongDateUtils
import io.rong.message.InformationNotificationMessage
import io.rong.message.TextMessage

class InformationNotificationMessageHolder : BaseHolder {
    override fun getLayoutId(): Int {
        return R.layout.holder_information_message
    }

    override fun bindView(
        context: Context,
        holder: BaseViewHolder,
        uiMessage: UIMessage,
        preUIMessage: UIMessage?
    ) {
        // With no previous message the header always shows; otherwise it hides when isShowChatTime
        // returns false for the two send times.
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
        // The root is made visible first because a reused row may still be hidden from an earlier
        // bind with unsupported content.
        holder.setGone(R.id.cl_root, false)
        var content = uiMessage.content
        // A TextMessage supplies its content field, and an InformationNotificationMessage supplies
        // its message field.
        when (content) {
            is TextMessage -> {
                holder.setText(R.id.tv_message, content.content)
            }
            is InformationNotificationMessage -> {
                holder.setText(R.id.tv_message, content.message)
            }
            else -> {
                holder.setGone(R.id.cl_root, true)
            }
        }
    }
}
