/*
 * Binds a tip row that reuses the information-message layout, showing a timestamp header when due
 * and the message text.
 */
package com.telbemex.kotlin.ui.adapter.viewholder

import android.content.Context

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R

import io.rong.imkit.model.UIMessage
import io.rong.imkit.utils.RongDateUtils
import io.rong.message.TextMessage

class OrderTipsMessageHolder : BaseHolder {
    override fun getLayoutId(): Int {
        return R.layout.holder_information_message
    }

    override fun bindView(
        context: Context,
        holder: BaseViewHolder,
        uiMessage: UIMessage,
        preUIMessage: UIMessage?
    ) {
        // A first message with no predecessor always shows its time.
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
        // Requires TextMessage content, because any other type makes the cast throw
        // ClassCastException. The notice holder, by contrast, hides unsupported rows.
        holder.setText(R.id.tv_message, (content as TextMessage).content)


    }
}
