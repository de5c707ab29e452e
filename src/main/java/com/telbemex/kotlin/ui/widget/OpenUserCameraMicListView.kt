/*
 * Shows the room owner's camera tile and four mic seats, and turns taps on them into dialogs and
 * EventBus events. The host passes data in through setUserData, and refreshUI then pushes the
 * owner and the seat users into the child views. Each seat tap is routed by whether the current
 * login uid is the room owner and whether the seat is empty or the user's own. Both refreshUI and
 * the seat taps dereference mUserData with !!, so setUserData must run before either.
 * switchFullScreen moves the owner's video view back into the small camera tile.
 */
package com.telbemex.kotlin.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.telbemex.R
import com.telbemex.event.OnInviteDialogInviteClickEvent
import com.telbemex.event.OnOwnerBanUserMicEvent
import com.telbemex.event.OnOwnerDownUserMicEvent
import com.telbemex.event.OnSelfDownMicEvent
import com.telbemex.liveutil.AGUtils
import com.telbemex.utils.LoginManager
import com.telbemex.widget.InviteUserUpMicDialog
import com.telbemex.widget.OwnerMicDialog
import com.telbemex.widget.SelfMicDialog

import org.greenrobot.eventbus.EventBus

class OpenUserCameraMicListView: FrameLayout, BaseUserCameraMicListView {

    /**
     * Room snapshot read on every refresh and tap; null until setUserData is called, and never
     * cleared here.
     */
    var mUserData: OpenUserData? = null

    /**
     * A view built in code is never inflated from XML, so the framework does not call
     * onFinishInflate; it is called here so the layout and listeners exist.
     */
    constructor(context: Context) : super(context) {
        onFinishInflate()
    }

