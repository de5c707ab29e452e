/*
 * Shows the same toast, used when writing the trimmed list back fails.
 */
package com.telbemex.kotlin.ui.fragment

import com.telbemex.utils.ToastUtil

object DownMicSuccessErrorToast : Runnable {
    override fun run() {
        ToastUtil.setToast("下麦失败，请稍后重试")
    }
}
