/*
 * Opens the fragment's image chooser when read permission is granted; otherwise it shows a toast
 * asking for the permission.
 */
package com.telbemex.kotlin.ui.fragment

import com.telbemex.utils.ToastUtil
import io.reactivex.functions.Consumer

class KeyboardGalleryPermissionCallback(private val listener: KeyboardGalleryClickListener) : Consumer<Boolean> {
    override fun accept(aBoolean: Boolean) {
        if (aBoolean) {
            listener.fragment.openImgChoose()
        } else {
            ToastUtil.setToast("请开启相应权限")
        }
    }
}
