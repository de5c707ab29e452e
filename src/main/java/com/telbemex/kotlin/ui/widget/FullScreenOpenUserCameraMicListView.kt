/*
 * Shows the full-screen version of a room with an owner camera and four seat views, and reacts to
 * taps on those seats. The caller stores room data with setUserData and then calls refreshUI,
 * which pushes the owner and the first four seat entries into the child views. A tap on a seat
 * goes to onMicViewClick. There, the local uid from LoginManager is compared with the owner uid
 * and with the seat's occupant to choose a dialog. switchFullScreen moves the video views kept by
 * AGUtils into the owner camera's container.
 */
package com.telbemex.kotlin.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.telbemex.R
import com.telbemex.event.LivePlayQuitFullSceenEvent
import com.telbemex.event.OnInviteDialogInviteClickEvent
import com.telbemex.liveutil.AGUtils
import com.telbemex.utils.LoginManager
import com.telbemex.widget.InviteUserUpMicDialog

import org.greenrobot.eventbus.EventBus

class FullScreenOpenUserCameraMicListView : FrameLayout, BaseUserCameraMicListView {

    /**
     * Room data read by refreshUI and onMicViewClick through !!, so it must be set before either
     * runs; micUserBeans needs at least four entries, indexed 0 to 3.
     */
    var mUserData: OpenUserData? = null

    constructor(context: Context) : super(context) {
        // Calls onFinishInflate itself so that a view built in code still inflates its layout and
        // wires listeners; the XML constructor leaves this to inflation.
        onFinishInflate()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Attaches the layout to this view, so the findViewById calls in initView, refreshUI and
        // switchFullScreen search inside it.
        LayoutInflater.from(context)
            .inflate(R.layout.view_open_user_camera_mic_full_screen_list, this, true)
        initView()
    }

    fun setUserData(userData: OpenUserData) {
        mUserData = userData
    }

