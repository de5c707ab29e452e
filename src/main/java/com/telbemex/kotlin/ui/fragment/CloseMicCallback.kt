package com.telbemex.kotlin.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.telbemex.R
import com.telbemex.utils.ToastUtil
import io.rong.imlib.RongIMClient

/**
 * Refreshes the open-mic display after closing the mic succeeds; a failure only shows a retry
 * toast.
 */
class CloseMicCallback(private val fragment: BaseVipChatRoomIMFragment, private val micList: String?) : RongIMClient.OperationCallback() {
    override fun onSuccess() {
        // Posted through the message list so updateMic runs on the UI thread; nothing is posted if
        // the fragment has no view.
        fragment.view?.findViewById<RecyclerView>(R.id.rv_message)
            ?.post { fragment.updateMic(micList) }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        ToastUtil.setToast("闭麦失败，请稍后重试")
    }
}
