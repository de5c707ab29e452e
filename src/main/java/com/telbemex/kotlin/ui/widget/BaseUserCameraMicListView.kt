/*
 * Contract for camera/mic list views: redraw from user data, and switch full-screen mode.
 */
package com.telbemex.kotlin.ui.widget

interface BaseUserCameraMicListView {
    fun refreshUI()
    fun switchFullScreen(isFullScreen: Boolean)
}
