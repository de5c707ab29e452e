/*
 * Handles a definition choice from the horizontal selector. It shows a switching tip, hides the
 * selector and saves the current playback position, then moves the player to the chosen stream and
 * prepares it again. Once the new stream is prepared, it seeks back to the saved position and
 * refreshes the definition list and label.
 */
package com.telbemex.widget.live

import com.telbemex.interf.PlayHorizontalItemClick

class LivePlayViewAddHorizontalViewListener constructor(private val livePlayView: LivePlayView) : PlayHorizontalItemClick {
    /**
     * Clicks on the selection list are ignored; only definition clicks do anything.
     */
    override fun OnClickItemListSelected(mSelectedList: List<Int>, postion: Int, type: Int, mTrailerList: List<Int>) {

    }

    /**
     * pos indexes the stream in mAuthVideoInfo, and p is stored as textPosition and shown with a
     * "p" suffix, so p = 720 gives "720p".
     */
    override fun OnClickDefinitionItem(pos: Int, p: Int) {
        livePlayView.textPosition= p
        livePlayView?.video_normal_controlView!!.showTip("切换中")
        livePlayView?.video_full_controlView!!.showTip("切换中")
        livePlayView?.playDefinition!!.setViewGone()
        livePlayView.isDefinitionshow = false
        livePlayView.setViewVisibieHorizontal()
        var position = 0.toLong()
        if (livePlayView.sv_playview != null) {
            //先记住切换之前的播放位置
            position = livePlayView?.sv_playview!!.currentPosition.toLong()
        }

        // The position is read before setStream so that the prepared callback can seek back to it.
        livePlayView?.sv_playview!!.setStream(livePlayView.mAuthVideoInfo!!.getStream(pos))

        //准备播放器
        livePlayView.prepare()

        //切换到新的视频继续播放
        var finalPosition = position
        // The seek waits for the prepared callback, and the definition list is rebuilt from the
        // new stream's track info.
        livePlayView?.sv_playview!!.setOnPreparedListener { _ ->
            livePlayView?.sv_playview!!.seekTo(finalPosition.toInt())
            livePlayView?.video_normal_controlView!!.showTip("成功切换至" + livePlayView.textPosition + "p")
            livePlayView?.video_full_controlView!!.showTip("成功切换至" + livePlayView.textPosition + "p")

            livePlayView?.playDefinition!!.setData(
                livePlayView?.getTrackInfo(),
                livePlayView.tracks, livePlayView?.clickDefinition
            )

            livePlayView?.tv_resolving_horizontal!!.text= livePlayView.textPosition.toString()+"p"
            livePlayView?.video_full_controlView!!.showControl()
        }


    }

}
