/*
 * Shows a row of tag labels with one highlighted at a time, tracked in select as 1/0 flags at the
 * same index as rows. Tapping a label moves the highlight to it. It then posts a MainSearchEvent
 * with the tag's id, its key and the index given at construction, and redraws every row.
 */
package com.telbemex.kotlin.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telbemex.R
import com.telbemex.bean.tagCountryzbean
import com.telbemex.event.MainSearchEvent

import org.greenrobot.eventbus.EventBus

class MainSearchLableViewAdapter(context: Context?, private var rows: MutableList<tagCountryzbean>, index: Int) : RecyclerView.Adapter<MainSearchLableViewAdapter.MyHolder>() {

    private var mContext: Context? = context
    private var tag = index;
    var select: MutableList<Int> = arrayListOf();

    /**
     * Flags the first entry 1 and the rest 0. An empty rows leaves select empty, so nothing is
     * highlighted.
     */
    init {
        for (i in rows.indices) {
            if (i == 0) {
                select.add(1);
            }else {
                select.add(0);
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_main_search_lable, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        if (select[position] == 1) {
            holder.tv.setBackgroundResource(R.drawable.bg_round5_gray1a1a1a);
            holder.tv.setTextColor(Color.parseColor("#95e6de"));
        }else{
            holder.tv.setBackgroundResource(0);
            holder.tv.setTextColor(Color.parseColor("#999999"));
        }
        holder.tv.text = rows[position].tagValue;
        holder.tv.setOnClickListener {
            // For example, with three labels and a tap on position 2, select becomes [0, 0, 1].
            for (i in select.indices) {
                if (i == position) {
                    select[i] = 1;
                }else {
                    select[i] = 0;
                }
            }
            EventBus.getDefault().post(MainSearchEvent(rows[position].tagValueId, tag, rows[position].key))
            // A full refresh is needed because the previously highlighted row, wherever it is,
            // must also be redrawn without its highlight.
            notifyDataSetChanged();
        }
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    /**
     * Swaps rows without resizing select. Call reView afterwards to rebuild the flags for the new
     * size, because onBindViewHolder reads select by position.
     */
    public fun setDatas(row: MutableList<tagCountryzbean>) {
        this.rows = row
    }

    public fun reView(){
        select.clear();
        for (i in rows.indices) {
            if (i == 0) {
                select.add(1);
            }else {
                select.add(0);
            }
        }
        notifyDataSetChanged();
    }

    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv = view.findViewById<TextView>(R.id.tv);
    }

}
