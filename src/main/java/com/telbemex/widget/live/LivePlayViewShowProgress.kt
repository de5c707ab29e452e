/*
 * Posts itself again every 100 ms and sends PROGRESS_CHANGED and TRY_TIME, driving the handler's
 * progress refresh until it is removed.
 */
package com.telbemex.widget.live

class LivePlayViewShowProgress constructor(private val livePlayView: LivePlayView):Runnable{
    override fun run() {
        livePlayView?.mHandler!!.postDelayed(this, 100)
        livePlayView?.mHandler!!.sendEmptyMessage(livePlayView.PROGRESS_CHANGED)
        livePlayView?.mHandler!!.sendEmptyMessage(livePlayView.TRY_TIME)
    }
}
