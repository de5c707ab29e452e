/*
 * Binds live room users to gift recipient avatars, marking the room owner and any user picked as a
 * gift target. BaseQuickAdapter inflates adapter_gift_user_item and calls convert for each item.
 */
package com.telbemex.kotlin.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R
import com.telbemex.bean.LiveRoomUserBean

class VipGiftUserListAdapter :
    BaseQuickAdapter<LiveRoomUserBean, BaseViewHolder>(R.layout.adapter_gift_user_item) {


    override fun convert(holder: BaseViewHolder, item: LiveRoomUserBean) {
        Glide.with(context).load(item.getAvatarurl()).into(holder.getView<ImageView>(R.id.iv_head))
        // setVisible(false) makes a mark invisible but keeps its space, so every cell keeps the
        // same size.
        if (item.isOwner()) {
            holder.setVisible(R.id.iv_owner_mark, true)
        } else {
            holder.setVisible(R.id.iv_owner_mark, false)
        }
        if (item.isGiftSelect()) {
            holder.setVisible(R.id.iv_select, true)
        } else {
            holder.setVisible(R.id.iv_select, false)

        }

    }
}
