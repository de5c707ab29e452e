/*
 * On the UI thread, passes the fetched media ids to the play view and loads the show data.
 */
package com.telbemex.kotlin.ui.activity

import com.blankj.utilcode.util.StringUtils

class VipLivingRoomActivityGetChatRoomKVRunnable(
    private val callback: ChatRoomKvCallback
) : Runnable {

    override fun run() {
        callback.activity.run {
            // The arguments are evaluated only when mLivePlayView exists, and viewingRoomInfoBean
            // must then be non-null.
            mLivePlayView?.initData(showOpenId, viewingRoomInfoBean!!)
            mLivePlayView?.setMediaOpenId(mediaOpenId)
            if (!StringUtils.isEmpty(showOpenId)) {
                loadInfo(showOpenId!!)
                loadDetail(showOpenId!!)
            }
        }
    }
}
