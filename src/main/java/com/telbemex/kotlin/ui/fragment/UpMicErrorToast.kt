/*
 * Runnable that shows the up-mic failure toast when it is run.
 */
package com.telbemex.kotlin.ui.fragment

import com.telbemex.utils.ToastUtil

object UpMicErrorToast : Runnable {
    override fun run() {
        ToastUtil.setToast("上麦失败，请稍后重试")
    }
}
