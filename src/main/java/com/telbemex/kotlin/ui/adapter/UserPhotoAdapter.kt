/*
 * Shows user photos in a list, loading each imgPath into iv_user_photo with Glide.
 */
package com.telbemex.kotlin.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R
import com.telbemex.kotlin.bean.UserPhotoBeanRow

class UserPhotoAdapter : BaseQuickAdapter<UserPhotoBeanRow, BaseViewHolder>(R.layout.adapter_user_photo) {
    override fun convert(holder: BaseViewHolder, item: UserPhotoBeanRow) {
        val view = holder.getView<ImageView>(R.id.iv_user_photo);
        // The placeholder and the error image are the same drawable, so a failed load looks the
        // same as one still in progress.
        Glide.with(context).load(item.imgPath).placeholder(R.mipmap.bitmap_three_seizeaseat).error(R.mipmap.bitmap_three_seizeaseat).into(view);
    }
}
