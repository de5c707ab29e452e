/*
 * Rebuilds the shared selection flags for the play list and posts them, with the chosen index, on
 * the EventBus.
 */
package com.telbemex.kotlin.ui.activity

import com.telbemex.event.OnClickSelectEvent
import com.telbemex.utils.LiveRoomConstance
import org.greenrobot.eventbus.EventBus

class VipLivingRoomActivityOnSelectAnthologyRunnable(
    private val listener: VipLivingRoomActivityOnSelectAnthologyOptionsListener,
    private val options1: Int
) : Runnable {

    override fun run() {
        LiveRoomConstance.mSelectedList = java.util.ArrayList()
        // Adds one flag per play list entry: 1 at options1 and 0 elsewhere. For three entries and
        // options1 = 1, the list is [0, 1, 0].
        for (i in 0 until listener.activity.mLivePlayView!!.getPlayList()!!.size) {
            if (options1 == i) {
                LiveRoomConstance.mSelectedList.add(1)
            } else {
                LiveRoomConstance.mSelectedList.add(0)
            }
        }
        EventBus.getDefault().post(OnClickSelectEvent(LiveRoomConstance.mSelectedList, options1))
    }
}
