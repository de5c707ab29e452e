/*
 * Picks a row layout for each chat message and hands the binding to one matching holder object.
 * The delegate's getItemType maps each UIMessage to a holder's layout id. That id is registered as
 * both the view type and the layout, so the framework inflates that layout. convert then matches
 * holder.itemViewType against the same ids and calls that holder's bindView with the message and
 * the one before it. The holders are created once per adapter and shared by every row, and two
 * helpers find positions by send time or by message id.
 */
package com.telbemex.kotlin.ui.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.telbemex.bean.InviteBean
import com.telbemex.im.message.PrivatePeiOrderTypeMsg
import com.telbemex.kotlin.ui.adapter.viewholder.EnterPeiOrderListHolder
import com.telbemex.kotlin.ui.adapter.viewholder.InformationNotificationMessageHolder
import com.telbemex.kotlin.ui.adapter.viewholder.NoMessageHolder
import com.telbemex.kotlin.ui.adapter.viewholder.OrderTipsMessageHolder
import com.telbemex.kotlin.ui.adapter.viewholder.ReceiveImageMessageHolder
import com.telbemex.kotlin.ui.adapter.viewholder.ReceiveInviteRoomHolder
import com.telbemex.kotlin.ui.adapter.viewholder.ReceivePeiOrderStateType
import com.telbemex.kotlin.ui.adapter.viewholder.ReceiveTextMessageHolder
import com.telbemex.kotlin.ui.adapter.viewholder.ReceiveVoiceMessageHolder
import com.telbemex.kotlin.ui.adapter.viewholder.SendImageMessageHolder
import com.telbemex.kotlin.ui.adapter.viewholder.SendTextMessageHolder
import com.telbemex.kotlin.ui.adapter.viewholder.SendVoiceMessageHolder
import io.rong.imkit.model.UIMessage
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.InformationNotificationMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

