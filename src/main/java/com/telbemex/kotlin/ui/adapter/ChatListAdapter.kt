package com.telbemex.kotlin.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R
import com.telbemex.bean.QWUIConversation
import com.telbemex.im.message.PrivatePeiOrderTypeMsg
import com.telbemex.kotlin.ui.widget.NoticeUnReadCountView
import com.telbemex.kotlin.utils.MessageTimeFormat

import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.InformationNotificationMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

class ChatListAdapter : BaseQuickAdapter<QWUIConversation, BaseViewHolder>(R.layout.adapter_chat_list) {

    var mCheckPosition = -1

    override fun convert(holder: BaseViewHolder, item: QWUIConversation) { //设置分割线的显隐
        // itemCount includes header and footer views, so the divider is hidden on the final
        // adapter slot.
        if (holder.getAdapterPosition() == itemCount - 1) {
            holder.setGone(R.id.iv_divider, true)
        } else {
            holder.setGone(R.id.iv_divider, false)
        } //Item的选中、未选中状态样式控制
        val layoutView = holder.getView<View>(R.id.cl_root)
        // mCheckPosition is a data index, so the header count is subtracted before comparing. A
        // value of -1 matches no row.
        if (mCheckPosition == holder.getAdapterPosition() - headerLayoutCount) {
            layoutView.setBackgroundColor(Color.parseColor("#1a1a1a"))
        } else {
            layoutView.setBackgroundResource(R.drawable.bg_chat_list_item)
        } //会话标题和头像
        holder.setText(R.id.tv_name, item.getUIConversationTitle())
        Glide.with(context).load(item.getIconUrl()).into(holder.getView<ImageView>(R.id.iv_head)) //时间
        holder.setText(R.id.tv_last_time, MessageTimeFormat.formatString(item.getUIConversationTime()))

        //未读消息数
        val unreadCountView = holder.getView<NoticeUnReadCountView>(R.id.notice_unread_count_view)
        // A zero or negative count hides the badge.
        if (item.getUnReadMessageCount() > 0) {
            unreadCountView.setNoticeNum(item.getUnReadMessageCount())
            unreadCountView.visibility = View.VISIBLE //布局显隐

        } else {
            unreadCountView.visibility = View.GONE
        } //消息已读状态
        when (item.getReceivedStatus().isRead()) {
            false -> {
                when (item.getReceivedStatus().isRetrieved()) {
                    false -> {
                        // The last message is highlighted white only when it is unread, not
                        // retrieved, and sent by someone other than the current user. Every other
                        // case is gray.
                        if (item.getConversationSenderId() != RongIM.getInstance().getCurrentUserId()){
                            //未读
                            holder.getView<TextView>(R.id.tv_last_message).setTextColor(Color.parseColor("#FFFFFF"))
                        }else{
                            holder.getView<TextView>(R.id.tv_last_message).setTextColor(Color.parseColor("#666666"))
                        }

                    }
                    true -> {

                        holder.getView<TextView>(R.id.tv_last_message).setTextColor(Color.parseColor("#666666"))
                    }
                }
            }
            true -> {
                //已读
                holder.getView<TextView>(R.id.tv_last_message).setTextColor(Color.parseColor("#666666"))
            }
        } //发送消息状态
        if (item.getMessageContent() != null) {
            // The status icon shows only while sending or after a failure, and is hidden for any
            // other state.
            when (item.getSentStatus()) {
                Message.SentStatus.SENDING -> {
                    holder.setVisible(R.id.send_status, true)
                    holder.setImageResource(R.id.send_status, R.mipmap.ic_message_list_sending)
                }
                Message.SentStatus.FAILED -> {
                    holder.setVisible(R.id.send_status, true)
                    holder.setImageResource(R.id.send_status, R.mipmap.ic_message_send_fail)

                }
                else -> {
                    holder.setGone(R.id.send_status, true)
                }
            }
        }
        val messageContent = item.getMessageContent()


        if (messageContent != null) {
            when (messageContent) {
                is VoiceMessage -> {
                    holder.setText(R.id.tv_last_message, item.getConversationContent())

                }
                is ImageMessage -> {
                    holder.setText(R.id.tv_last_message, "[图片]")
                }

                is TextMessage -> {
                    holder.setText(R.id.tv_last_message, messageContent.content)
                }
                is InformationNotificationMessage -> {
                    holder.setText(R.id.tv_last_message, messageContent.message)
                    // Notification messages never show a send status, even when one was set above.
                    holder.setGone(R.id.send_status, true)
                }
                is PrivatePeiOrderTypeMsg -> {
                    when (messageContent.extra) {
                        "ChatRoomInvite" -> {
                            holder.setText(R.id.tv_last_message, "[邀请]")
                        }
                        "EnterPeiOrderList" -> {
                            holder.setText(R.id.tv_last_message, "[订单]")
                        }
                    }
                }

            }
        } else {
            // A conversation without message content shows an empty preview and no status icon.
            holder.setText(R.id.tv_last_message, "")
            holder.setGone(R.id.send_status, true)
        }
    }

    /**
     * 列表中查找会话所在条目的 position
     */
    fun findPosition(type: Conversation.ConversationType, targetId: String): Int {

        // Returns -1 when no row matches both the conversation type and the target id.
        var i = itemCount - 1
        while (i-- > 0) {
            if (getItem(i).getConversationType() === type && getItem(i).getConversationTargetId() == targetId) {
                return i
            }
        }
        return -1
    }

    /**
     * Only stores the index. The highlight changes when rows are next bound.
     */
    fun setCheckPosition(position: Int) {
        mCheckPosition = position
    }
}
