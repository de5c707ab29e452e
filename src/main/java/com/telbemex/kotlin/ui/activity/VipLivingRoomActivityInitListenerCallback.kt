/*
 * Click handler for the film list that passes the chosen item to the UI thread, where a runnable
 * switches the room to it.
 */
package com.telbemex.kotlin.ui.activity

import com.telbemex.bean.ChooseFilmBean
import com.telbemex.widget.adapter.ViewChooseFilmAdapter

class VipLivingRoomActivityInitListenerCallback(
    val activity: VipLivingRoomActivity
) : ViewChooseFilmAdapter.ViewingItemClick {

    override fun OnClickItemView(bean: ChooseFilmBean) {
        activity.runOnUiThread(VipLivingRoomActivityInitListenerRunnable(this, bean))
    }

}
