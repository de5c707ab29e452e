/*
 * Abstract FrameLayout that holds user data and a list of UserCameraView, and copies slot i's user
 * into view i on each refreshUI. cameraListView starts empty here, so refreshUI changes nothing
 * until views are added to it.
 */
package com.telbemex.kotlin.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BaseUserCameraListView : FrameLayout, BaseUserCameraMicListView {
    protected var mUserData: BaseLiveUserData? = null
    protected var cameraListView: MutableList<UserCameraView> = ArrayList()
    protected var isFullScreen = false

    /**
     * A view built in code is never inflated from XML, so onFinishInflate is called here directly;
     * the AttributeSet constructor leaves that call to inflation.
     */
    constructor(context: Context) : super(context) {
        onFinishInflate()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {}

    fun setUserData(userData: BasePrivateLiveUserData) {
        mUserData = userData
    }

    /**
     * Stops at the shorter of the two lists: with 4 views and 2 users, only views 0 and 1 are
     * updated. Missing or empty user data does nothing.
     */
    override fun refreshUI() {
        val userData = mUserData?:return
        for (i in cameraListView.indices) {
            if (userData.getUsers().isEmpty()) return
            if (i >= userData.getUsers().size) return
            val view: UserCameraView = cameraListView[i]
            view.updateUser(userData.getUsers()[i])
        }
    }

}
