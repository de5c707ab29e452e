/*
 * Loads feed images with Glide into square cells whose size depends on how many images the whole
 * list holds.
 */
package com.telbemex.kotlin.ui.adapter

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R
import com.telbemex.kotlin.bean.Img

import me.jessyan.autosize.utils.AutoSizeUtils

class FeedImageAdapter : BaseQuickAdapter<Img, BaseViewHolder>(R.layout.adapter_feed_img) {
    override fun convert(holder: BaseViewHolder, item: Img) {
        val view = holder.getView<ImageView>(R.id.iv_feed)
        // This cast requires the iv_feed view to sit directly inside a ConstraintLayout.
        val params = view.layoutParams as ConstraintLayout.LayoutParams;
        // data.size is the size of the whole list, not the row position. One image gives 270dp,
        // two or four give 127dp, and three, five or more give 85dp, each converted to pixels by
        // AutoSizeUtils.
        when (data.size) {
            1 -> {
                params.width = AutoSizeUtils.dp2px(context, 270F)
                params.height = AutoSizeUtils.dp2px(context, 270F)
            }
            2, 4 -> {
                params.width = AutoSizeUtils.dp2px(context, 127F)
                params.height = AutoSizeUtils.dp2px(context, 127F)
            }
            else -> {
                params.width = AutoSizeUtils.dp2px(context, 85F)
                params.height = AutoSizeUtils.dp2px(context, 85F)
            }
        }
        view.layoutParams = params;
        Glide.with(context).load(item.imgUrl).into(view)
    }
}
