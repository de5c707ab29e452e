/*
 * Lays out five camera tiles for a live room, one for the owner and four for other seats, and
 * turns taps on them into dialogs. onFinishInflate inflates the layout, appends the five
 * UserCameraView tiles to the inherited cameraListView in owner-first order, then wires a click
 * listener on each tile. switchFullScreen flags only the owner tile, and when full screen is left
 * it moves each seated user's video view from AGUtils back into that tile's camera container. The
 * handlers read each tile's userBean at tap time, so they follow whichever user the tile shows
 * then.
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
import com.telbemex.liveutil.AGUtils
import com.telbemex.utils.LoginManager

class FiveUserCameraListView : BaseUserCameraListView {

    /**
     * Built in code, this view gets no inflation callback; the base constructor calls
     * onFinishInflate to build its children. The XML constructor leaves that to the framework.
     */
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Attaching to this view (third argument true) makes the tiles descendants of it, so the
        // findViewById calls below must come after this inflate to find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_five_user_camera_list, this, true);
        // The order of these adds is the order switchFullScreen walks the tiles.
        cameraListView.add(findViewById<UserCameraView>(R.id.owner_camera_view))
        cameraListView.add(findViewById<UserCameraView>(R.id.other_camera_view))
        cameraListView.add(findViewById<UserCameraView>(R.id.other_two_camera_view))
        cameraListView.add(findViewById<UserCameraView>(R.id.other_three_camera_view))
        cameraListView.add(findViewById<UserCameraView>(R.id.other_four_camera_view))
        findViewById<UserCameraView>(R.id.owner_camera_view).setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                val userBean = findViewById<UserCameraView>(R.id.owner_camera_view).userBean
                // The owner tile never offers an invite: a tap with no user id is ignored, and
                // this check makes the later userBean!! non-null.
                if (userBean?.getUserId().isNullOrEmpty()) {
                    return
                }
                // The first argument is true when the logged-in uid from LoginManager equals the
                // room owner's uid in mUserData; chatRoomId is null when mUserData is.
                VipUserDialog(context).show(
                    LoginManager.userInfo["uid"] == mUserData?.mOwnerUid,
                    userBean!!, mUserData?.chatRoomId
                )
            }
        })
        findViewById<UserCameraView>(R.id.other_camera_view).setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                val userBean = findViewById<UserCameraView>(R.id.other_camera_view).userBean
                // StringUtils.isEmpty is true for a null bean and for a blank id alike, so both
                // open the invite dialog; the else branch therefore always has a non-null
                // userBean.
                if (StringUtils.isEmpty(userBean?.getUserId())) {
                    val dialog = VipInviteDialog()
                    // The view's context must be an AppCompatActivity, since the cast throws
                    // otherwise; the dialog is shown through its support fragment manager.
                    dialog.showInvite((getContext() as AppCompatActivity).supportFragmentManager)
                } else {
                    VipUserDialog(context).show(
                        LoginManager.userInfo["uid"] == mUserData?.mOwnerUid,
                        userBean!!, mUserData?.chatRoomId
                    )
                }

            }
        })
        findViewById<UserCameraView>(R.id.other_two_camera_view).setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                val userBean = findViewById<UserCameraView>(R.id.other_two_camera_view).userBean
                if (StringUtils.isEmpty(userBean?.getUserId())) {
                    val dialog = VipInviteDialog()
                    dialog.showInvite((getContext() as AppCompatActivity).supportFragmentManager)
                } else {
                    VipUserDialog(context).show(
                        LoginManager.userInfo["uid"] == mUserData?.mOwnerUid,
                        userBean!!, mUserData?.chatRoomId
                    )
                }
            }
        })
        findViewById<UserCameraView>(R.id.other_three_camera_view).setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                val userBean = findViewById<UserCameraView>(R.id.other_three_camera_view).userBean
                if (StringUtils.isEmpty(userBean?.getUserId())) {
                    val dialog = VipInviteDialog()
                    dialog.showInvite((getContext() as AppCompatActivity).supportFragmentManager)
                } else {
                    VipUserDialog(context).show(
                        LoginManager.userInfo["uid"] == mUserData?.mOwnerUid,
                        userBean!!, mUserData?.chatRoomId
                    )
                }
            }
        })
        findViewById<UserCameraView>(R.id.other_four_camera_view).setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                val userBean = findViewById<UserCameraView>(R.id.other_four_camera_view).userBean
                if (StringUtils.isEmpty(userBean?.getUserId())) {
                    val dialog = VipInviteDialog()
                    dialog.showInvite((getContext() as AppCompatActivity).supportFragmentManager)
                } else {
                    VipUserDialog(context).show(
                        LoginManager.userInfo["uid"] == mUserData?.mOwnerUid,
                        userBean!!, mUserData?.chatRoomId
                    )
                }
            }
        })
    }

    /**
     * Only the owner tile gets the full-screen flag; the other four keep their value.
     */
    override fun switchFullScreen(isFullScreen: Boolean) {
        findViewById<UserCameraView>(R.id.owner_camera_view).isFullScreen = isFullScreen
        // Video views are moved only when leaving full screen; entering it just sets the flag.
        if (!isFullScreen) {
            for (userCameraView in cameraListView) {
                userCameraView.getCameraContainer().removeAllViews()
                var videoView: RelativeLayout? = null
                // A tile with no user or a blank id keeps an emptied container. Other remote ids
                // must parse as Int: id "1234" looks up getVideoView(1234), and a non-numeric id
                // throws NumberFormatException.
                if (userCameraView.getUser() != null && (userCameraView.getUser()?.getUserId()?.isNotEmpty() == true)) {
                    videoView = if (userCameraView.getUser()?.getUserId() == LoginManager.userInfo["uid"]) {
                        // the local user's own stream is registered under 0
                        (AGUtils.getInstance().getVideoView(0))
                    } else {
                        (AGUtils.getInstance()
                            .getVideoView(userCameraView.getUser()?.getUserId()!!.toInt()))
                    }
                }
                if (videoView != null) {
                    (videoView.parent as? ViewGroup)?.removeView(videoView)
                    userCameraView.getCameraContainer().addView(videoView)
                }
            }

        }
    }
}
