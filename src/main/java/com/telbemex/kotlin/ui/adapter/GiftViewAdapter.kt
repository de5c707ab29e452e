/*
 * Binds GiftItem rows with the name, the price followed by a fixed unit suffix, and an icon loaded
 * with Glide.
 */
package com.telbemex.kotlin.ui.adapter

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R
import com.telbemex.kotlin.bean.GiftItem

class GiftViewAdapter : BaseQuickAdapter<GiftItem, BaseViewHolder>(R.layout.adapter_gift_item) {
    override fun convert(holder: BaseViewHolder, item: GiftItem) {
        holder.setText(R.id.tv_gift_name, item.name)
        holder.setText(R.id.tv_gift_price, "${item.price}蛙币")
        val view = holder.getView<ImageView>(R.id.iv_gift)
        // Because the background is reset on every bind, a reused holder starts from the
        // transparent background whatever was set on it before.
        holder.getView<View>(R.id.ll_gift_root).setBackgroundResource(R.color.colorTrans)
        Glide.with(context).load(item.url).into(view)
    }
}
