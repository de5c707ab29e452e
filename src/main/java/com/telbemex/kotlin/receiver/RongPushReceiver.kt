/*
 * Handles Rong push notification callbacks: a click clears every notification the push client has
 * shown, and both the click and arrival callbacks return false.
 */
package com.telbemex.kotlin.receiver

import android.content.Context

import io.rong.push.PushType
import io.rong.push.RongPushClient
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

class RongPushReceiver : PushMessageReceiver() {

    override fun onNotificationMessageClicked(p0: Context?, p1: PushType, p2: PushNotificationMessage): Boolean {
        //消息的点击事件
        RongPushClient.clearAllNotifications(p0)
        return false
    }

    /**
     * Arrival does nothing except return false.
     */
    override fun onNotificationMessageArrived(p0: Context?, p1: PushType, p2: PushNotificationMessage): Boolean {
        return false
    }
}
