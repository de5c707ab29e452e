/*
 * Keeps a fixed-length list of seats in which fresh LiveRoomUserBean objects fill the empty
 * places, and any slot whose userId is null or empty counts as free. It copies mute, mic, speaking
 * and camera state onto those beans. Most changes end with refreshUI, which posts
 * RefreshCameraMicListViewEvent on EventBus, and membership changes also post
 * OnLiveUserNumUpdateEvent. Voice and mic effects go through AGUtils, and the local user is found
 * as LoginManager.userInfo["uid"]. initUser must run first, because it sets chatRoomId and sizes
 * the list.
 */
package com.telbemex.kotlin.ui.widget

import com.blankj.utilcode.util.StringUtils
import com.telbemex.bean.LiveRoomUserBean
import com.telbemex.event.OnLiveUserNumUpdateEvent
import com.telbemex.event.RefreshCameraMicListViewEvent
import com.telbemex.event.RefreshSelfCameraEvent
import com.telbemex.event.RefreshSelfMicEvent
import com.telbemex.liveutil.AGUtils
import com.telbemex.utils.LoginManager

import org.greenrobot.eventbus.EventBus

class BasePrivateLiveUserData:BaseLiveUserData() {

    override fun initUser(
        beans: ArrayList<LiveRoomUserBean>,
        maxNum: Double,
        chatRoomId: String
    ) {
        this.chatRoomId = chatRoomId
        this.maxNum = maxNum
        userBeans.clear()
        // Example: maxNum 2.7 with one bean gives 2 slots, the bean followed by one placeholder;
        // beans past the slot count are dropped.
        for (i in 0 until maxNum.toInt()) {
            if (i < beans.size) userBeans.add(beans[i]) else userBeans.add(
                LiveRoomUserBean()
            )
        }
        refreshUI()
        // The event carries beans.size, so it also counts beans that did not fit into a slot.
        EventBus.getDefault().post(OnLiveUserNumUpdateEvent(beans.size))
    }

    /**
     * Each match is swapped in place for a placeholder, so the list length and every other user's
     * seat index stay the same, and all duplicates of uid are cleared.
     */
    override fun remove(uid: String) {
        for (i in userBeans.indices) {
            if (userBeans[i].userId == uid) {
                userBeans.removeAt(i)
                userBeans.add(i, LiveRoomUserBean())
            }
        }
        refreshUI()
        EventBus.getDefault().post(OnLiveUserNumUpdateEvent(getUserNum()))
    }

    override fun add(userBean: LiveRoomUserBean?) {
        // A null user, an empty id, or an id that is already seated leaves the list unchanged.
        if (userBean == null || StringUtils.isEmpty(userBean.userId)) return
        for (bean in userBeans) {
            if (userBean.userId == bean.userId) return
        }
        // Takes the first free slot; when every slot is taken the user is not seated, but the
        // refresh and count events are still posted.
        for (i in userBeans.indices) {
            if (userBeans[i].userId.isNullOrEmpty()) {
                userBeans[i] = userBean
                break
            }
        }
        refreshUI()
        EventBus.getDefault().post(OnLiveUserNumUpdateEvent(getUserNum()))
    }

    /**
     * mOwnerUid is stored even when empty, but only a non-empty id reorders the list.
     */
    override fun setOwner(ownerUid: String) {
        mOwnerUid = ownerUid
        if (StringUtils.isEmpty(ownerUid)) return
        // Moves the owner to index 0 and shifts the users before it right by one; for example [A,
        // B, O] becomes [O, A, B].
        for (i in userBeans.indices) {
            if (ownerUid == userBeans[i].userId) {
                val bean = userBeans[i]
                userBeans.removeAt(i)
                userBeans.add(0, bean)
            }
        }
    }

    /**
     * userId.toInt() throws NumberFormatException for a non-numeric id, so muting needs numeric
     * user ids; only the first match is muted.
     */
    override fun block(uid: String) {
        if (StringUtils.isEmpty(uid)) return
        for (bean in userBeans) {
            if (uid == bean.userId) {
                AGUtils.getInstance().closeVoice4ID(bean.userId.toInt())
                bean.isMuted=true
                break
            }
        }
        refreshUI()
    }

