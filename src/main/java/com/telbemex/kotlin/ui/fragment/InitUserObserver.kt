/*
 * Handles the response that loads a live room's member list. On code "0" it posts a success event
 * and converts the payload to LiveRoomUserListBean. It gives members, the room's user count and
 * the room ID to the hosting activity's userData, sets the owner, then reads all chat room
 * entries. Those entries fill the fragment's up-mic, open-mic and ban-mic lists, and each list is
 * sent to the UI by posting through the message list. Any other code posts a failure event and
 * shows the server message; a stream error only posts the failure event.
 */
package com.telbemex.kotlin.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.LiveRoomUserListBean
import com.telbemex.event.ChatUserResultEvent
import com.telbemex.kotlin.ui.activity.VipLivingRoomActivity
import com.telbemex.utils.ToastUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.rong.imlib.RongIMClient
import org.greenrobot.eventbus.EventBus

/**
 * 初始化聊天时的用户信息
 */
class InitUserObserver(private val fragment: BaseVipChatRoomIMFragment) : Observer<ResponseData<*>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(responseData: ResponseData<*>) {
        if ("0" == responseData.code) {
            EventBus.getDefault().post(ChatUserResultEvent(true))
            // Turning data back into JSON and parsing it again lets the untyped payload be read as
            // a LiveRoomUserListBean.
            val liveRoomUserListBean =
                Gson().fromJson(Gson().toJson(responseData.data), LiveRoomUserListBean::class.java)
            (fragment.activity as VipLivingRoomActivity).userData
                ?.initUser(liveRoomUserListBean.members,
                    fragment.viewingRoomInfo!!.userCount.toDouble(),
                    fragment.mChatRoomId)
            (fragment.activity as VipLivingRoomActivity).userData?.setOwner(fragment.mOwnerUid)
            RongIMClient.getInstance()
                .getAllChatRoomEntries(fragment.mChatRoomId, object : RongIMClient.ResultCallback<Map<String, String>>() {
                    override fun onSuccess(stringStringMap: Map<String, String>) {
                        //取得聊天室属性
                        fragment.chat_upMicro_userList = stringStringMap["chat_upMicro_userList"]
                        // A missing key stores null in the field. Each posted block reads the
                        // field when it runs on the UI thread, not when it was queued.
                        fragment.view?.findViewById<RecyclerView>(R.id.rv_message)
                            ?.post { fragment.updateUpMic(fragment.chat_upMicro_userList) }
                        fragment.chat_openMicro_userList = stringStringMap["chat_openMicro_userList"]
                        fragment.view?.findViewById<RecyclerView>(R.id.rv_message)?.post {
                            (fragment.activity as VipLivingRoomActivity).userData?.setOpenMicList(
                                fragment.chat_openMicro_userList
                            )
                        }
                        fragment.chat_banMicro_userList = stringStringMap["chat_banMicro_userList"]
                        fragment.view?.findViewById<RecyclerView>(R.id.rv_message)?.post {
                            (fragment.activity as VipLivingRoomActivity).userData?.setBanMicList(
                                fragment.chat_banMicro_userList
                            )
                        }
                    }

                    // A failed entry read leaves all three mic lists unchanged and shows nothing.
                    override fun onError(errorCode: RongIMClient.ErrorCode) {}
                })
        } else {
            EventBus.getDefault().post(ChatUserResultEvent(false))
            ToastUtil.setToast(responseData.msg)
        }
    }

    override fun onComplete() {}
    override fun onError(e: Throwable) {
        EventBus.getDefault().post(ChatUserResultEvent(false))
    }
}
