/*
 * Binds an incoming image row: an optional timestamp header, the image's thumbnail and the
 * sender's avatar, both loaded asynchronously by Glide into their views.
 */
package com.telbemex.kotlin.ui.adapter.viewholder

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R

import io.rong.imkit.model.UIMessage
import io.rong.imkit.utils.RongDateUtils
import io.rong.message.ImageMessage

class ReceiveImageMessageHolder : BaseHolder {

    override fun getLayoutId(): Int {
        return R.layout.holder_receive_img_message
    }

    override fun bindView(context: Context, holder: BaseViewHolder, uiMessage: UIMessage, preUIMessage: UIMessage?) {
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
        var ivHead=holder.getView<ImageView>(R.id.iv_head)
        // The content must be an ImageMessage, or the cast throws. The thumbnail URI is loaded
        // here, not the full image.
        Glide.with(context).load((uiMessage.content as ImageMessage).thumUri).into(holder.getView<ImageView>(R.id.iv_message))
        // When userInfo is null, Glide is given a null model for the avatar view.
        Glide.with(context).load(uiMessage.userInfo?.portraitUri).into(ivHead)
    }
}
