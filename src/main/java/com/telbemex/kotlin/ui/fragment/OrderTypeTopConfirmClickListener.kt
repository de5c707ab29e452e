package com.telbemex.kotlin.ui.fragment

import android.view.View
import com.telbemex.QianwaApplication
import com.telbemex.widget.CommonTitileDialog

class OrderTypeTopConfirmClickListener(var fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(p0: View) {
        // Builds the confirm dialog from the clicked view's context, which belongs to the
        // fragment's activity.
        CommonTitileDialog(p0.context)
                .setTitle("确认完成")
                .setContent("请确认影伴已经完成服务~")
                .setCallBack(OrderTypeTopConfirmCallBack(this))
                .show()
    }

}
