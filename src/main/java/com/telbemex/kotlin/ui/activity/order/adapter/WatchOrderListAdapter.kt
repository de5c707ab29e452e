/*
 * A RecyclerView adapter for companion orders. Each row shows the other party's avatar and
 * nickname, the order status as a label, the creation time and the amount in coins. A tap opens
 * WatchOrderDetailActivity with the row's orderNum. The adapter holds a reference to the caller's
 * list, and setData swaps that reference.
 */
package com.telbemex.kotlin.ui.activity.order.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telbemex.R
import com.telbemex.kotlin.bean.WatchOrderListRowsBean
import com.telbemex.kotlin.ui.activity.order.WatchOrderDetailActivity

/**
 * The companion orders list: the other party, the order's state, when it was placed and its amount.
 * A tap opens the order's detail.
 */
class WatchOrderListAdapter(private var rows: MutableList<WatchOrderListRowsBean>, private val context: Context) :
        RecyclerView.Adapter<WatchOrderListAdapter.MyHolder>() {

    /**
     * Only replaces the list reference; no change notification is sent here.
     */
    fun setData(rows: MutableList<WatchOrderListRowsBean>) {
        this.rows = rows
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_watch_order_list, parent, false))
    }

    /**
     * A new click listener is set on every bind, replacing the old one, so a recycled view always
     * opens the order it now shows.
     */
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val row = rows[position]
        Glide.with(context).load(row.avatarurl).into(holder.ivAvatar)
        holder.tvNickname.text = row.nickname
        holder.tvStatus.text = statusText(row.status)
        holder.tvTime.text = row.gmtCreate
        // The amount is shown with the coin unit attached, so "30" displays as "30蛙币".
        holder.tvMoney.text = row.money + "蛙币"
        holder.itemView.setOnClickListener {
            val intent = Intent(context, WatchOrderDetailActivity::class.java)
            intent.putExtra("orderNum", row.orderNum)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    /**
     * Matching ignores case, so "Serving" and "SERVING" both map to 服务中. A status not in the list
     * is shown as it came. The key "wating" is matched exactly as written.
     */
    private fun statusText(status: String): String {
        return when (status.toLowerCase()) {
            "wating" -> "待接单"
            "serving" -> "服务中"
            "refused" -> "拒绝接单"
            "refunding" -> "申请退款"
            "refusedrefund" -> "拒绝退款"
            "evaluate" -> "待评价"
            "completed" -> "已完成"
            "cancel" -> "已取消"
            "refund" -> "已退款"
            else -> status
        }
    }

    /**
     * Each view is looked up once when the holder is created and then reused on every bind.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: ImageView = itemView.findViewById(R.id.iv_avatar)
        val tvNickname: TextView = itemView.findViewById(R.id.tv_nickname)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val tvMoney: TextView = itemView.findViewById(R.id.tv_money)
    }
}
