/*
 * Shows the full-screen layout for two cameras, owner and other, both held in cameraListView from
 * BaseUserCameraListView. After inflation, both views are marked as full-screen types. A tap on
 * the other camera with no user exits full screen and opens a VIP invite dialog. switchFullScreen
 * sets the flag on both views and moves each user's video view from AGUtils into that view's
 * container.
 */
package com.telbemex.kotlin.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.StringUtils
import com.telbemex.R
import com.telbemex.bean.LiveRoomUserBean
import com.telbemex.event.LivePlayQuitFullSceenEvent
import com.telbemex.liveutil.AGUtils
import com.telbemex.utils.LoginManager

import org.greenrobot.eventbus.EventBus

class FullScreenTwoUserCameraListView : BaseUserCameraListView {
    /**
     * The framework never calls onFinishInflate for views built in code, so the base constructor
     * calls it.
     */
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context)
            .inflate(R.layout.view_two_user_camera_full_screen_list, this, true)
        // Adds in the order owner, then other; since this method adds, running it twice would put
        // each view in the list twice.
        cameraListView.add(findViewById<UserCameraView>(R.id.owner_camera_view))
        cameraListView.add(findViewById<UserCameraView>(R.id.other_camera_view))
        for (userCameraView in cameraListView) {
            userCameraView.isFullScreenType = true
        }
        findViewById<UserCameraView>(R.id.owner_camera_view).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                val userBean = findViewById<UserCameraView>(R.id.owner_camera_view).userBean
                if (userBean?.userId.isNullOrEmpty()) {
                }
            }
        })
        // Only the other camera is routed to onCameraViewClick.
        findViewById<UserCameraView>(R.id.other_camera_view).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                val userBean = findViewById<UserCameraView>(R.id.other_camera_view).userBean
                onCameraViewClick(userBean);
            }
        })
    }

    /**
     * StringUtils.isEmpty treats a null bean or null userId as empty, so a tap on an unfilled slot
     * triggers the invite.
     */
    private fun onCameraViewClick(userBean: LiveRoomUserBean?) {
        if (StringUtils.isEmpty(userBean?.userId)) {
            // Exits full screen before the dialog is shown.
            EventBus.getDefault().post(LivePlayQuitFullSceenEvent())
            var vipInviteDialog = VipInviteDialog()
            // Needs the hosting context to be an AppCompatActivity to reach its fragment manager;
            // any other context fails the cast.
            vipInviteDialog.showInvite((context as AppCompatActivity).supportFragmentManager);
        }
    }

    override fun switchFullScreen(isFullScreen: Boolean) {
        for (cameraView in cameraListView) {
            cameraView.isFullScreen = isFullScreen
        }
        // On exit only the flags change; the containers keep their video views.
        if (isFullScreen) {
            for (cameraView in cameraListView) {
                cameraView.getCameraContainer().removeAllViews()
                var videoView: RelativeLayout? = null
                if (cameraView.getUser() != null &&
                    !cameraView.getUser()!!.userId.isNullOrEmpty()
                ) {
                    if (cameraView.getUser()!!.userId == LoginManager.userInfo.get("uid")) {
                        // 0 stands for the local user's own video; other users are looked up by
                        // numeric uid, for example "42" becomes getVideoView(42).
                        videoView = AGUtils.getInstance().getVideoView(0)
                    } else {
                        videoView = AGUtils.getInstance().getVideoView(
                            cameraView.getUser()!!.userId!!.toInt()
                        )
                    }
                }
                if (videoView != null) {
                    (videoView.parent as? ViewGroup)?.removeView(videoView)
                    cameraView.getCameraContainer().addView(
                        videoView
                    )
                }
            }
        }
    }

}
