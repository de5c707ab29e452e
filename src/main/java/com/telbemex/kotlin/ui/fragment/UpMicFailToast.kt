/*
 * Runnable that shows the "mic up failed" toast when run.
 */
package com.telbemex.kotlin.ui.fragment

import com.telbemex.utils.ToastUtil

internal object UpMicFailToast : Runnable {
    override fun run() {
        ToastUtil.setToast("上麦失败，请稍后重试")
    }
}