    override fun unblock(uid: String) {
        if (StringUtils.isEmpty(uid)) return
        for (bean in userBeans) {
            if (uid == bean.userId) {
                AGUtils.getInstance().openVoice4ID(bean.userId.toInt())
                bean.isMuted=false
                break
            }
        }
        refreshUI()
    }


    /**
     * Returns false when the uid is not seated.
     */
    override fun isBlock(uid: String): Boolean {
        for (bean in userBeans) {
            if (uid == bean.userId) {
                return bean.isMuted
            }
        }
        return false
    }

    override fun isBan(uid: String): Boolean {
        return false
    }

    override fun isUpMic(uid: String): Boolean {
        return true
    }

    /**
     * A null list leaves every flag as it was; otherwise every bean, placeholders included, is
     * reset and marked speaking only if its id matches one of the ints, so [7] marks only user
     * "7".
     */
    override fun speakStar(uidList: List<Int>?) {
        if (uidList == null) return
        for (bean in userBeans) {
            bean.isSpeak=false
            for (i in uidList) {
                if (i.toString() == bean.userId) {
                    bean.isSpeak=true
                    break
                }
            }
        }
        refreshUI()
    }

    override fun setBanMicList(banMicList: String?) {
    }

    override fun setUpMicList(upMicList: String?) {

    }

    /**
     * Takes a comma-separated id list, and a null list is replaced by a fixed default before
     * splitting; each bean's mic is closed unless its id is listed, so "12,34" leaves only 12 and
     * 34 open.
     */
    override fun setOpenMicList(openMicList: String?) {
        val s = openMicList?:"000000"
        val arr = s.split(",").toTypedArray()
        for (bean in userBeans) {
            bean.isCloseMic=true
            for (s1 in arr) {
                if (s1 == bean.userId) {
                    bean.isCloseMic=false
                }
            }
        }
        // The local mic is opened or closed through AGUtils depending on whether the logged-in uid
        // is in the list, and RefreshSelfMicEvent carries that same result.
        var isOpen = false
        for (s1 in arr) {
            if (s1 == LoginManager.userInfo["uid"] as String?) {
                isOpen = true
            }
        }
        if (isOpen) {
            AGUtils.getInstance().openMike()
        } else {
            AGUtils.getInstance().closeMike()
        }
        //刷新自己的麦克风
        EventBus.getDefault().post(RefreshSelfMicEvent(isOpen))
        refreshUI()
    }

    /**
     * The local-camera event is posted before the bean flag is changed; a uid that is not seated
     * only triggers that event and the refresh.
     */
    override fun openCamera(uid: String?) {
        //刷新自己的摄像头
        if (uid == LoginManager.userInfo["uid"] as String?) {
            EventBus.getDefault().post(RefreshSelfCameraEvent(true))
        }
        for (bean in userBeans) {
            if (uid == bean.userId) bean.isCloseCamera=false
        }
        refreshUI()
    }

    override fun closeCamera(uid: String?) {
        //刷新自己的摄像头
        if (uid == LoginManager.userInfo["uid"] as String?) {
            EventBus.getDefault().post(RefreshSelfCameraEvent(false))
        }
        for (bean in userBeans) {
            if (uid == bean.userId) bean.isCloseCamera=true
        }
        refreshUI()
    }

    override fun refreshUI() {
        EventBus.getDefault()
            .post(RefreshCameraMicListViewEvent())
    }


    /**
     * Counts only slots with a non-empty userId, so placeholders do not count.
     */
    override fun getUserNum(): Int {
        var userNum = 0
        for (bean in userBeans) {
            if (!bean.userId.isNullOrEmpty()) userNum++
        }
        return userNum
    }


    /**
     * Returns the stored list itself, so callers read and change the live slots.
     */
    override fun getUsers(): ArrayList<LiveRoomUserBean>{
        return userBeans
    }

}
