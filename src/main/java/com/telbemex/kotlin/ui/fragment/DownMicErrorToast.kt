/*
 * Runnable that shows the down-mic failure toast after the entry query fails.
 */
package com.telbemex.kotlin.ui.fragment

import com.telbemex.utils.ToastUtil

object DownMicErrorToast : Runnable {
    override fun run() {
        ToastUtil.setToast("下麦失败，请稍后重试")
    }
}
