/*
 * Lists tagged shows as image cards. Each row loads coverUrl with Glide, shows the star value as
 * the score and opens PlayActivity when tapped. The rows list is read in place by getItemCount and
 * onBindViewHolder and is swapped by setDatas.
 */
package com.telbemex.kotlin.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView
import com.telbemex.R
import com.telbemex.bean.getTagShowList
import com.telbemex.mvp.ui.activity.PlayActivity

class MainSearchAdapter(context: Context?, private var rows: MutableList<getTagShowList>) :
    RecyclerView.Adapter<MainSearchAdapter.MyHolder>() {

    private var mContext: Context? = context

    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_bitmap = view.findViewById<PorterShapeImageView>(R.id.iv_bitmap)
        val tv_score = view.findViewById<TextView>(R.id.tv_score)
        val tv_label = view.findViewById<TextView>(R.id.tv_label)
        val ll = view.findViewById<LinearLayout>(R.id.ll)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.main_three_img_scrollimg_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // With a null context the cover is not loaded, but the score text is still bound.
        mContext?.let { Glide.with(it).load(rows[position].coverUrl).into(holder.iv_bitmap) }
        holder.tv_score.text = rows[position].star

        // The listener keeps the position from bind time and passes that row's showOpenId under
        // the "linkvalue" extra. Starting the activity needs a non-null mContext.
        holder.ll.setOnClickListener {
            var intent = Intent(mContext, PlayActivity::class.java);
            intent.putExtra("linkvalue", rows[position].showOpenId);
            mContext!!.startActivity(intent);
        }
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    /**
     * Replaces only the reference, so the caller must notify the RecyclerView before the rows
     * redraw.
     */
    public fun setDatas(row: MutableList<getTagShowList>) {
        this.rows = row
    }

}
