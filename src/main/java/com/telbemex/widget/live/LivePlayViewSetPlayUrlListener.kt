/*
 * Reacts when stream info becomes ready, doing its work on the view's thread. It reads the track
 * info, sorts the definitions and marks each 540 entry as HD (1) and every other entry as SD (0),
 * then fills the definition selector. It picks the 540 stream, or falls back to stream 0 when that
 * index is out of range. Finally it restarts the progress runnable and prepares the player.
 */
package com.telbemex.widget.live

import com.nordera.qingwaplayer.AuthVideoInfo

class LivePlayViewSetPlayUrlListener constructor(private val livePlayView: LivePlayView) : AuthVideoInfo.OnVideoInfoListener {
    override fun onSuccess() {
        //当前准备好了之后，会调用此方法
        //获取准备的视频流码率
        //要在这个方法回调拿到准备好的码率
        livePlayView?.post { //处理在子线程的情况
            // If sv_playview is null when the posted block runs, nothing is done.
            if (livePlayView.sv_playview == null) {
                return@post
            }
            //拿到码率集合
            livePlayView.trackInfos = livePlayView.getTrackInfo()
            //排序拿到最新的list顺序
            livePlayView.tracks = livePlayView.sort()
            //初始化默认码率集合(0-SD,1-HD)
            for (i in livePlayView.trackInfos!!.indices) {
                // For tracks [360, 540, 720], this adds 0, 1, 0 to clickDefinition.
                if (livePlayView.tracks!![i] == 540) {
                    livePlayView.clickDefinition!!.add(1)
                } else {
                    livePlayView.clickDefinition!!.add(0)
                }
            }
            //设置默认画质为高清
            livePlayView?.playDefinition!!.setData(
                livePlayView.trackInfos,
                livePlayView.tracks, livePlayView.clickDefinition
            )

            //当前的类型码率
            livePlayView?.tv_resolving_horizontal!!.text= "540P"

            //540P码率位置
            val index_hd = livePlayView.getStreamIndex(540)
            //获取所有流信息
            val streams = livePlayView.mAuthVideoInfo!!.streamTrackInfos
            //若列表总数 低于fd档位（低清晰度）流地址
            if (index_hd >= streams.streamTrackInfoList.size) {
                //设置流地址 (标清)
                livePlayView?.sv_playview!!.setStream(livePlayView.mAuthVideoInfo!!.getStream(0))
            } else {
                //设置流地址 (高清)
                livePlayView?.sv_playview!!.setStream(livePlayView.mAuthVideoInfo!!.getStream(livePlayView.getStreamIndex(540)))
            }

            //重新开始刷新进度
            livePlayView?.mHandler!!.removeCallbacks(livePlayView.mShowProgress)
            // Calling removeCallbacks first keeps a single mShowProgress chain running, since a
            // second chain would double the refresh rate.
            livePlayView?.mHandler!!.post(livePlayView.mShowProgress)
            //准备视频
            livePlayView.prepare()
        }
    }

    override fun onError(errorCode: Int, errorMsg: String) {
   }
}
