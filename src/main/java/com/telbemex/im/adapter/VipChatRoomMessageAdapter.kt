/*
 * Turns each chat room CustomMessage into one coloured line of text in a single row layout.
 * convert passes the item to text, which picks a format by type. colored paints a whole line,
 * named paints only the sender prefix, and gift first reads the gift JSON. All three colours are
 * parsed once in the companion object.
 */
package com.telbemex.im.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R
import com.telbemex.im.message.CustomMessage
import org.json.JSONException
import org.json.JSONObject

/**
 * The message list of the live room: one line per message, by CustomMessage.type. Notices show in
 * yellow; a sender's name shows in blue, the owner's in pink with "房主".
 */
class VipChatRoomMessageAdapter : BaseDelegateMultiAdapter<CustomMessage, BaseViewHolder>() {

    /**
     * Only item type 0 gets a layout here, and every row uses that same text view.
     */
    init {
        setMultiTypeDelegate(VipChatRoomMessageDelegate())
        getMultiTypeDelegate()?.addItemType(0, R.layout.adapter_vip_chat_room_message)
    }

    override fun convert(holder: BaseViewHolder, item: CustomMessage) {
        holder.setText(R.id.tv_message, text(item))
    }

    /**
     * A null content becomes "", so a missing field never prints as "null". For type 2 with
     * nickname "X" and content "hi", the result is "X：hi" with only "X" in blue. Any unlisted
     * type, such as 3, is shown as the name, a space and the content.
     */
    private fun text(item: CustomMessage): CharSequence {
        val content = item.content ?: ""
        return when (item.type) {
            0, 1, 1000 -> colored(content, NOTICE)
            2 -> named(item, "：$content")
            // This case takes the film name from showName, not from content; a null showName
            // leaves empty brackets.
            17 -> named(item, " 选择了影片《${item.showName ?: ""}》")
            18 -> colored("已选择影片《$content》", NOTICE)
            19 -> colored("正在播放：$content", NOTICE)
            30 -> gift(item, content)
            else -> named(item, " $content")
        }
    }

    /**
     * If the content is not valid JSON, the line falls back to a generic "sent a gift" text after
     * the sender's usual name. optString returns "" for a missing key, so a partial gift still
     * shows, with blanks in its place.
     */
    private fun gift(item: CustomMessage, json: String): CharSequence {
        return try {
            val gift = JSONObject(json)
            // the sender's own copy carries no nickname: the gift names its sender
            named(item, " 送给 ${gift.optString("receiveNickname")} ${gift.optString("name")}", gift.optString("sendNickname"))
        } catch (e: JSONException) {
            named(item, " 送出了礼物")
        }
    }

    /**
     * The prefix is "房主 " plus the nickname for role 0, and the plain nickname for any other role.
     * The colour spans only that prefix; for example, an owner named "X" gives a pink "房主 X"
     * followed by uncoloured text. With no nickname and a non-owner role the span has zero length.
     * Because the span is exclusive at both ends, text added at its edges stays uncoloured.
     */
    private fun named(item: CustomMessage, rest: String, nickname: String? = item.nickname): CharSequence {
        val name = (if (item.role == 0) "房主 " else "") + (nickname ?: "")
        val text = SpannableString(name + rest)
        text.setSpan(ForegroundColorSpan(if (item.role == 0) OWNER else NAME), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    private fun colored(s: String, color: Int): CharSequence {
        val text = SpannableString(s)
        text.setSpan(ForegroundColorSpan(color), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    companion object {
        private val NOTICE = Color.parseColor("#FFD54F")
        private val NAME = Color.parseColor("#64B5F6")
        private val OWNER = Color.parseColor("#F48FB1")
    }
}
