/*
 * Supplies RecyclerView rows, inflated from the order-bell layout, with one row per
 * WatchListUserBean entry. The holder looks up the time and amount text views once per inflated
 * row.
 */
package com.telbemex.kotlin.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telbemex.R
import com.telbemex.bean.WatchListUserBean

class WatchOrderBellAdapter(context: Context?, rows: List<WatchListUserBean>)
    : RecyclerView.Adapter<WatchOrderBellAdapter.MyHolder>()
{
    private var mContext: Context? = context
    private var rows: List<WatchListUserBean>? = rows
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder
    {
        val viewHolder = LayoutInflater.from(parent.context).inflate(R.layout.adapter_watch_order_bell,parent,false)
        return MyHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int)
    {

    }

    /**
     * Swaps the list used by getItemCount without notifying the adapter, so the caller must
     * refresh the view.
     */
    fun setData(rows:List<WatchListUserBean>)
    {
        this.rows = rows
    }

    override fun getItemCount(): Int
    {
        // The count follows rows, as last set by the constructor or setData.
        return rows?.size ?: 0
    }

    class MyHolder(view : View) : RecyclerView.ViewHolder(view)
    {
        val tv_bell_time : TextView = view.findViewById(R.id.tv_bell_time)
        val tv_bell_amount : TextView = view.findViewById(R.id.tv_bell_amount)
    }
}
