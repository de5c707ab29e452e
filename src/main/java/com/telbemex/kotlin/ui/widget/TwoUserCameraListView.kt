/*
 * Lays out two camera slots, the room owner's and one other, on BaseUserCameraListView, which
 * supplies cameraListView and the room data mUserData. onFinishInflate inflates the layout, adds
 * both slots to cameraListView and wires their clicks. A click opens the user dialog, or the
 * invite dialog for an empty second slot. switchFullScreen flags every slot and, when returning to
 * small windows, moves each user's video surface back into its slot.
 */
package com.telbemex.kotlin.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.StringUtils
import com.telbemex.R
import com.telbemex.liveutil.AGUtils
import com.telbemex.utils.LoginManager

import kotlinx.android.synthetic.main.view_two_user_camera_list.view.*

/**
 * 房主位置和另一位置
 */
class TwoUserCameraListView : BaseUserCameraListView {

    // Inflation and listener setup live in onFinishInflate, which runs on its own only for
    // XML-inflated views; for views built in code the base constructor calls it.
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.view_two_user_camera_list, this, true)
        // The owner slot is added first, so it precedes the other slot in cameraListView.
        cameraListView.add(owner_camera_view)
        cameraListView.add(other_camera_view)
        owner_camera_view.setOnClickListener {
            val user = owner_camera_view.userBean
            if (!user?.userId.isNullOrEmpty()) {
                // The first argument is true only when the logged-in uid equals the owner uid;
                // user!! holds because a null user yields a null userId, which the check above
                // rejects.
                VipUserDialog(context).show(
                    LoginManager.userInfo["uid"] == mUserData?.mOwnerUid,
                    user!!,
                    mUserData?.chatRoomId
                )
            }
        }
        other_camera_view.setOnClickListener {
            val user = other_camera_view.userBean
            if (StringUtils.isEmpty(user?.userId)) {
                // Requires the view's context to be an AppCompatActivity; any other context makes
                // this cast throw ClassCastException.
                VipInviteDialog().showInvite((context as AppCompatActivity).supportFragmentManager)
            } else if (!user?.userId.isNullOrEmpty()) {
                VipUserDialog(context).show(
                    LoginManager.userInfo["uid"] == mUserData?.mOwnerUid,
                    user!!,
                    mUserData?.chatRoomId
                )
            }
        }
    }

    override fun switchFullScreen(isFullScreen: Boolean) {
        for (view in cameraListView) {
            view.isFullScreen = isFullScreen
        }
        // Leaving full screen clears and refills every slot; entering it only sets the flags here.
        if (!isFullScreen) {//小窗播放，移除大窗，再重新add小窗
            for (view in cameraListView) {
                view.getCameraContainer().removeAllViews()
                var videoSurfaceView: RelativeLayout? = null
                if (view.getUser() != null && !view.getUser()!!.userId.isNullOrEmpty()) {
                    // The local user's preview is looked up under id 0, others under their numeric
                    // userId, e.g. "1024" gives getVideoView(1024); a non-numeric id makes toInt
                    // throw NumberFormatException.
                    videoSurfaceView = if (view.getUser()!!.userId == LoginManager.userInfo["uid"]) {
                        AGUtils.getInstance().getVideoView(0)
                    } else {
                        AGUtils.getInstance().getVideoView(
                            view.getUser()!!.userId!!.toInt()
                        )
                    }

                }
                if (videoSurfaceView != null) {
                    (videoSurfaceView.parent as? ViewGroup)?.removeAllViews()
                    view.getCameraContainer().addView(videoSurfaceView)
                }
            }
        }
    }
}