    fun initView() {
        findViewById<UserCameraView>(R.id.owner_camera_view).isFullScreenType = true
        findViewById<UserCameraView>(R.id.owner_camera_view)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (LoginManager.userInfo
                            .get("uid") != mUserData?.ownerUserBean?.userId
                    ) {
                        if (!mUserData?.ownerUserBean?.userId.isNullOrEmpty()) {
                        }
                        return
                    }
                }

            })
        // Seat views map to indices 0 to 3 in micUserBeans, in the same order refreshUI fills
        // them.
        findViewById<RoundUserMicView>(R.id.one_mic_view).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                onMicViewClick(0)
            }
        })
        findViewById<RoundUserMicView>(R.id.two_mic_view).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                onMicViewClick(1)
            }
        })
        findViewById<RoundUserMicView>(R.id.three_mic_view).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                onMicViewClick(2)
            }
        })
        findViewById<RoundUserMicView>(R.id.four_mic_view).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                onMicViewClick(3)
            }
        })
    }

    /**
     * Chooses a dialog from two facts: whether the local uid equals mOwnerUid, and whether the
     * tapped seat has a userId; a null or empty userId counts as a free seat.
     */
    private fun onMicViewClick(index: Int) {
        //房主点击空闲麦位
        if (
            LoginManager.userInfo.get("uid") == mUserData?.mOwnerUid &&
            mUserData!!.micUserBeans[index].userId.isNullOrEmpty()
        ) {
            // Owner tapped a free seat: offers an invite.
            InviteUserUpMicDialog(context)
                .setCallBack(object : InviteUserUpMicDialog.ClickCallBack {
                    override fun onCancel(dialogInterface: InviteUserUpMicDialog?) {
                        dialogInterface?.dismiss()
                    }

                    override fun onInvite(dialogInterface: InviteUserUpMicDialog?) {
                        // Posts the event that leaves full screen before the invite event, so the
                        // invite flow runs after the full-screen layout is exited.
                        dialogInterface?.dismiss()
                        EventBus.getDefault().post(LivePlayQuitFullSceenEvent())
                        EventBus.getDefault().post(OnInviteDialogInviteClickEvent())
                    }
                })
                .show()
        } else {
            //普通长啦点击空闲麦位
            if (LoginManager.userInfo
                    .get("uid") != mUserData?.mOwnerUid
            ) {
                //点击这麦位
                if (mUserData!!.micUserBeans[index].userId.isNullOrEmpty()) {
                    // A non-owner tapped a free seat; the text shown depends on whether their uid
                    // is already in the seat list.
                    val isInMicUp =
                        mUserData!!.isInMicList(LoginManager.userInfo.get("uid"));
                    if (isInMicUp) {
                        // Both notice dialogs only dismiss on cancel; onInvite does nothing here.
                        InviteUserUpMicDialog(context)
                            .setContent("只有房主能更换麦序哦")
                            .setCancelString("确定")
                            .setCallBack(object : InviteUserUpMicDialog.ClickCallBack {
                                override fun onCancel(dialogInterface: InviteUserUpMicDialog?) {
                                    dialogInterface?.dismiss()
                                }

                                override fun onInvite(dialogInterface: InviteUserUpMicDialog?) {

                                }
                            })
                            .show()
                    } else {
                        InviteUserUpMicDialog(context)
                            .setContent("需要房主邀请才能上麦哦！")
                            .setCancelString("确定")
                            .setCallBack(object : InviteUserUpMicDialog.ClickCallBack {
                                override fun onCancel(dialogInterface: InviteUserUpMicDialog?) {
                                    dialogInterface?.dismiss()
                                }

                                override fun onInvite(dialogInterface: InviteUserUpMicDialog?) {
                                }
                            })
                            .show()
                    }
                }
            }
        }
        //非房主点击已占的麦位
        if (LoginManager.userInfo
                .get("uid") != mUserData?.mOwnerUid &&
            !mUserData!!.micUserBeans[index].userId.isNullOrEmpty()
        ) {
            if (mUserData!!.micUserBeans[index].userId == LoginManager.userInfo.get("uid")) {
            }
        }
    }


    /**
     * Fills the owner view and all four seats; needs mUserData set with at least four
     * micUserBeans.
     */
    override fun refreshUI() {
        findViewById<UserCameraView>(R.id.owner_camera_view)
            .updateUser(mUserData!!.ownerUserBean)
        findViewById<RoundUserMicView>(R.id.one_mic_view)
            .updateUser(mUserData!!.micUserBeans[0])
        findViewById<RoundUserMicView>(R.id.two_mic_view)
            .updateUser(mUserData!!.micUserBeans[1])
        findViewById<RoundUserMicView>(R.id.three_mic_view)
            .updateUser(mUserData!!.micUserBeans[2])
        findViewById<RoundUserMicView>(R.id.four_mic_view)
            .updateUser(mUserData!!.micUserBeans[3])
    }

    override fun switchFullScreen(isFullScreen: Boolean) {
        // The flag is always updated; the video view is moved only when entering full screen, and
        // leaving it leaves the container as it is.
        findViewById<UserCameraView>(R.id.owner_camera_view).isFullScreen = isFullScreen
        if (isFullScreen) {
            // Empties the container first so that only the newly picked video view ends up in it.
            findViewById<UserCameraView>(R.id.owner_camera_view).getCameraContainer().removeAllViews()
            var videoView: RelativeLayout? = null
            if (findViewById<UserCameraView>(R.id.owner_camera_view).getUser() != null &&
                !findViewById<UserCameraView>(R.id.owner_camera_view).getUser()!!.userId.isNullOrEmpty()
            ) {
                if (findViewById<UserCameraView>(R.id.owner_camera_view).getUser()!!.userId == LoginManager.userInfo
                        .get("uid")
                ) {
                    // The local user's own video is looked up under 0; anyone else is looked up by
                    // numeric uid, so an owner id of "5678" gives getVideoView(5678). A
                    // non-numeric id makes toInt throw.
                    videoView = AGUtils.getInstance().getVideoView(0)
                } else {
                    videoView = AGUtils.getInstance().getVideoView(
                        findViewById<UserCameraView>(R.id.owner_camera_view).getUser()!!.userId!!.toInt()
                    )
                }
            }
            // Removes every child of the video view's current parent so it can be added here,
            // since a view can have only one parent; a null result leaves the container empty.
            if (videoView != null) {
                (videoView.parent as? ViewGroup)?.removeAllViews()
                findViewById<UserCameraView>(R.id.owner_camera_view).getCameraContainer().addView(
                    videoView
                )
            }
        }
    }
}
