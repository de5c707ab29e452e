/*
 * Handles taps on child views inside chat message rows; each row's item is a UIMessage taken from
 * the adapter's data at the tapped position. A tapped image opens a full-screen preview through
 * the fragment's transfer viewer. A tapped send-failure icon deletes the stored message, and
 * DeleteFailedMessageCallback then takes it out of the list and resends it. A tap on the row
 * itself opens PersonalHomePageActivity. Every action goes through the ChatFragment passed in, so
 * that fragment must still be attached when a tap arrives.
 */
package com.telbemex.kotlin.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.kotlin.ui.activity.PersonalHomePageActivity
import io.rong.imkit.model.UIMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import kotlin.jvm.internal.Ref

class ChatItemChildClickListener(var fragment: ChatFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The cast throws ClassCastException if the adapter holds anything other than a UIMessage
        // at this position.
        val o = adapter.data[i]
        val message: UIMessage = o as UIMessage
        val content = message.content
        when (view.id) {
            com.telbemex.R.id.iv_message -> if (content is ImageMessage) {
                // No full-screen preview is shown when the remote URI is missing or its string is empty.
                if (content.remoteUri != null && content.remoteUri.toString().isNotEmpty()) {
                    // Binds the tapped ImageView to the remote URI string and loads it with a
                    // Glide loader built on the application context.
                    fragment.transfer.apply(com.hitomi.tilibrary.transfer.TransferConfig.build()
                            .setImageLoader(com.vansz.glideimageloader.GlideImageLoader.with(fragment.requireActivity().applicationContext))
                            .bindImageView(view as ImageView, content.remoteUri.toString()))
                            .show()
                }
            }
            com.telbemex.R.id.iv_send_fail -> {
                // The message is put in a mutable holder that is shared with the callback, which
                // reads it and clears its id after the delete finishes.
                val message = Ref.ObjectRef<Message?> ()
                message.element = (adapter.data[i] as UIMessage).message
                // Only this one id is deleted; a null message here throws before any delete is
                // sent.
                RongIMClient.getInstance().deleteMessages(intArrayOf(message.element!!.messageId), DeleteFailedMessageCallback(this, message))
            }
            com.telbemex.R.id.ll_parent -> {
                // For received messages the chat partner's id, fragment.mTargetId, is passed as
                // "followedUserId"; for any other direction the page opens with no extra.
                if(message.messageDirection == Message.MessageDirection.RECEIVE){
                    val intent: Intent = Intent(fragment.requireContext() , PersonalHomePageActivity::class.java)
                    intent.putExtra("followedUserId" , fragment.mTargetId)
                    fragment.startActivity(intent)
                }else{
                    val intent1: Intent = Intent(fragment.requireContext() , PersonalHomePageActivity::class.java)
                    fragment.startActivity(intent1)
                }
            }
        }
    }

}
