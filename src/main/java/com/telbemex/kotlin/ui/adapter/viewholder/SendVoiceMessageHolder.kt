/*
 * Binds one sent voice message row in a chat list and controls its playback through the shared
 * AudioPlayManager singleton. bindView fills in the time header, send status, duration label,
 * portrait and click handler. It then either starts auto-play or reattaches to playback that is
 * already running for this message's uri. onItemClick toggles playback, and
 * VoiceMessagePlayListener turns player callbacks into setLayout calls, listened-status updates
 * and EventBus posts. The player's playing uri and the UIMessage flags continuePlayAudio and
 * listening are the state that carries over between binds.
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

class SendVoiceMessageHolder : BaseHolder {

    override fun getLayoutId(): Int = R.layout.holder_send_voice_message

    override fun bindView(context: Context, holder: BaseViewHolder, uiMessage: UIMessage, preUIMessage: UIMessage?) {
        // The time header is hidden only when there is a previous message and RongDateUtils says
        // the gap to it is too short. The first row therefore always shows its time.
        if (null != preUIMessage && !RongDateUtils.isShowChatTime(uiMessage.sentTime, preUIMessage.sentTime, 300)) {
            holder.setGone(R.id.rc_time, true)
        } else {
            holder.setVisible(R.id.rc_time, true)
            holder.setText(R.id.rc_time, RongDateUtils.getConversationFormatDate(uiMessage.sentTime, context))
        }

        // The sending indicator and the failure icon each depend on their own status check, so no
        // status shows both.
        if (uiMessage.message.sentStatus == Message.SentStatus.SENDING) {
            holder.setVisible(R.id.gv_sending, true)
        } else {
            holder.setGone(R.id.gv_sending, true)
        }

        if (uiMessage.message.sentStatus == Message.SentStatus.FAILED) {
            holder.setVisible(R.id.iv_send_fail, true)
        } else {
            holder.setGone(R.id.iv_send_fail, true)
        }

        holder.setText(R.id.tv_message, String.format("%s\"", (uiMessage.content as VoiceMessage).duration))
        Glide.with(context).load(uiMessage.userInfo?.portraitUri).into(holder.getView<ImageView>(R.id.iv_portrait))

        // A new click listener is set on every bind and replaces the old one. This keeps the click
        // tied to the UIMessage now in this recycled holder.
        holder.getView<View>(R.id.ll_message)
                .setOnClickListener { onItemClick(it, holder.adapterPosition, uiMessage.content as VoiceMessage, uiMessage, holder) }

        val message = uiMessage.content as VoiceMessage
        /**
         * 自动连播语音：若当前未播放该语音则开始播放
         * 否则若该语音正在播放，则恢复播放中的显示并重新设置监听
         */
        if (uiMessage.continuePlayAudio) {
            // Auto-play starts only when nothing is playing or a different uri is playing. A
            // message that is already playing is not restarted.
            if (AudioPlayManager.getInstance().playingUri == null ||
                    AudioPlayManager.getInstance().playingUri != message.uri) {
                val listened = uiMessage.message.receivedStatus.isListened
                AudioPlayManager.getInstance()
                        .startPlay(context, message.uri, VoiceMessagePlayListener(context, uiMessage, holder, listened))
            }
        } else {
            // When a recycled row rebinds to the message that is currently playing, the animation
            // is restored. The player's listener is also replaced, so later callbacks update this
            // holder and not a stale one.
            if (AudioPlayManager.getInstance().playingUri != null && AudioPlayManager.getInstance().playingUri
                    == message.uri) {
                setLayout(context, holder, uiMessage, true)
                val listened = uiMessage.message.receivedStatus.isListened
                AudioPlayManager.getInstance()
                        .setPlayListener(VoiceMessagePlayListener(context, uiMessage, holder, listened))
            } else {
                setLayout(context, holder, uiMessage, false)
            }
        }
    }

    /**
     * 设置语音item显示的长度[70, 203] dp，按语音时长占最大录音时长的比例计算
     */
    fun setLayout(context: Context, holder: BaseViewHolder, message: UIMessage, playing: Boolean) {
        // Bubble width grows linearly from min to max with the voice duration's share of the
        // maximum record duration. For example, with min 140 px, max 406 px and a 60 s maximum,
        // (406 - 140) / 60 is 4 in integer math, so a 10 s message is 140 + 40 = 180 px wide.
        val min = AutoSizeUtils.dp2px(context, 70f)
        val max = AutoSizeUtils.dp2px(context, 203f)
        val duration = AudioRecordManager.getInstance().maxVoiceDuration
        val width = min + (max - min) / duration * (message.content as VoiceMessage).duration
        holder.getView<View>(R.id.ll_message).layoutParams.width = width
        holder.setText(R.id.tv_message, String.format("%s\"", (message.content as VoiceMessage).duration))

        // When playing, the animated drawable is set and started. Otherwise any running animation
        // is stopped before the static icon replaces it.
        if (playing) {
            holder.getView<ImageView>(R.id.iv_message).setImageResource(R.drawable.anim_send_voice_message)
            (holder.getView<ImageView>(R.id.iv_message).drawable as AnimationDrawable)
                    .start()
        } else {
            if (holder.getView<ImageView>(R.id.iv_message).drawable is AnimationDrawable) {
                (holder.getView<ImageView>(R.id.iv_message).drawable as AnimationDrawable)
                        .stop()
            }
            holder.getView<ImageView>(R.id.iv_message).setImageResource(R.mipmap.ic_voice_message_send)
        }
    }

    fun onItemClick(view: View, position: Int, content: VoiceMessage?, message: UIMessage, holder: BaseViewHolder) {
        RLog.d("VoiceMessageItemProvider", "Item index:$position")
        if (content != null) {
            // Tapping the message that is already playing stops it and returns. Tapping another
            // message stops the current one first and then starts the tapped one.
            if (AudioPlayManager.getInstance().isPlaying) {
                //判断如果是 当前语音，则停止
                if (AudioPlayManager.getInstance().playingUri == content.uri) {
                    AudioPlayManager.getInstance().stopPlay()
                    return
                }
                AudioPlayManager.getInstance().stopPlay()
            }
            // Playback is refused with a toast only when the audio mode is not normal and a VoIP
            // call holds the audio.
            if (!AudioPlayManager.getInstance().isInNormalMode(view.context) && AudioPlayManager.getInstance().isInVOIPMode(view.context)) {
                ToastUtil.setToast(view.context.getString(R.string.rc_voip_occupying))
            } else {
                val listened = message.message.receivedStatus.isListened
                AudioPlayManager.getInstance().startPlay(view.context, content.uri, VoiceMessagePlayListener(view.context, message, holder, listened))
            }
        }
    }

    /**
     * Holds the holder and the UIMessage from bind time, and all callbacks redraw through
     * setLayout.
     */
    inner class VoiceMessagePlayListener(var context: Context, var message: UIMessage, var holder: BaseViewHolder, var listened: Boolean) : IAudioPlayListener {

        override fun onStart(uri: Uri?) {
            // Clearing continuePlayAudio here stops a later rebind from starting the same message
            // again.
            message.continuePlayAudio = false
            message.setListening(true)
            val receivedStatus = message.receivedStatus
            if (receivedStatus != null) {
                //语音消息开始播放时，更新已收听状态
                receivedStatus.setListened()
            }
            // The listened state is saved through RongIMClient with no callback, so a failed save
            // is not reported here.
            RongIMClient.getInstance().setMessageReceivedStatus(message.messageId, message.receivedStatus, null)
            setLayout(context, holder, message, true)

            EventBus.getDefault().post(Event.AudioListenedEvent(message.message))
        }

        override fun onStop(uri: Uri?) {
            if (message.content is VoiceMessage) {
                message.setListening(false)
                setLayout(context, holder, message, false)
            }
        }

        override fun onComplete(uri: Uri?) {
            val event = Event.PlayAudioEvent.obtain()
            event.messageId = message.messageId

            // Continuous play is requested only for a received message that was being listened to,
            // and only if the resource flag can be read. A missing resource leaves the event's
            // default value.
            if (message.isListening && message.messageDirection == Message.MessageDirection.RECEIVE) {
                try {
                    event.continuously = context.resources.getBoolean(R.bool.rc_play_audio_continuous)
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                }

            }
            // The PlayAudioEvent is posted only when continuous play was requested. The row then
            // always returns to its idle layout.
            if (event.continuously) {
                EventBus.getDefault().post(event)
            }
            message.setListening(false)
            setLayout(context, holder, message, false)
        }
    }
}
