/*
 * Reads the chat room's "chat_upMicro_userList" entry, a comma-separated list of user ids, and
 * adds uid to it. It stops if the list already has four or more ids or already holds uid.
 * Otherwise it writes the extended list back to the room and passes the result to
 * UpMicOperationCallback.
 */
package com.telbemex.kotlin.ui.fragment

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.telbemex.R
import com.telbemex.utils.ToastUtil

import io.rong.imlib.RongIMClient

class UpMicResultCallback(val fragment: BaseVipChatRoomIMFragment, private val uid: String) : RongIMClient.ResultCallback<Map<String, String>>() {

    override fun onSuccess(map: Map<String, String>?) {
        // A null map becomes "". Splitting "" gives one empty id, which passes both checks below.
        fragment.chat_upMicro_userList = if (map == null) "" else map["chat_upMicro_userList"]
        val split = fragment.chat_upMicro_userList?.split(",")
        //麦序最多 4 人
        split?.run {
            // "a,b,c,d" splits into 4 ids, so the queue counts as full. Because run is inline,
            // this return leaves onSuccess entirely.
            if (this.isNotEmpty() && this.size >= 4) {
                ToastUtil.setToast("麦序已满，上麦失败")
                return
            }

            this.forEach {
                // This return also leaves onSuccess, so nothing is written when uid is already
                // queued.
                if (it == uid) {
                    // 自己已经在麦序中不需要再上麦了
                    return
                }
            }
        }

        //加入麦序中
        fragment.chat_upMicro_userList = if (!StringUtils.isEmpty(fragment.chat_upMicro_userList) && "000000" != fragment.chat_upMicro_userList) {
            // An empty or missing list, or one equal to "000000", is replaced by uid alone.
            // Otherwise uid is appended, so "a,b" becomes "a,b,uid".
            fragment.chat_upMicro_userList + "," + uid
        } else {
            uid
        }
        // The joined list is written under the same key it was read from. UpMicOperationCallback
        // reaches the fragment through this callback's fragment property.
        RongIMClient.getInstance().forceSetChatRoomEntry(fragment.mChatRoomId, "chat_upMicro_userList", fragment.chat_upMicro_userList, true, false, "", UpMicOperationCallback(this))
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        // The failure toast is posted through the message list view, which is looked up with a
        // non-null assertion on the fragment's view.
        fragment.view!!.findViewById<RecyclerView>(R.id.rv_message).post(UpMicFailToast)
    }
}
