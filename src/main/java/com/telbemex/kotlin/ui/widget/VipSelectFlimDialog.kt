/*
 * Bottom-sheet dialog that fills the screen width, wraps its content height and can be dismissed
 * by back press or an outside touch. It also keeps one lazily created loading indicator, which is
 * shown and hidden on request.
 */
package com.telbemex.kotlin.ui.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.telbemex.R
import com.telbemex.widget.LoadingDialog

//挑片
class VipSelectFlimDialog(context: Context) : Dialog(context, R.style.theme_from_bottom),
    View.OnClickListener {

    var chatRoomId: String? = null
    /**
     * Created on the first showLoading call and reused after that, so repeated calls drive a
     * single LoadingDialog instance.
     */
    private var mLoadingDialog: LoadingDialog? = null

    init {
        // The layout must be set before the window is configured. Gravity and size then apply to
        // this content.
        setContentView(R.layout.dialog_vip_select_flim)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams
                .WRAP_CONTENT
        )
    }
    fun show(uids: List<String>) {
        show()
    }
    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    fun showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(context)
        }
        mLoadingDialog?.showLoading()
    }

    /**
     * Does nothing if showLoading was never called, because no indicator exists yet.
     */
    fun hideLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog != null) {
                mLoadingDialog?.hideLoading()
            }
        }
    }
}
