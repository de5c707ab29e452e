/*
 * Shows a failure toast on any player error and returns false, so the error is not reported as
 * handled.
 */
package com.telbemex.widget.live

import com.telbemex.utils.ToastUtil
import tv.danmaku.ijk.media.player.IMediaPlayer

object LivePlayViewOnErrorListener : IMediaPlayer.OnErrorListener {
    override fun onError(player: IMediaPlayer?, what: Int, extra: Int): Boolean {
        ToastUtil.setToast("播放失败，请稍后重试")
        return false
    }

}
