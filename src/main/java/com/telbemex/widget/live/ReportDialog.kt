package com.telbemex.widget.live

import android.content.Context
import android.content.Intent
import com.telbemex.kotlin.ui.activity.ChatReportActivity

/**
 * Reports a viewing room (category "1") or a member of it (category "2"): opens the report screen,
 * whose reason list and request are the ones used for private chats, with the room and category given.
 */
class ReportDialog(private val context: Context) {

    fun show(chatRoomId: String?, category: String?, beingReportedUid: String?) {
        val intent = Intent(context, ChatReportActivity::class.java)
        intent.putExtra("targetId", beingReportedUid ?: "")
        intent.putExtra("chatRoomId", chatRoomId ?: "")
        intent.putExtra("category", category ?: "2")
        context.startActivity(intent)
    }
}