    /**
     * XML-inflated instances rely on the framework calling onFinishInflate after inflation, so
     * nothing is done here.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Attaching to this FrameLayout must finish before initView, because initView looks up the
        // child views by id.
        LayoutInflater.from(context).inflate(R.layout.view_open_user_camera_mic_list, this, true)
        initView()
    }

    fun setUserData(userData: OpenUserData) {
        mUserData = userData
    }

    fun initView() {
        findViewById<UserCameraView>(R.id.owner_camera_view).isFullScreenType = false
        findViewById<UserCameraView>(R.id.owner_camera_view).setOnClickListener(object: OnClickListener {
            override fun onClick(v: View?) {
                // A tap on one's own owner tile, or on a tile whose owner id is null or empty, is
                // ignored.
                if (LoginManager.userInfo.get("uid") == mUserData?.ownerUserBean?.getUserId() || mUserData?.ownerUserBean?.getUserId().isNullOrEmpty()) return
                // The first argument is true only when the viewer is the room owner (mOwnerUid),
                // which can differ from the tile's user check above.
                VipUserDialog(context).show(LoginManager.userInfo.get("uid") == mUserData?.mOwnerUid, mUserData?.ownerUserBean!!, mUserData?.chatRoomId)
            }
        })

        // Seat views map to indexes 0 to 3 of micUserBeans, matching the order used in refreshUI.
        findViewById<UserMicView>(R.id.one_mic_view).setOnClickListener(object: OnClickListener {
            override fun onClick(v: View?) {
                onMicViewClick(0)
            }
        })
        findViewById<UserMicView>(R.id.two_mic_view).setOnClickListener(object: OnClickListener {
            override fun onClick(v: View?) {
                onMicViewClick(1)
            }
        })
        findViewById<UserMicView>(R.id.three_mic_view).setOnClickListener(object: OnClickListener {
            override fun onClick(v: View?) {
                onMicViewClick(2)
            }
        })
        findViewById<UserMicView>(R.id.four_mic_view).setOnClickListener(object: OnClickListener {
            override fun onClick(v: View?) {
                onMicViewClick(3)
            }
        })
    }

    /**
     * Picks one of five cases from two facts: whether the viewer is the owner, and whether the
     * seat's user id is null or empty. For example, a non-owner already seated in seat 0 who taps
     * empty seat 2 lands in the third case, and isInMicList makes it show the message-only dialog.
     * position must be a valid index of micUserBeans.
     */
    private fun onMicViewClick(position: Int) {
        if (LoginManager.userInfo.get("uid") == mUserData?.mOwnerUid
            && mUserData!!.micUserBeans[position].getUserId().isNullOrEmpty()) {
            InviteUserUpMicDialog(context)
                .setCallBack(object : InviteUserUpMicDialog.ClickCallBack {
                    override fun onCancel(dialog: InviteUserUpMicDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onInvite(dialog: InviteUserUpMicDialog?) {
                        dialog?.dismiss()
                        // The invite event carries no seat index or user; the receiver decides
                        // whom to invite.
                        EventBus.getDefault().post(OnInviteDialogInviteClickEvent())
                    }
                })
                .show()
        } else if (LoginManager.userInfo.get("uid") == mUserData?.mOwnerUid
            && !mUserData!!.micUserBeans[position].getUserId().isNullOrEmpty()) {
            OwnerMicDialog(context)
                .setIsBan(mUserData!!.micUserBeans[position].isBanMic())
                .setCallBack(object : OwnerMicDialog.ClickCallBack {
                    override fun onCancel(dialog: OwnerMicDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onDownMic(dialog: OwnerMicDialog?) {
                        dialog?.dismiss()
                        // The user id is read again when the button is pressed, not when the
                        // dialog opened, so it reflects mUserData at that moment.
                        EventBus.getDefault().post(OnOwnerDownUserMicEvent(mUserData!!.micUserBeans[position].getUserId()))
                    }

                    override fun onInfo(dialog: OwnerMicDialog?) {
                        dialog?.dismiss()
                        VipUserDialog(context).show(LoginManager.userInfo.get("uid") == mUserData!!.mOwnerUid, mUserData!!.micUserBeans[position], mUserData!!.chatRoomId)
                    }

                    override fun onBan(dialog: OwnerMicDialog?, isBan: Boolean) {
                        dialog?.dismiss()
                        EventBus.getDefault().post(OnOwnerBanUserMicEvent(mUserData!!.micUserBeans[position].getUserId(), isBan))
                    }
                })
                .show()
        } else if (LoginManager.userInfo.get("uid") != mUserData!!.mOwnerUid
            && mUserData!!.micUserBeans[position].getUserId().isNullOrEmpty()) {
            // The message differs depending on whether the viewer already sits in some seat.
            if (mUserData!!.isInMicList(LoginManager.userInfo.get("uid"))) {
                InviteUserUpMicDialog(context)
                    .setContent("只有房主能更换麦序哦")
                    .setCancelString("确定")
                    .setCallBack(object : InviteUserUpMicDialog.ClickCallBack {
                        override fun onCancel(dialog: InviteUserUpMicDialog?) {
                            dialog?.dismiss()
                        }

                        // The dialog here is informational, and only its cancel button, set to the
                        // confirm text, has an effect.
                        override fun onInvite(dialog: InviteUserUpMicDialog?) {
                        }
                    })
                    .show()
            } else {
                InviteUserUpMicDialog(context)
                    .setContent("需要房主邀请才能上麦哦！")
                    .setCancelString("确定")
                    .setCallBack(object : InviteUserUpMicDialog.ClickCallBack {
                        override fun onCancel(dialog: InviteUserUpMicDialog?) {
                            dialog?.dismiss()
                        }

                        override fun onInvite(dialog: InviteUserUpMicDialog?) {
                        }
                    })
                    .show()
            }
        } else if (LoginManager.userInfo.get("uid") != mUserData!!.mOwnerUid
            && !mUserData!!.micUserBeans[position].getUserId().isNullOrEmpty()
            && mUserData!!.micUserBeans[position].getUserId() == LoginManager.userInfo.get("uid")) {
            // Reached only when a non-owner taps the seat holding their own uid, so stepping down
            // needs no user id in the event.
            SelfMicDialog(context)
                .setCallBack(object : SelfMicDialog.ClickCallBack {
                    override fun onCancel(dialog: SelfMicDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onDownMic(dialog: SelfMicDialog?) {
                        dialog?.dismiss()
                        EventBus.getDefault().post(OnSelfDownMicEvent())
                    }

                    override fun onInfo(dialog: SelfMicDialog?) {
                        dialog?.dismiss()
                        VipUserDialog(context).show(LoginManager.userInfo.get("uid") == mUserData!!.mOwnerUid, mUserData!!.micUserBeans[position], mUserData!!.chatRoomId)
                    }
                })
                .show()
        } else if (LoginManager.userInfo.get("uid") != mUserData!!.mOwnerUid
            && !mUserData!!.micUserBeans[position].getUserId().isNullOrEmpty()
            && mUserData!!.micUserBeans[position].getUserId() != LoginManager.userInfo.get("uid")) {
            // A non-owner tapping someone else's seat gets the profile dialog directly, with the
            // owner flag false.
            VipUserDialog(context).show(LoginManager.userInfo.get("uid") == mUserData!!.mOwnerUid, mUserData!!.micUserBeans[position], mUserData!!.chatRoomId)
        }
    }


    /**
     * micUserBeans must hold at least four entries, or the index reads throw.
     */
    override fun refreshUI() {
        findViewById<UserCameraView>(R.id.owner_camera_view).updateUser(mUserData!!.ownerUserBean)
        findViewById<UserMicView>(R.id.one_mic_view).updateUser(mUserData!!.micUserBeans[0])
        findViewById<UserMicView>(R.id.two_mic_view).updateUser(mUserData!!.micUserBeans[1])
        findViewById<UserMicView>(R.id.three_mic_view).updateUser(mUserData!!.micUserBeans[2])
        findViewById<UserMicView>(R.id.four_mic_view).updateUser(mUserData!!.micUserBeans[3])
    }

    /**
     * Only the switch back to windowed mode rebinds video here; entering fullscreen just sets the
     * flag on the tile.
     */
    override fun switchFullScreen(isFullScreen: Boolean) {
        findViewById<UserCameraView>(R.id.owner_camera_view).isFullScreen = isFullScreen
        if (!isFullScreen) {
            findViewById<UserCameraView>(R.id.owner_camera_view).getCameraContainer().removeAllViews()
            // The local user's own preview uses id 0. Other users' ids must parse as Int, or toInt
            // throws NumberFormatException.
            val videoView = if (findViewById<UserCameraView>(R.id.owner_camera_view).getUser() != null
                && !findViewById<UserCameraView>(R.id.owner_camera_view).getUser()!!.getUserId().isNullOrEmpty()) {
                if (findViewById<UserCameraView>(R.id.owner_camera_view).getUser()!!.getUserId() == LoginManager.userInfo.get("uid")) {
                    AGUtils.getInstance().getVideoView(0)
                } else {
                    AGUtils.getInstance().getVideoView(findViewById<UserCameraView>(R.id.owner_camera_view).getUser()!!.getUserId()!!.toInt())
                }
            } else null
            // A missing user or a null view leaves the container empty after the removeAllViews
            // above.
            videoView?.let {
                (it.parent as? ViewGroup)?.removeAllViews()
                findViewById<UserCameraView>(R.id.owner_camera_view).getCameraContainer().addView(it)
            }
        }
    }
}
