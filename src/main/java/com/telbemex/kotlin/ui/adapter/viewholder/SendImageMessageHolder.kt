/*
 * Binds one sent image message row. It shows the time header under the same previous-message rule
 * as the other holders, switches the sending and failed indicators from the message's sentStatus,
 * and loads both the image thumbnail and the sender portrait with Glide.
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
import io.rong.message.ImageMessage

class SendImageMessageHolder : BaseHolder {
    override fun getLayoutId(): Int = R.layout.holder_send_img_message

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
        // SENDING shows the progress view and FAILED shows the failure icon; any other status
        // hides both. setVisible(false) keeps their space reserved, unlike the setGone used in the
        // text holder.
        if (message.sentStatus == Message.SentStatus.SENDING) {
            holder.setVisible(R.id.gv_sending, true)
        } else {
            holder.setVisible(R.id.gv_sending, false)
        }
        if (message.sentStatus == Message.SentStatus.FAILED) {
            holder.setVisible(R.id.iv_send_fail, true)
        } else {
            holder.setVisible(R.id.iv_send_fail, false)
        }
        val view = holder.getView<ImageView>(R.id.iv_head_portrait)
        // Loads thumUri rather than the full image. The cast throws if the content is not an
        // ImageMessage.
        Glide.with(context).load((uiMessage.content as ImageMessage).thumUri).into(holder.getView<ImageView>(R.id.iv_message))
        // A null userInfo gives Glide a null model, so the portrait view falls back to whatever
        // Glide shows for a null load.
        Glide.with(context).load(uiMessage.userInfo?.portraitUri).into(view)
    }
}
