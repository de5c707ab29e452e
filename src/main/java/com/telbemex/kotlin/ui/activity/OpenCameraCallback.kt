/*
 * Confirming opens the local video only if the camera permission check passes; both buttons
 * dismiss the dialog.
 */
package com.telbemex.kotlin.ui.activity

import com.telbemex.liveutil.AGUtils
import com.telbemex.widget.CommonDialog

class OpenCameraCallback : CommonDialog.ClickCallBack {
    override fun onOk(dialog: CommonDialog) {
        if (AGUtils.getInstance().checkSelfCameraPermissions()) {
            AGUtils.getInstance().openLocalVideo()
        }
        dialog.dismiss()
    }

    override fun onCancel(dialog: CommonDialog) {
        dialog.dismiss()
    }

}
