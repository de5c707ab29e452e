/*
 * Shows the same five camera tiles in a full-screen layout: onFinishInflate collects them into
 * cameraListView owner first and marks every tile as a full-screen type. Taps on the four
 * non-owner tiles go through onCameraViewClick, which reacts only to empty seats. switchFullScreen
 * sets the flag on all five tiles and, on entering full screen, pulls each seated user's video
 * view from AGUtils into that tile's camera container.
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

class FullScreenFiveUserCameraListView : BaseUserCameraListView {

    /**
     * Created in code, this view gets no inflation callback; the base constructor calls
     * onFinishInflate. The XML constructor leaves it to the framework.
     */
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(getContext())
            .inflate(R.layout.view_five_user_camera_full_screen_list, this, true)
        cameraListView.add(findViewById<UserCameraView>(R.id.owner_camera_view))
        cameraListView.add(findViewById<UserCameraView>(R.id.other_camera_view))
        cameraListView.add(findViewById<UserCameraView>(R.id.other_two_camera_view))
        cameraListView.add(findViewById<UserCameraView>(R.id.other_three_camera_view))
        cameraListView.add(findViewById<UserCameraView>(R.id.other_four_camera_view))
        for (userCameraView in cameraListView) {
            // Set once here for every tile, unlike isFullScreen, which switchFullScreen changes
            // later.
            userCameraView.isFullScreenType = true
        }
        findViewById<UserCameraView>(R.id.owner_camera_view).setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                val userBean = findViewById<UserCameraView>(R.id.owner_camera_view).userBean
                if (userBean?.getUserId().isNullOrEmpty()) {
                    return
                }
            }
        })
        findViewById<UserCameraView>(R.id.other_camera_view).setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                val userBean = findViewById<UserCameraView>(R.id.other_camera_view).userBean
                onCameraViewClick(userBean)
            }
        })
        findViewById<UserCameraView>(R.id.other_two_camera_view).setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                val userBean = findViewById<UserCameraView>(R.id.other_two_camera_view).userBean
                onCameraViewClick(userBean)

            }
        })
        findViewById<UserCameraView>(R.id.other_three_camera_view).setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                val userBean = findViewById<UserCameraView>(R.id.other_three_camera_view).userBean
                onCameraViewClick(userBean)
            }
        })
        findViewById<UserCameraView>(R.id.other_four_camera_view).setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                val userBean = findViewById<UserCameraView>(R.id.other_four_camera_view).userBean
                onCameraViewClick(userBean)
            }
        })
    }

    private fun onCameraViewClick(userBean: LiveRoomUserBean?) {
        // A null bean or blank id counts as an empty seat: a LivePlayQuitFullSceenEvent is posted
        // on the default EventBus first, then the invite dialog opens, which needs an
        // AppCompatActivity context because the cast throws for any other. A tap on a seated user
        // does nothing in this view.
        if (StringUtils.isEmpty(userBean?.getUserId())) {
            EventBus.getDefault().post(LivePlayQuitFullSceenEvent())
            val dialog = VipInviteDialog()
            dialog.showInvite((getContext() as AppCompatActivity).supportFragmentManager)
        }

    }

    override fun switchFullScreen(isFullScreen: Boolean) {
        // Every tile gets the flag here, not only the owner tile.
        for (userCameraView in cameraListView) {
            userCameraView.isFullScreen = isFullScreen
        }

        // Video views move here only when entering full screen; leaving it just clears the flag.
        if (isFullScreen) {
            for (userCameraView in cameraListView) {
                userCameraView.getCameraContainer().removeAllViews()

                var videoView: RelativeLayout? = null
                // Tiles without a user or id keep an emptied container. The local user maps to
                // stream 0 and any other id goes through toInt, so id "57" fetches
                // getVideoView(57) and a non-numeric id throws.
                if (userCameraView.getUser() != null && userCameraView.getUser()?.getUserId()?.isNotEmpty() == true
                ) {
                    videoView = if (userCameraView.getUser()?.getUserId()
                            .equals(LoginManager.userInfo["uid"])
                    ) {
                        // the local user's own stream is registered under 0
                        (AGUtils.getInstance().getVideoView(0))
                    } else {
                        (AGUtils.getInstance().getVideoView(userCameraView.getUser()?.getUserId()!!.toInt()))
                    }
                }

                if (videoView != null) {
                    (videoView.getParent() as? ViewGroup)?.removeAllViews()
                    userCameraView.getCameraContainer().addView(videoView)
                }
            }

        }
    }
}
