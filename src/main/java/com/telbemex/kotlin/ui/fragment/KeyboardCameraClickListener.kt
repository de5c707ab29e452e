/*
 * On tap, asks for camera and external-storage write permissions and passes the single combined
 * result to KeyboardCameraPermissionCallback.
 */
package com.telbemex.kotlin.ui.fragment

import android.Manifest
import android.view.View
import com.tbruyelle.rxpermissions2.RxPermissions

class KeyboardCameraClickListener(var fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(p0: View) {
        RxPermissions(fragment.requireActivity()).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(KeyboardCameraPermissionCallback(this))
    }
}
