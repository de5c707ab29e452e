package com.telbemex.kotlin.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R
import com.telbemex.kotlin.bean.FeedBeanRow
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * The feed timeline: one row a post, its day on the time line ("07\n03月", like the header), its text
 * and its pictures in a grid of FeedImageAdapter (1 column for one picture, 2 for two or four, else 3).
 */
class FeedAdapter : BaseQuickAdapter<FeedBeanRow, BaseViewHolder>(R.layout.adapter_feed) {
    override fun convert(holder: BaseViewHolder, item: FeedBeanRow) {
        holder.setText(R.id.tv_day, formatDay(item.gmtCreate))
        holder.setText(R.id.tv_title, item.title)
        val rvImg = holder.getView<RecyclerView>(R.id.rv_img)
        val spanCount = when (item.imgList.size) {
            1 -> 1
            2, 4 -> 2
            else -> 3
        }
        rvImg.layoutManager = GridLayoutManager(context, spanCount)
        val imageAdapter = FeedImageAdapter()
        rvImg.adapter = imageAdapter
        imageAdapter.setList(item.imgList)
    }

    private fun formatDay(gmtCreate: String): String {
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(gmtCreate)!!
            SimpleDateFormat("dd").format(date) + "\n" + SimpleDateFormat("MM").format(date) + "月"
        } catch (e: ParseException) {
            gmtCreate
        }
    }
}
