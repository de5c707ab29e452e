/*
 * Delayed task that calls noticePlayStat only while the activity still has its choose-film view.
 */
package com.telbemex.kotlin.ui.activity

class VipLivingRoomActivitySetKVPlayStateRunnable(
    private val callback: PlayStateCallback
) : Runnable {
    override fun run() {
        if (callback.activity.mChooseFilmView != null) {
            callback.activity.noticePlayStat()
        }
    }

}
