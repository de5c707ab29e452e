/*
 * Switches the room to a chosen film by updating the play view, show info and details, and the
 * chat fragment selection, then hides the film chooser.
 */
package com.telbemex.kotlin.ui.activity

import com.telbemex.bean.ChooseFilmBean

class VipLivingRoomActivityInitListenerRunnable(
    private val callback: VipLivingRoomActivityInitListenerCallback,
    private val bean: ChooseFilmBean
) : Runnable {
    override fun run() {
        callback.activity.run {
            // Nothing happens once the chooser view is null.
            if (mChooseFilmView == null) return
            mLivePlayView?.initData(bean.showOpenId, viewingRoomInfoBean!!)
            loadInfo(bean.showOpenId)
            loadDetail(bean.showOpenId)
            mChatRoomIMFragment!!.onSelect(bean)
            mChooseFilmView?.hide()
        }
    }
}
