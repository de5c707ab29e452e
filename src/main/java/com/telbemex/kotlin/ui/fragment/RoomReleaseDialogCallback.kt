/*
 * When the dialog's OK is pressed, dismisses the dialog, then posts a RoomReleaseEvent on the
 * default EventBus for its subscribers.
 */
package com.telbemex.kotlin.ui.fragment

import com.telbemex.event.RoomReleaseEvent
import com.telbemex.widget.CommonOkDialog
import org.greenrobot.eventbus.EventBus

object RoomReleaseDialogCallback : CommonOkDialog.ClickCallBack {
    override fun onOk(dialog: CommonOkDialog?) {
        dialog!!.dismiss()
        EventBus.getDefault().post(RoomReleaseEvent())
    }
}
