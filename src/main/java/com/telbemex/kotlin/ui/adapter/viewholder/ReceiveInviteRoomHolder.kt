/*
 * Binds an incoming invitation to a viewing room and handles joining it. bindView parses the
 * invitation JSON carried by a PrivatePeiOrderTypeMsg, shows the room name and one of two
 * open-state labels, and wires the join button to loadinfo. loadinfo calls showLoading, asks the
 * server whether the room can be joined, and hideLoading runs when the request ends. Depending on
 * the response code it shows a toast or a dialog, or opens VipLivingRoomActivity with the room
 * details. The loading dialog lives on the holder and is reused.
 */
package com.telbemex.kotlin.ui.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.InviteBean
import com.telbemex.bean.ViewingRoomInfoBean
import com.telbemex.bean.ViewingRoomListRows
import com.telbemex.im.message.PrivatePeiOrderTypeMsg
import com.telbemex.kotlin.ui.activity.VipLivingRoomActivity
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.CommonOkDialog
import com.telbemex.widget.LoadingDialog

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.rong.imkit.model.UIMessage
import io.rong.imkit.utils.RongDateUtils

class ReceiveInviteRoomHolder : BaseHolder {
    override fun getLayoutId(): Int {
        return R.layout.holder_receive_invite_room_message
    }

    /**
     * Parser for the invitation JSON in each bound message.
     */
    var mGson: Gson = Gson()

    /**
     * Created by the first showLoading call with that call's context and reused afterwards, so
     * later calls keep the first context.
     */
    private var mLoadingDialog: LoadingDialog? = null

    override fun bindView(context: Context, holder: BaseViewHolder, uiMessage: UIMessage, preUIMessage: UIMessage?) {
        if (null != preUIMessage && !RongDateUtils.isShowChatTime(
                uiMessage.sentTime,
                preUIMessage.sentTime,
                300
            )
        ) {
            holder.setGone(R.id.tv_time, true)
        } else {
            holder.setVisible(R.id.tv_time, true)
            holder.setText(
                R.id.tv_time,
                RongDateUtils.getConversationFormatDate(uiMessage.sentTime, context)
            )
        }
        var content = uiMessage.content
        // Only this message type sets the name, the state label and the button. For other content
        // those views keep what they showed before, and only the avatar is updated.
        if (content is PrivatePeiOrderTypeMsg) {
            var inviteBean = mGson.fromJson(content.content, InviteBean::class.java)
            holder.setText(R.id.tv_chatroom_name, inviteBean.chatRoomName)
            // openState 0 selects the first label; every other value selects the second.
            if (inviteBean.openState == 0) {
                holder.setText(R.id.tv_open_state, "公开影厅")
            } else {
                holder.setText(R.id.tv_open_state, "个人影厅")
            }
            var tvChatroomConfirm = holder.getView<TextView>(R.id.tv_goto_chatroom)
            // Replaced on each bind of this type. The listener captures this bind's inviteBean and
            // context, so the button joins the room of the message now shown.
            tvChatroomConfirm.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    loadinfo(inviteBean.chatRoomId, context)
                }

            })
        }
        Glide.with(context).load(uiMessage.userInfo?.portraitUri).into(holder.getView<ImageView>(R.id.iv_head))
    }


    fun loadinfo(chatRoomId: String, context: Context) {
        showLoading(context)
        // The room id is concatenated into the query. Responses are observed on the main thread
        // because the handlers show dialogs and toasts and start an activity.
        HttpClient.getInstance().doGet("/rongcloud/isCanInsertChatRoom?chatRoomId=" + chatRoomId)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(object : Action {
                override fun run() {
                    hideLoading()
                }

            }).subscribe(object : Observer<ResponseData<*>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(responseDate: ResponseData<*>) {
                    // Codes are compared as strings. 160000002 and any unlisted code toast the
                    // server message, 160000003 and 160000004 show the same one-button dialog, and
                    // "0" opens the room.
                    if ("160000002" == responseDate.code) {
                        ToastUtil.setToast(responseDate.msg)
                    } else if ("160000003" == responseDate.code) {
                        CommonOkDialog(context).setContent("影厅已解散啦").setCallBack(object : CommonOkDialog.ClickCallBack {
                            override fun onOk(dialog: CommonOkDialog) {
                                dialog.dismiss()
                            }
                        }).show()
                    } else if ("160000004" == responseDate.code) {
                        CommonOkDialog(context).setContent("影厅已解散啦").setCallBack(object : CommonOkDialog.ClickCallBack {
                            override fun onOk(dialog: CommonOkDialog) {
                                dialog.dismiss()
                            }
                        }).show()
                    } else if ("0" == responseDate.code) {
                        var viewingRoomInfo = ViewingRoomInfoBean()
                        // data arrives untyped, so it is serialized back to JSON and parsed as
                        // ViewingRoomListRows to get typed fields.
                        var viewingRoomListBean: ViewingRoomListRows = Gson().fromJson<ViewingRoomListRows>(
                            Gson().toJson(responseDate.data),
                            ViewingRoomListRows::class.java
                        )
                        // Appending "" turns the id, name and count into Strings; a null field
                        // becomes the text "null".
                        viewingRoomInfo.chatroomId = viewingRoomListBean.chatRoomId.toString() + ""
                        viewingRoomInfo.chatRoomName = viewingRoomListBean.chatRoomName.toString() + ""
                        viewingRoomInfo.userCount = viewingRoomListBean.userCount.toString() + ""
                        viewingRoomInfo.userUid = viewingRoomListBean.userUid
                        viewingRoomInfo.userNickName = viewingRoomListBean.userNickName
                        viewingRoomInfo.openState = viewingRoomListBean.openState
                        viewingRoomInfo.robotRoom = viewingRoomListBean.robotRoom
                        var intent = Intent(context, VipLivingRoomActivity::class.java)
                        var bundle = Bundle()
                        // The room details travel as a Serializable extra under the key
                        // ViewingRoomInfo.
                        bundle.putSerializable("ViewingRoomInfo", viewingRoomInfo)
                        intent.putExtras(bundle)
                        // Started through ActivityUtils instead of the bound context.
                        ActivityUtils.startActivity(intent)
                    } else {
                        ToastUtil.setToast(responseDate.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    // Any request or parsing error shows one generic toast, and doFinally still
                    // hides the loading dialog.
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }
            })

    }

    fun showLoading(context: Context) {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(context)
        }
        mLoadingDialog?.showLoading()
    }

    fun hideLoading() {
        // Does nothing if showLoading was never called on this holder.
        if (mLoadingDialog != null) {
            mLoadingDialog?.hideLoading()
        }
    }
}
