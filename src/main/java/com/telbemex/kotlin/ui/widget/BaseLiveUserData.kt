/*
 * Abstract holder for the users of a live room: a list of user slots, the chat room id, the owner
 * uid and the seat limit. It also declares the mute, mic, camera, speaking and UI-refresh
 * operations that a subclass applies to those slots.
 */
package com.telbemex.kotlin.ui.widget

import com.telbemex.bean.LiveRoomUserBean

abstract class BaseLiveUserData {
    var userBeans: ArrayList<LiveRoomUserBean> = ArrayList()
    /**
     * Set only by initUser; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var chatRoomId: String
    var mOwnerUid = "0"
    /**
     * Kept as a Double, but the shown subclass turns it into a slot count with toInt(), which
     * drops the fraction.
     */
    var maxNum = 2.0
    abstract fun initUser(beans: ArrayList<LiveRoomUserBean>, maxNum: Double, chatRoomId: String)
    abstract fun remove(uid: String)
    abstract fun add(userBean: LiveRoomUserBean?)
    abstract fun setOwner(ownerUid: String)
    abstract fun block(uid: String)
    abstract fun unblock(uid: String)
    abstract fun isBlock(uid: String): Boolean
    abstract fun isBan(uid: String): Boolean
    abstract fun isUpMic(uid: String): Boolean
    abstract fun speakStar(uidList: List<Int>?)
    abstract fun setBanMicList(banMicList: String?)
    abstract fun setUpMicList(upMicList: String?)
    abstract fun setOpenMicList(openMicList: String?)
    abstract fun openCamera(uid: String?)
    abstract fun closeCamera(uid: String?)
    abstract fun refreshUI()
    abstract fun getUserNum(): Int
    abstract fun getUsers(): ArrayList<LiveRoomUserBean>
}
