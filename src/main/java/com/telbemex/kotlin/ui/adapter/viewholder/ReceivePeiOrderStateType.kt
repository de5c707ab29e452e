/*
 * Binds an incoming order-state notice row: a timestamp header when due, and the text of an
 * information notification.
 */
package com.telbemex.kotlin.ui.adapter.viewholder

import android.content.Context

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R

import io.rong.imkit.model.UIMessage
import io.rong.imkit.utils.RongDateUtils
import io.rong.message.InformationNotificationMessage

class ReceivePeiOrderStateType : BaseHolder {
    override fun getLayoutId(): Int {
        return R.layout.receive_pei_order_state_type
    }

    override fun bindView(context: Context, holder: BaseViewHolder, uiMessage: UIMessage, preUIMessage: UIMessage?) {
        // With no previous message the header always shows; otherwise it hides when isShowChatTime
        // returns false for the two send times.
        if (null != preUIMessage && !RongDateUtils.isShowChatTime(uiMessage.sentTime,
                        preUIMessage.sentTime,
                        300)) {
            holder.setGone(R.id.tv_time, true)
        } else {
            holder.setVisible(R.id.tv_time, true)
            holder.setText(R.id.tv_time,
                    RongDateUtils.getConversationFormatDate(uiMessage.sentTime, context)
            )
        }
        var content=uiMessage.content
        // The content must be an InformationNotificationMessage; any other type makes the cast
        // throw ClassCastException.
        holder.setText(R.id.tv_message,(content as InformationNotificationMessage).message)

    }
}
