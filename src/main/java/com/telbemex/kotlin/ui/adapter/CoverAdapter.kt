/*
 * Binds CoverBeanRow images into adapter_cover rows, using one fallback drawable both while
 * loading and on failure. It shows a selection overlay when the item is marked selected.
 */
package com.telbemex.kotlin.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R
import com.telbemex.kotlin.bean.CoverBeanRow

class CoverAdapter: BaseQuickAdapter<CoverBeanRow, BaseViewHolder>(R.layout.adapter_cover) {
    override fun convert(holder: BaseViewHolder, item: CoverBeanRow) {
        val view = holder.getView<ImageView>(R.id.iv_cover);
        Glide.with(context).load(item.url).placeholder(R.mipmap.bitmap_two_seizeaseat).error(R.mipmap.bitmap_two_seizeaseat).into(view);
        // Both branches set the overlay's visibility because holders are reused between items.
        if (item.isSelect) {
            holder.setVisible(R.id.iv_cover_select, true)
        }else {
            holder.setVisible(R.id.iv_cover_select, false)
        }
    }
}