class ChatMessageAdapter : BaseDelegateMultiAdapter<UIMessage, BaseViewHolder>() {
    /**
     * Each holder's getLayoutId doubles as its view type key, so the ids must differ between
     * holders; convert runs the first when branch whose id matches, and a shared id would send
     * rows to the wrong holder.
     */
    private val noMessageHolder = NoMessageHolder()
    private val receiveTextMessageHolder = ReceiveTextMessageHolder()
    private val receiveImageMessageHolder = ReceiveImageMessageHolder()
    private val receiveVoiceMessageHolder = ReceiveVoiceMessageHolder()
    private val sendTextMessageHolder = SendTextMessageHolder()
    private val sendImageMessageHolder = SendImageMessageHolder()
    private val sendVoiceMessageHolder = SendVoiceMessageHolder()
    private val informationNotificationMessageHolder = InformationNotificationMessageHolder()
    private val receivePeiOrderStateType = ReceivePeiOrderStateType()
    private val orderTipsMessageHolder = OrderTipsMessageHolder()
    private val enterPeiOrderListHolder = EnterPeiOrderListHolder()
    private val receiveInviteRoomHolder = ReceiveInviteRoomHolder()

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<UIMessage>() {
            override fun getItemType(data: List<UIMessage>, position: Int): Int {
                val content =data[position]?.content
                // Custom order messages are checked before direction, so invite and enter-list
                // rows use the same layout whether sent or received; any other extra value falls
                // through to the direction checks below, where no branch matches it and it gets
                // the empty layout.
                if (content is PrivatePeiOrderTypeMsg){
                    val privatePeiOrderTypeMsg = data[position]?.content as PrivatePeiOrderTypeMsg
                    when(privatePeiOrderTypeMsg.extra){
                        "ChatRoomInvite"->{
                            // The parsed bean is used only to decide validity: a
                            // JsonParseException becomes null and the row falls back to
                            // noMessageHolder's layout instead of throwing out of getItemType.
                            val inviteBean = try {
                                Gson().fromJson(privatePeiOrderTypeMsg.content, InviteBean::class.java)
                            } catch (e: JsonParseException) {
                                null
                            }
                            if (inviteBean==null)
                                return noMessageHolder.getLayoutId()
                            return receiveInviteRoomHolder.getLayoutId()
                        }
                        "EnterPeiOrderList"->{
                            return enterPeiOrderListHolder.getLayoutId()
                        }
                    }
                }
                // 根据 data[position] 返回对应的 type 字段
                if (data[position]!!.messageDirection == Message.MessageDirection.RECEIVE) {// 接收消息
                    return when (data[position]!!.content) {
                        is TextMessage -> {
                            val textMessage = data[position]!!.content as TextMessage
                            if ("orderTips" == textMessage.extra) {
                                return orderTipsMessageHolder.getLayoutId()
                            }
                            receiveTextMessageHolder.getLayoutId()
                        }
                        is ImageMessage -> {
                            receiveImageMessageHolder.getLayoutId()
                        }
                        is VoiceMessage -> receiveVoiceMessageHolder.getLayoutId()
                        else -> noMessageHolder.getLayoutId()
                    }
                }
                // 发送消息
                return when (data[position]!!.content) {
                    is TextMessage -> {
                        // The orderTips check comes before the plain sent-text layout, so tagged
                        // text looks the same in both directions.
                        val textMessage = data[position]!!.content as TextMessage
                        if ("orderTips" == textMessage.extra) {
                            return orderTipsMessageHolder.getLayoutId()
                        }
                        sendTextMessageHolder.getLayoutId()
                    }
                    is ImageMessage -> {
                        sendImageMessageHolder.getLayoutId()
                    }
                    is VoiceMessage -> sendVoiceMessageHolder.getLayoutId()
                    is InformationNotificationMessage -> informationNotificationMessageHolder.getLayoutId()
                    else -> noMessageHolder.getLayoutId()
                }
            }
        }.apply {
            // Each type is registered with its layout id as both key and layout resource, so the
            // value getItemType returns directly names the layout to inflate; a type returned
            // there but not registered here would have no layout.
            addItemType(receiveTextMessageHolder.getLayoutId(), receiveTextMessageHolder.getLayoutId())
                    .addItemType(receiveImageMessageHolder.getLayoutId(), receiveImageMessageHolder.getLayoutId())
                    .addItemType(receiveVoiceMessageHolder.getLayoutId(), receiveVoiceMessageHolder.getLayoutId())
                    .addItemType(sendTextMessageHolder.getLayoutId(), sendTextMessageHolder.getLayoutId())
                    .addItemType(sendImageMessageHolder.getLayoutId(), sendImageMessageHolder.getLayoutId())
                    .addItemType(sendVoiceMessageHolder.getLayoutId(), sendVoiceMessageHolder.getLayoutId())
                    .addItemType(informationNotificationMessageHolder.getLayoutId(), informationNotificationMessageHolder.getLayoutId())
                    .addItemType(orderTipsMessageHolder.getLayoutId(), orderTipsMessageHolder.getLayoutId())
                    .addItemType(enterPeiOrderListHolder.getLayoutId(), enterPeiOrderListHolder.getLayoutId())
                    .addItemType(receiveInviteRoomHolder.getLayoutId(),receiveInviteRoomHolder.getLayoutId())
                    .addItemType(noMessageHolder.getLayoutId(), noMessageHolder.getLayoutId())
        })
    }

    /**
     * Binding depends on the view type chosen in getItemType, not on a second look at the content,
     * so the two mappings must stay in step.
     */
    override fun convert(holder: BaseViewHolder, item: UIMessage) {
        var preMessage: UIMessage? = null
        // The row at position 0 has no predecessor, so preMessage stays null there; otherwise it
        // is the item just above in data, which each holder receives alongside the current item.
        if (holder.adapterPosition - 1 >= 0) {
            preMessage = this.data[holder.adapterPosition - 1]
        }

        // The branches compare against the same getLayoutId values registered in init; an
        // unmatched type goes to noMessageHolder.
        when (holder.itemViewType) {
            this.receiveTextMessageHolder.getLayoutId() -> {// 接收的文本消息
                this.receiveTextMessageHolder.bindView(this.context, holder, item, preMessage)
            }
            this.receiveImageMessageHolder.getLayoutId() -> {// 接收的图片消息
                this.receiveImageMessageHolder.bindView(this.context, holder, item, preMessage)
            }
            this.receiveVoiceMessageHolder.getLayoutId() -> {// 接收的语音消息
                this.receiveVoiceMessageHolder.bindView(this.context, holder, item, preMessage)
            }
            this.sendImageMessageHolder.getLayoutId() -> { // 发送的图片消息
                this.sendImageMessageHolder.bindView(this.context, holder, item, preMessage)
            }
            this.sendTextMessageHolder.getLayoutId() -> {// 发送的文本消息
                this.sendTextMessageHolder.bindView(this.context, holder, item, preMessage)
            }
            this.sendVoiceMessageHolder.getLayoutId() -> {// 发送的语音消息
                this.sendVoiceMessageHolder.bindView(this.context, holder, item, preMessage)
            }
            this.informationNotificationMessageHolder.getLayoutId() -> {// 信息通知
                this.informationNotificationMessageHolder.bindView(this.context, holder, item, preMessage)
            }
            this.orderTipsMessageHolder.getLayoutId() -> {
                this.orderTipsMessageHolder.bindView(this.context, holder, item, preMessage)
            }
            this.enterPeiOrderListHolder.getLayoutId() -> {
                this.enterPeiOrderListHolder.bindView(this.context, holder, item, preMessage)
            }
            this.receiveInviteRoomHolder.getLayoutId() ->{//邀请进入语音房
                this.receiveInviteRoomHolder.bindView(this.context, holder, item, preMessage)
            }
            else -> this.noMessageHolder.bindView(this.context, holder, item, preMessage)
        }
    }

    /**
     * Returns the message's messageId widened to Long, which findPosition compares against; the !!
     * throws if getItem yields null at that position.
     */
    override fun getItemId(position: Int): Long {
        val message: UIMessage = getItem(position)!!
        return message.messageId.toLong()
    }

    /**
     * Returns the index of the first message sent strictly later than sentTime, or itemCount when
     * there is none. For example, send times [10, 20, 20, 30] and sentTime 20 give 3, placing
     * equal times after the existing ones. The result is a correct insertion point only while the
     * list is in ascending send-time order.
     */
    fun getPositionBySendTime(sentTime: Long): Int {
        var i = 0
        val count = itemCount
        while (i < count) {
            if (getItem(i).sentTime > sentTime) {
                return i
            }
            i++
        }
        return itemCount
    }

    /**
     * 查找当前位置（从底部开始查找）
     *
     * @param id 查找的消息ID
     * @return 位置，失败= -1
     */
    fun findPosition(id: Int): Int {
        // Scanning downward means that with duplicate ids the highest index wins, and messages
        // near the bottom are found in fewer steps.
        for (i in itemCount - 1 downTo 0) {
            if (getItemId(i) == id.toLong()) {
                return i
            }
        }
        return -1
    }

}
