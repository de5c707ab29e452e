/*
 * On the first key-value sync, wraps viewingRoomInfoBean in a Bundle under "ViewingRoomInfo" and
 * passes it to initFragmentData.
 */
package com.telbemex.kotlin.ui.activity

import android.os.Bundle

class VipLivingRoomActivityInitDataKVSyncRunnable(
    private val listener: KvStatusListener
) : Runnable {

    override fun run() {
        val bundle = Bundle()
        bundle.putSerializable("ViewingRoomInfo", listener.activity.viewingRoomInfoBean)
        listener.activity.initFragmentData(bundle)
    }
}
