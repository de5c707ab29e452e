/*
 * Binds one received voice message row in a chat list: an optional time header, the sender
 * portrait, the duration label, and a bubble whose width grows with the clip length. Playback runs
 * through the shared AudioPlayManager singleton, so bindView and onItemClick both compare the
 * playing URI with this row's URI before they act. A VoiceMessagePlayListener tied to the row's
 * message and holder gets start, stop and complete callbacks. These redraw the row through
 * setLayout, record the listened status and post EventBus events. A row flagged continuePlayAudio
 * begins playing as soon as it is bound.
 */
package com.telbemex.kotlin.ui.adapter.viewholder

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R
import com.telbemex.utils.ToastUtil

import io.rong.common.RLog
import io.rong.eventbus.EventBus
import io.rong.imkit.manager.AudioPlayManager
import io.rong.imkit.manager.AudioRecordManager
import io.rong.imkit.manager.IAudioPlayListener
import io.rong.imkit.model.Event
import io.rong.imkit.model.UIMessage
import io.rong.imkit.utils.RongDateUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.VoiceMessage

import me.jessyan.autosize.utils.AutoSizeUtils

class ReceiveVoiceMessageHolder : BaseHolder {
    override fun getLayoutId(): Int = R.layout.holder_receive_voice_message

    override fun bindView(context: Context, holder: BaseViewHolder, uiMessage: UIMessage, preUIMessage: UIMessage?) {
        // The header shows on the first row, where there is no previous message, and otherwise
        // only when isShowChatTime judges the gap to the previous sentTime large enough, with 300
        // passed as the threshold.
        if (preUIMessage != null) {
            if (RongDateUtils.isShowChatTime(uiMessage.sentTime, preUIMessage.sentTime, 300)) {
                holder.setVisible(R.id.tv_time, true)
                holder.setText(R.id.tv_time, RongDateUtils.getConversationFormatDate(uiMessage.sentTime, context))
            } else {
                // setGone removes the header from layout, so rows without a time take no extra
                // space.
                holder.setGone(R.id.tv_time, true)
            }
        } else {
            holder.setVisible(R.id.tv_time, true)
            holder.setText(R.id.tv_time, RongDateUtils.getConversationFormatDate(uiMessage.sentTime, context))
        }

        // The cast throws ClassCastException if any content other than VoiceMessage is routed to
        // this holder.
        val content = uiMessage.content as VoiceMessage
        // The duration is followed by a double quote mark, so 12 is shown as 12".
        holder.setText(R.id.tv_message, String.format("%s\"", content.duration))
        Glide.with(context).load(uiMessage.userInfo?.portraitUri).into(holder.getView<ImageView>(R.id.iv_head_portrait))
        holder.getView<View>(R.id.ll_message).setOnClickListener {
            // adapterPosition is read when the click happens, so it matches the row's position at
            // that moment rather than at bind time.
            onItemClick(it, holder.adapterPosition, uiMessage.content as VoiceMessage, uiMessage, holder)
        }
        val voiceMessage = content
        if (uiMessage.continuePlayAudio) {
            val playingUri = AudioPlayManager.getInstance().playingUri
            // Comparing URIs keeps a clip that is already playing from being restarted when its
            // row is bound again.
            if (playingUri == null || playingUri != voiceMessage.uri) {
                val listened = uiMessage.message.receivedStatus.isListened
                AudioPlayManager.getInstance().startPlay(context, voiceMessage.uri, VoiceMessagePlayListener(context, uiMessage, holder, listened))
            }
        } else {
            // A recycled or rebound row whose clip is still playing is drawn as playing. The
            // manager's listener is replaced so later callbacks redraw this holder instead of an
            // older one.
            if (AudioPlayManager.getInstance().playingUri != null && AudioPlayManager.getInstance().playingUri == voiceMessage.uri) {
                setLayout(context, holder, uiMessage, true)
                val listened = uiMessage.message.receivedStatus.isListened
                AudioPlayManager.getInstance().setPlayListener(VoiceMessagePlayListener(context, uiMessage, holder, listened))
            } else {
                setLayout(context, holder, uiMessage, false)
            }
        }
    }

