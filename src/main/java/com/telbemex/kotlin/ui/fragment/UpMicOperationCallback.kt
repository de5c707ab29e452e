/*
 * Handles the result of writing the updated mic queue. Success refreshes the fragment's mic
 * display, and failure shows UpMicFailToast; both run through a post on the rv_message view.
 */
package com.telbemex.kotlin.ui.fragment

import androidx.recyclerview.widget.RecyclerView

import com.telbemex.R

import io.rong.imlib.RongIMClient

class UpMicOperationCallback(private val owner: UpMicResultCallback) : RongIMClient.OperationCallback() {
    override fun onSuccess() {
        // If the fragment has no view or no rv_message, the safe calls skip the update.
        owner.fragment.view?.findViewById<RecyclerView>(R.id.rv_message)?.post { owner.fragment.updateUpMic(owner.fragment.chat_upMicro_userList) }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        owner.fragment.view?.findViewById<RecyclerView>(R.id.rv_message)?.post(UpMicFailToast)
    }
}
