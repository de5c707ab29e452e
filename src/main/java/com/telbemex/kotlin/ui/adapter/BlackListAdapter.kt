/*
 * Binds blocked-user rows to the same item layout the fans list uses, filling in the avatar,
 * nickname, age and a sex badge, and hiding that layout's follow button.
 */
package com.telbemex.kotlin.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R
import com.telbemex.bean.BlackListRowsBean

class BlackListAdapter : BaseQuickAdapter<BlackListRowsBean, BaseViewHolder>(R.layout.fg_chat_fans_list_item){
    /**
     * Ages arrive as decimal strings, so splitting on the literal "." and keeping the first piece
     * turns "23.0" into "23". A value with no dot comes back whole as that first piece.
     */
    override fun convert(holder: BaseViewHolder, item: BlackListRowsBean) {
        try {
            val split = item.age.split(".")
            holder.getView<TextView>(R.id.tv_age).text = split[0]
        } catch (e: Exception) {
            holder.getView<TextView>(R.id.tv_age).text = item.age
        }
        // The shared layout's follow button does nothing in this list, so it is hidden on every
        // bind.
        holder.getView<TextView>(R.id.tv_redio).visibility = View.GONE
        Glide.with(context).load(item.avatarurl).into(
            holder.getView<ImageView>(R.id.iv_head)
        )
        holder.getView<TextView>(R.id.tv_name).text = item.nickname
        // Any sex value other than "1.0" or "2.0" clears the badge views.
        if ("1.0" == item.sex) {
            // Each branch sets both badge views, so a recycled holder never keeps the previous
            // row's colour or icon.
            holder.getView<RelativeLayout>(R.id.rl_sex).setBackgroundResource(R.drawable.bg_round10_blue529cfa)
            holder.getView<ImageView>(R.id.iv_sex).setBackgroundResource(R.mipmap.chat_man)
        } else if ("2.0" == item.sex) {
            holder.getView<RelativeLayout>(R.id.rl_sex).setBackgroundResource(R.drawable.bg_round10_redff6c84)
            holder.getView<ImageView>(R.id.iv_sex).setBackgroundResource(R.mipmap.chat_woman)
        } else {
            holder.getView<RelativeLayout>(R.id.rl_sex).setBackgroundResource(0)
            holder.getView<ImageView>(R.id.iv_sex).setBackgroundResource(0)
        }
    }

}
