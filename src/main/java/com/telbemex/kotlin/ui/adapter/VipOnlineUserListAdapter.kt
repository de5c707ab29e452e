/*
 * Binds live room users to rows with avatar, name, age, sex badge, owner and mute marks, and a mic
 * label shown only to the owner. The caller sets isOwner to say whether the viewer owns the room.
 * Because convert reads that flag for every row, changing it takes effect only after the list is
 * refreshed.
 */
package com.telbemex.kotlin.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R
import com.telbemex.bean.LiveRoomUserBean

class VipOnlineUserListAdapter :
    BaseQuickAdapter<LiveRoomUserBean, BaseViewHolder>(R.layout.fg_vip_online_user_list_item) {
    /**
     * When true, every non-owner row shows the mic status label; when false, the label is gone
     * from every row.
     */
    var isOwner = false

    override fun convert(holder: BaseViewHolder, item: LiveRoomUserBean) {
        // Same age trimming as the fan list: "23.0" becomes "23".
        try {
            val age = item.getAge()
            val arrayList = ArrayList<String>()
            age.split(".").forEach { arrayList.add(it) }
            holder.setText(R.id.tv_age, arrayList[0]);
        } catch (e: Exception) {
            holder.setText(R.id.tv_age, item.getAge());
        }
        Glide.with(context).load(item.getAvatarurl()).into(holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_name, item.getNickname())
        // Sex is an integer here: 1 gives the blue man badge and 2 the red woman badge.
        if (item.getSex() == 1) {
            holder.getView<RelativeLayout>(R.id.rl_sex)
                .setBackgroundResource(R.drawable.bg_round10_blue529cfa)
            holder.getView<ImageView>(R.id.iv_sex).setBackgroundResource(R.mipmap.chat_man)
        } else if (item.getSex() == 2) {
            holder.getView<RelativeLayout>(R.id.rl_sex)
                .setBackgroundResource(R.drawable.bg_round10_redff6c84)
            holder.getView<ImageView>(R.id.iv_sex).setBackgroundResource(R.mipmap.chat_woman)
        }
        if (item.isOwner()) {
            holder.setVisible(R.id.iv_owner_mark, true)
        } else {
            holder.setGone(R.id.iv_owner_mark, true)
        }
        // A muted user gets both the mute mark and the iv_select mark; otherwise setGone removes
        // both from the layout.
        if (item.isMuted()) {
            holder.setVisible(R.id.iv_mute_mark, true)
            holder.setVisible(R.id.iv_select, true)
        } else {
            holder.setGone(R.id.iv_mute_mark, true)
            holder.setGone(R.id.iv_select, true)
        }
        // The label reads "On mic" in grey or "Invite to mic" in teal; no click handler is
        // attached here.
        if (isOwner && !item.isOwner()) {
            holder.getView<TextView>(R.id.tv_redio).visibility = View.VISIBLE
            if (item.isUpMic()) {
                holder.getView<TextView>(R.id.tv_redio).text = "已上麦"
                holder.getView<TextView>(R.id.tv_redio).setTextColor(Color.parseColor("#999999"))
                holder.getView<TextView>(R.id.tv_redio)
                    .setBackgroundResource(R.drawable.bg_round12_gray1a1a1a)

            } else {
                holder.getView<TextView>(R.id.tv_redio).text = "邀请上麦"
                holder.getView<TextView>(R.id.tv_redio).setTextColor(Color.parseColor("#95E6DE"))
                holder.getView<TextView>(R.id.tv_redio)
                    .setBackgroundResource(R.drawable.bg_round12_gray1a1a1a)
            }
        } else {
            holder.getView<TextView>(R.id.tv_redio).visibility = View.GONE
        }


    }
}
