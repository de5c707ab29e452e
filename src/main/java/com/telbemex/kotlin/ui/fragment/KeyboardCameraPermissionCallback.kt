/*
 * Opens the fragment's photo capture when the combined permission result is true; otherwise it
 * shows a toast asking for permissions.
 */
package com.telbemex.kotlin.ui.fragment

import com.telbemex.utils.ToastUtil
import io.reactivex.functions.Consumer

class KeyboardCameraPermissionCallback(private val listener: KeyboardCameraClickListener) : Consumer<Boolean> {
    override fun accept(aBoolean: Boolean) {
        if (aBoolean) {
            listener.fragment.takePhoto()
        } else {
            ToastUtil.setToast("请开启相应权限")
        }
    }
}
