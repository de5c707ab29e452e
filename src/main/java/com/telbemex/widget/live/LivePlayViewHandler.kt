/*
 * Runs on LivePlayView's handler and turns two kinds of message into work. PROGRESS_CHANGED copies
 * the player's duration and position into the time labels, seekbars and progress bars of both the
 * normal and full-screen controls. For the logged-in owner, it also pushes the position in seconds
 * to a RongIM chat room entry. HRARTBEAT posts a play-log event and queues itself again after one
 * second, so a single send starts a repeating loop. TRY_TIME messages are accepted but do nothing.
 */
package com.telbemex.widget.live

import android.os.Handler
import android.os.Message
import com.blankj.utilcode.util.StringUtils
import com.telbemex.event.OnWritePlayLogEvent
import com.telbemex.utils.LoginManager
import io.rong.imlib.RongIMClient
import org.greenrobot.eventbus.EventBus

class LivePlayViewHandler constructor(private val livePlayView: LivePlayView) : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            livePlayView.PROGRESS_CHANGED -> {

                // While either control view is drag-seeking, the update is skipped so the refresh
                // does not move the seekbar away from the user's thumb.
                if (livePlayView?.video_normal_controlView!!.isDragSeeking || livePlayView.video_full_controlView!!.isDragSeeking) {
                    return
                }

                // Both values are player milliseconds truncated to Int, and the seekbar max and
                // progress use the same unit so they stay comparable.
                val duration: Int = livePlayView?.sv_playview!!.duration.toInt()// 获取视频总时长
                val currentPosition: Int = livePlayView?.sv_playview!!.currentPosition.toInt()  // 获取视频当前播放时长

                //普通
                livePlayView?.updateTextViewWithTimeFormat(livePlayView?.tv_current!!, currentPosition)
                livePlayView?.updateTextViewWithTimeFormat(livePlayView?.tv_duration!!, duration)
                livePlayView?.seekbar!!.max = duration
                livePlayView?.progressBar!!.setMax(duration)
                livePlayView?.seekbar!!.progress = currentPosition
                livePlayView?.progressBar!!.setProgress(currentPosition)
                //全屏
                livePlayView?.updateTextViewWithTimeFormat(livePlayView?.tv_current_horizontal!!, currentPosition)
                livePlayView?.updateTextViewWithTimeFormat(livePlayView?.tv_duration_horizontal!!, duration)
                livePlayView?.seekbar_horizontal!!.max = duration
                livePlayView?.progressBar_horizontal!!.setMax(duration)
                livePlayView?.seekbar_horizontal!!.progress = currentPosition
                livePlayView?.progressBar_horizontal!!.setProgress(currentPosition)

                if (LoginManager.userIsLogin) {
                    // The entry is written only by the user whose uid matches ownerId, and only
                    // when showOpenId is not empty.
                    if (LoginManager.userInfo["uid"] == livePlayView.ownerId) {
                        //房主把当前播放时长同步到聊天室
                        if (!StringUtils.isEmpty(livePlayView.showOpenId)) {

                            // The position is sent as whole seconds, so 65400 ms becomes "65", and
                            // the callback ignores both outcomes.
                            RongIMClient.getInstance().forceSetChatRoomEntry(
                                livePlayView.chatRoomId, "media_playDuration",
                                (currentPosition / 1000).toString() + "", true,
                                false, "QWUpdateMsg",
                                object : RongIMClient.OperationCallback() {
                                    override fun onSuccess() {
                                    }

                                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                                    }

                                })
                        }


                    }
                }
            }
            livePlayView.HRARTBEAT -> {

                //写入播放时长
                if (livePlayView.isplayType == 0) {
                    // The log is written only when isplayType is 0 and the positive list is not
                    // empty; playPosition picks which media's openId is logged.
                    if (livePlayView.mPlayInfoBean != null && livePlayView.mPlayInfoBean!!.positive != null
                        && livePlayView.mPlayInfoBean!!.positive.size != 0
                    ) {

                        EventBus.getDefault().post(
                            OnWritePlayLogEvent(
                                livePlayView.mPlayInfoBean!!.positive.get(livePlayView.playPosition).mediaOpenId,
                                (livePlayView?.sv_playview!!.currentPosition / 1000).toString(),
                                livePlayView.showOpenId
                            )
                        )
                    }

                }
                // Pending HRARTBEAT messages are removed before re-queuing, so only one heartbeat
                // stays pending even if HRARTBEAT was sent twice.
                removeMessages(livePlayView.HRARTBEAT)
                sendEmptyMessageDelayed(livePlayView.HRARTBEAT, 1000)
            }

            else -> {
                when (msg.what) {
                    livePlayView.TRY_TIME -> {

                    }
                }
            }
        }
    }
}
