/*
 * Responds to the buttons of the completion-confirm dialog. Both buttons close the dialog, and
 * only OK sends the order action.
 */
package com.telbemex.kotlin.ui.fragment

import com.telbemex.widget.CommonTitileDialog

class OrderTypeTopConfirmCallBack(private val listener: OrderTypeTopConfirmClickListener) : CommonTitileDialog.ClickCallBack {

    override fun onOk(dialog: CommonTitileDialog) {
        dialog.dismiss()
        // Sends the fragment's current waterUserOrderBean order number with an empty second
        // argument and the action "boss_confirm".
        listener.fragment.waterUserOrderToaction(listener.fragment.waterUserOrderBean.orderNum, "", "boss_confirm")
    }

    override fun onCancel(dialog: CommonTitileDialog) {
        dialog.dismiss()
    }

}
