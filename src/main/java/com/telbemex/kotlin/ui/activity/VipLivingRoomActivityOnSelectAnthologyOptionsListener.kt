/*
 * Picker listener that passes only the first option index to the UI thread, where a runnable
 * broadcasts the episode selection.
 */
package com.telbemex.kotlin.ui.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

/**
 * 选集中
 */
class VipLivingRoomActivityOnSelectAnthologyOptionsListener(
    val activity: VipLivingRoomActivity
) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        activity.runOnUiThread(VipLivingRoomActivityOnSelectAnthologyRunnable(this, options1))
    }
}
