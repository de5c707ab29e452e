/*
 * When the player finishes preparing, hides both loading views, shows both control bars and starts
 * the heartbeat loop by sending HRARTBEAT to mHandler. Then, for a viewer who is not the room
 * owner and is inside a VipLivingRoomActivity, it seeks to the activity's media_playDuration.
 */
package com.telbemex.widget.live

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.telbemex.kotlin.ui.activity.VipLivingRoomActivity
import com.telbemex.utils.LoginManager
import tv.danmaku.ijk.media.player.IMediaPlayer

class LivePlayViewOnPreparedListener constructor(private val livePlayView: LivePlayView) : IMediaPlayer.OnPreparedListener {
    override fun onPrepared(player: IMediaPlayer?) {
        livePlayView?.video_normal_controlView!!.videoLoadingView.hideLoading()
        livePlayView?.video_full_controlView!!.videoLoadingView.hideLoading()
        livePlayView?.video_full_controlView!!.showControl()
        livePlayView?.video_normal_controlView!!.showControl()
        livePlayView?.mHandler!!.sendEmptyMessage(livePlayView.HRARTBEAT)
        if (LoginManager.userInfo["uid"] != livePlayView.ownerId) {
            //不是房主且在直播间内时，跳转到同步的播放位置
            if (ActivityUtils.getActivityByContext(livePlayView.getContext()) is VipLivingRoomActivity) {
                val activity = ActivityUtils.getActivityByContext(livePlayView.getContext()) as VipLivingRoomActivity
                val finalMedia_playDuration = activity.media_playDuration
                val chat_broadcaster_userId = activity.chat_broadcaster_userId
                val finalChat_broadcaster_userId = chat_broadcaster_userId
                // The seek runs when the broadcaster id is empty or differs from "000000", and is
                // skipped for exactly that id.
                if (StringUtils.isEmpty(chat_broadcaster_userId) || finalChat_broadcaster_userId != "000000") {
                    // Posting delays the seek until after this callback returns.
                    livePlayView.post(Runnable { livePlayView.seekTo(finalMedia_playDuration) })
                }
            }
        }
    }
}
