/*
 * Shows system chat items in a RecyclerView. Each row inflates adapter_chat_system_list, loads the
 * item's url image with Glide and fills in the title, time and message text. The list is held by
 * reference in rows: setData swaps it, and getItemCount and onBindViewHolder read it.
 */
package com.telbemex.kotlin.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.siyamed.shapeimageview.RoundedImageView
import com.telbemex.R
import com.telbemex.bean.SystemChatItem

class ChatSystemListAdapter(context: Context?, var rows: MutableList<SystemChatItem>): RecyclerView.Adapter<ChatSystemListAdapter.MyHolder>() {
    var mContext = context;

    class MyHolder(view: View): RecyclerView.ViewHolder(view) {
        val tv_title = view.findViewById<TextView>(com.telbemex.R.id.tv_title)
        val tv_time = view.findViewById<TextView>(com.telbemex.R.id.tv_time)
        val iv = view.findViewById<RoundedImageView>(com.telbemex.R.id.iv)
        val tv_subtitle = view.findViewById<TextView>(com.telbemex.R.id.tv_subtitle)
    }

    /**
     * Only replaces the list reference and does not notify the RecyclerView, so the caller has to
     * trigger a refresh afterwards.
     */
    fun setData(row: MutableList<SystemChatItem>) {
        this.rows = row
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_chat_system_list, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // When the context is null the image load is skipped, but the three text fields below are
        // still bound.
        mContext?.let { Glide.with(it).load(rows[position].url).into(holder.iv) };
        holder.tv_time.text = rows[position].createTime;
        holder.tv_title.text = rows[position].title;
        holder.tv_subtitle.text = rows[position].message;
    }

    override fun getItemCount(): Int {
        return rows.size;
    }
}
