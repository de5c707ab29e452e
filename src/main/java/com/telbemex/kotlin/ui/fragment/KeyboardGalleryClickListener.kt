/*
 * On tap, asks for external-storage read permission and hands the granted flag to
 * KeyboardGalleryPermissionCallback for the gallery picker.
 */
package com.telbemex.kotlin.ui.fragment

import android.Manifest
import android.view.View
import com.tbruyelle.rxpermissions2.RxPermissions

class KeyboardGalleryClickListener(var fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(p0: View) {
        RxPermissions(fragment.requireActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(KeyboardGalleryPermissionCallback(this))
    }
}
