/*
 * Binds a chat row with an optional timestamp header, the sender's avatar and a tappable label
 * that opens the order list screen. Whether the time header shows depends on this message's send
 * time compared with the previous message's. Each bind replaces the click handler.
 */
package com.telbemex.kotlin.ui.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R
import com.telbemex.kotlin.ui.activity.order.WatchOrderListActivity

import io.rong.imkit.model.UIMessage
import io.rong.imkit.utils.RongDateUtils

class EnterPeiOrderListHolder : BaseHolder {
    override fun getLayoutId(): Int {
        return R.layout.holder_enter_peiorder_list
    }

    override fun bindView(context: Context, holder: BaseViewHolder, uiMessage: UIMessage, preUIMessage: UIMessage?) {
       // The timestamp shows for the first message, which has no predecessor, or when
       // isShowChatTime, given both send times and the 300 threshold, returns true. Otherwise it
       // is gone.
       if (null != preUIMessage && !RongDateUtils.isShowChatTime(uiMessage.sentTime,
                preUIMessage.sentTime,
                300)
        ) {
            holder.setGone(R.id.tv_time, true)
        } else {
            holder.setVisible(R.id.tv_time, true)
            holder.setText(R.id.tv_time,
                RongDateUtils.getConversationFormatDate(uiMessage.sentTime, context)
            )
        }
        holder.getView<TextView>(R.id.tv_ender).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                var intent = Intent(context, WatchOrderListActivity::class.java)
                // The order list screen receives the extra "type" as the string "1", not as an
                // integer.
                intent.putExtra("type","1")
                context.startActivity(intent)
            }

        })
        Glide.with(context).load(uiMessage.userInfo?.portraitUri).into(holder.getView<ImageView>(R.id.iv_head1))
    }


}