    fun setLayout(context: Context, holder: BaseViewHolder, message: UIMessage, playing: Boolean) {
        val minWidth = AutoSizeUtils.dp2px(context, 70f)
        val maxWidth = AutoSizeUtils.dp2px(context, 203f)
        // Bubble width grows linearly with the voice duration
        val step = (maxWidth - minWidth) / AudioRecordManager.getInstance().maxVoiceDuration
        val layoutParams = holder.getView<View>(R.id.ll_message).layoutParams
        // Uses the step computed above. With minWidth 140px, maxWidth 406px and maxVoiceDuration
        // 60, step is 266/60 = 4 in integer division, so a 10-second clip gets a width of 140 + 40
        // = 180px.
        layoutParams.width = minWidth + (message.content as VoiceMessage).duration * step
        holder.setText(R.id.tv_message, String.format("%s\"", (message.content as VoiceMessage).duration))
        // The unread dot follows receivedStatus.isListened, which onStart sets once playback
        // begins.
        if (!message.receivedStatus.isListened) {
            holder.setVisible(R.id.iv_voice_message_unread, true)
        } else {
            holder.setVisible(R.id.iv_voice_message_unread, false)
        }
        if (playing) {
            holder.getView<ImageView>(R.id.iv_message).setImageResource(R.drawable.anim_receive_voice_message)
            val drawable = holder.getView<ImageView>(R.id.iv_message).drawable
            (drawable as AnimationDrawable).start()
        } else {
            // A recycled ImageView may still hold a running animation, so it is stopped before the
            // static icon replaces it.
            if (holder.getView<ImageView>(R.id.iv_message).drawable is AnimationDrawable) {
                val drawable = holder.getView<ImageView>(R.id.iv_message).drawable
                (drawable as AnimationDrawable).stop()
            }
            holder.getView<ImageView>(R.id.iv_message).setImageResource(R.mipmap.ic_voice_message)
        }
    }

    fun onItemClick(view: View, position: Int, content: VoiceMessage?, message: UIMessage, holder: BaseViewHolder) {
        RLog.d("VoiceMessageItemProvider", "Item index:$position")
        if (content != null) {
            // Tapping the clip that is playing stops it and returns, which makes the bubble a
            // toggle. Tapping a different clip first stops the current one and then falls through
            // to start this one.
            if (AudioPlayManager.getInstance().isPlaying) {
                val playingUri = AudioPlayManager.getInstance().playingUri
                if (playingUri == content.uri) {
                    AudioPlayManager.getInstance().stopPlay()
                    return
                }
                AudioPlayManager.getInstance().stopPlay()
            }
            // Playback starts when the audio mode is normal or not VOIP; otherwise only a toast is
            // shown.
            if (AudioPlayManager.getInstance().isInNormalMode(view.context) || !AudioPlayManager.getInstance().isInVOIPMode(view.context)) {
                // Hides the unread dot at once, without waiting for the onStart callback.
                holder.setVisible(R.id.iv_voice_message_unread, false)
                val listened = message.message.receivedStatus.isListened
                AudioPlayManager.getInstance().startPlay(view.context, content.uri, VoiceMessagePlayListener(view.context, message, holder, listened))
            } else {
                ToastUtil.setToast("声音通道被占用，请稍后再试")
            }
        }
    }

    inner class VoiceMessagePlayListener(var context: Context, var message: UIMessage, var holder: BaseViewHolder, var listened: Boolean) : IAudioPlayListener {
        override fun onStart(uri: Uri) {
            // Clearing continuePlayAudio stops a later bind from starting this clip again.
            message.continuePlayAudio = false
            message.setListening(true)
            if (message.receivedStatus != null) {
                message.receivedStatus.setListened()
            }
            // Saves the updated received status through RongIMClient, with a null callback, so the
            // listened state is stored beyond this UIMessage.
            RongIMClient.getInstance().setMessageReceivedStatus(message.messageId, message.receivedStatus, null)
            setLayout(context, holder, message, true)
            EventBus.getDefault().post(Event.AudioListenedEvent(message.message))

        }

        override fun onStop(uri: Uri) {
            // Redraws the row only for voice content, because setLayout casts the content to
            // VoiceMessage.
            if (message.content is VoiceMessage) {
                message.setListening(false)
                setLayout(context, holder, message, false)
            }
        }

        override fun onComplete(uri: Uri) {
            val playAudioEvent = Event.PlayAudioEvent.obtain()
            playAudioEvent.messageId = message.messageId
            // The event is marked continuous only for a received message that was still listening
            // when the clip ended; an event that is not continuous is never posted.
            if (message.isListening && message.messageDirection == Message.MessageDirection.RECEIVE) {
                try {
                    playAudioEvent.continuously = true
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                }
            }
            if (playAudioEvent.continuously) {
                EventBus.getDefault().post(playAudioEvent)
            }
            // Listening is cleared after the event is built, because the check above reads it.
            message.setListening(false)
            setLayout(context, holder, message, false)
        }

    }

}
