/*
 * Keeps the live-room state for an open room: the inherited online list userBeans, four fixed mic
 * slots in micUserBeans and the owner bean. Every update mutates these shared beans, calls
 * refreshUI to post a list-refresh event on the main thread, and usually also posts
 * OnlineUserUpdateEvent on the EventBus. setUpMicList puts the same bean objects from userBeans
 * into the slots, and add and setOwner make ownerUserBean point into userBeans, so a flag set on
 * one list may already show in another. add promotes a user to owner only if setOwner has already
 * stored mOwnerUid.
 */
package com.telbemex.kotlin.ui.widget

import android.os.Handler
import android.os.Looper

import com.blankj.utilcode.util.StringUtils
import com.telbemex.bean.LiveRoomUserBean
import com.telbemex.event.OnLiveUserNumUpdateEvent
import com.telbemex.event.OnlineUserUpdateEvent
import com.telbemex.event.RefreshCameraMicListViewEvent
import com.telbemex.event.RefreshSelfCameraEvent
import com.telbemex.event.RefreshSelfMicEvent
import com.telbemex.liveutil.AGUtils
import com.telbemex.utils.LoginManager

import org.greenrobot.eventbus.EventBus

/**
 * 开放的直播间用户数据管理类
 */
class OpenUserData : BaseLiveUserData() {
    //麦位上的人的数据集合
    var micUserBeans: ArrayList<LiveRoomUserBean> = ArrayList()
    //主播
    var ownerUserBean: LiveRoomUserBean = LiveRoomUserBean()


    /**
     * Seeds exactly four placeholder slots; later code replaces slots in place and never changes
     * the size, so slot positions stay stable for the views.
     */
    init {
        micUserBeans.clear()
        micUserBeans.add(LiveRoomUserBean())
        micUserBeans.add(LiveRoomUserBean())
        micUserBeans.add(LiveRoomUserBean())
        micUserBeans.add(LiveRoomUserBean())
    }

    /**
     * Takes the given list as-is rather than copying it, so later add and remove calls change the
     * caller's list too.
     */
    override fun initUser(beans: ArrayList<LiveRoomUserBean>, maxNum: Double, chatRoomId: String) {
        userBeans = beans
        this.maxNum = maxNum
        this.chatRoomId = chatRoomId

        refreshUI()
        EventBus.getDefault().post(OnLiveUserNumUpdateEvent(getUserNum()))
        EventBus.getDefault().post(OnlineUserUpdateEvent())
    }

    /**
     * Only the first matching entry is removed from userBeans, because the loop breaks after it.
     */
    override fun remove(uid: String) {
        for (i in userBeans.indices) {
            if (userBeans[i].userId == uid) {
                userBeans.removeAt(i)
                break
            }
        }
        // Each matching slot is swapped for a fresh bean at the same index, keeping four slots;
        // this loop has no break, so it clears every slot holding the uid.
        for (i in micUserBeans.indices) {
            if (micUserBeans[i].userId == uid) {
                micUserBeans.removeAt(i)
                micUserBeans.add(i, LiveRoomUserBean())
            }
        }
        if (uid == ownerUserBean!!.userId) {
            ownerUserBean = LiveRoomUserBean()
        }


        refreshUI()
        EventBus.getDefault().post(OnLiveUserNumUpdateEvent(getUserNum()))
        EventBus.getDefault().post(OnlineUserUpdateEvent())
    }

    /**
     * A null bean, an empty userId or an id already in userBeans is ignored, so no duplicates are
     * added and no events are posted for them.
     */
    override fun add(userBean: LiveRoomUserBean?) {
        if (userBean == null || StringUtils.isEmpty(userBean.userId)) return

        for (bean in userBeans) {
            if (userBean.userId == bean.userId) return
        }

        userBeans!!.add(userBean)
        if (userBean.userId == mOwnerUid) {
            ownerUserBean = userBean
        }

        // The owner is checked after every add, not only when the new user is the owner. The owner
        // moves to index 0 and gets isOwner = true, e.g. [A, B, O] becomes [O, A, B].
        for (i in userBeans.indices) {
            if (mOwnerUid == userBeans[i].userId) {
                ownerUserBean = userBeans[i]
                ownerUserBean.isOwner = true
                val owner = userBeans.removeAt(i)
                userBeans.add(0, owner)
                break
            }
        }


        refreshUI()
        EventBus.getDefault().post(OnLiveUserNumUpdateEvent(getUserNum()))
        EventBus.getDefault().post(OnlineUserUpdateEvent())
    }

    /**
     * The uid is stored before the empty check, so an empty value still clears mOwnerUid. In that
     * case the method returns without refreshing or posting.
     */
    override fun setOwner(ownerUid: String) {
        mOwnerUid = ownerUid
        if (StringUtils.isEmpty(ownerUid)) return
        for (i in userBeans.indices) {
            if (ownerUid == userBeans[i].userId) {
                ownerUserBean = userBeans[i]
                ownerUserBean!!.isOwner = true
                val toTop = userBeans.removeAt(i)
                userBeans.add(0, toTop)
                break
            }
        }

        refreshUI()
        EventBus.getDefault().post(OnlineUserUpdateEvent())
    }

    /**
     * Mutes the user in all three places. The voice call needs userId to parse as an Int, and it
     * is made only when the uid is found in userBeans.
     */
    override fun block(uid: String) {
        if (StringUtils.isEmpty(uid)) return
        for (userBean in userBeans) {
            if (uid == userBean.userId) {
                //关闭对方发言
                AGUtils.getInstance().closeVoice4ID(userBean.userId!!.toInt())
                userBean.isMuted = true
                break
            }
        }
        for (userBean in micUserBeans) {
            if (uid == userBean.userId) {
                userBean.isMuted = true
                break
            }
        }
        if (uid == ownerUserBean!!.userId) {
            ownerUserBean.isMuted = true
        }

        refreshUI()
        EventBus.getDefault().post(OnlineUserUpdateEvent())
    }

    /**
     * This mirrors block: voice is reopened for a user found in userBeans, and isMuted is cleared
     * in the list, the mic slots and the owner.
     */
    override fun unblock(uid: String) {
        if (StringUtils.isEmpty(uid)) return
        for (userBean in userBeans) {
            if (uid == userBean.userId) {
                AGUtils.getInstance().openVoice4ID(userBean.userId!!.toInt())
                userBean.isMuted = false
                break
            }
        }
        for (userBean in micUserBeans) {
            if (uid == userBean.userId) {
                userBean.isMuted = false
                break
            }
        }
        if (uid == ownerUserBean!!.userId) {
            ownerUserBean.isMuted = false
        }

        refreshUI()
        EventBus.getDefault().post(OnlineUserUpdateEvent())
    }

    /**
     * Reads mute state only from userBeans, so a uid that is not online reports false.
     */
    override fun isBlock(uid: String): Boolean {
        for (userBean in userBeans) {
            if (uid == userBean.userId) {
                return userBean.isMuted
            }
        }
        return false
    }

    /**
     * Checks only the mic slots, so a user who is banned but not seated on a mic returns false.
     */
    override fun isBan(uid: String): Boolean {
        for (userBean in micUserBeans) {
            if (uid == userBean.userId) {
                if (userBean.isBanMic()) {
                    return true
                }
            }
        }
        return false
    }

    override fun isUpMic(uid: String): Boolean {
        for (userBean in micUserBeans) {
            if (uid == userBean.userId) return true
        }
        return false
    }

    /**
     * For each list, isSpeak is first reset to false and then set for the ids present, so speakers
     * absent from uidList stop showing as speaking. Ids are compared as Int.toString(): 1001
     * matches "1001" but not "01001". A null list leaves all flags unchanged, and this method
     * neither refreshes the UI nor posts events.
     */
    override fun speakStar(uidList: List<Int>?) {
        if (uidList == null) return
        for (userBean in userBeans) {
            userBean.isSpeak = false
            for (uid in uidList) {
                if (uid.toString() == userBean.userId) {
                    userBean.isSpeak = true
                    break
                }
            }
        }
        for (mic in micUserBeans.indices) {
            micUserBeans[mic].isSpeak = false
            for (uid in uidList) {
                if (uid.toString() == micUserBeans[mic].userId) {
                    micUserBeans[mic].isSpeak = true
                    break
                }
            }
        }
        ownerUserBean!!.isSpeak = false
        for (uid in uidList) {
            if (uid.toString() == ownerUserBean!!.userId) {
                ownerUserBean!!.isSpeak = true
                break
            }
        }
    }

    /**
     * A null list is replaced by a fixed fallback string, which is then split on commas like any
     * other value.
     */
    override fun setOpenMicList(openMicList: String?) {
        var temp = openMicList
        if (temp == null) {
            temp = "000000"
        }

        val strings = temp.split(",").toTypedArray()
        //标记用户开麦标识
        for (userBean in userBeans) {
            userBean.isCloseMic = true
            for (string in strings) {
                if (string == userBean.userId) {
                    userBean.isCloseMic = false
                }
            }
        }
        for (userBean in micUserBeans) {
            userBean.isCloseMic = true
            for (string in strings) {
                if (string == userBean.userId) {
                    userBean.isCloseMic = false
                }
            }
        }
        ownerUserBean!!.isCloseMic = true
        for (s in strings) {
            if (s == ownerUserBean!!.userId) {
                ownerUserBean!!.isCloseMic = false
            }
        }

        // Whether the local microphone opens or closes depends only on whether the logged-in uid
        // appears in the list. The result is also posted so the self mic control can update.
        var resume = false
        for (string in strings) {
            if (string == LoginManager.userInfo["uid"]) {
                resume = true
            }
        }
        if (resume) {
            AGUtils.getInstance().openMike()
        } else {
            AGUtils.getInstance().closeMike()
        }
        EventBus.getDefault().post(RefreshSelfMicEvent(resume))
        refreshUI()
    }

    /**
     * The list of users going on mic is built from userBeans, so ids that are not online are
     * ignored. micIds follows userBeans order, not the order in the string.
     */
    override fun setUpMicList(upMicList: String?) {
        var temp = upMicList
        if (temp == null) {
            temp = "000000"
        }
        val micIds: MutableList<LiveRoomUserBean> = ArrayList()
        val strings = temp.split(",").toTypedArray()
        for (userBean in userBeans) {
            //上麦标识初始为false
            userBean.isUpMic = false
            for (string in strings) {
                if (string == userBean.userId) {
                    userBean.isUpMic = true
                    micIds.add(userBean)
                    break
                }
            }
        }
        //判断上麦列表中的人是否下麦
        for (i in micUserBeans.indices) {
            var isRemain = false
            var j = 0
            while (j < micIds.size) {
                if (micUserBeans[i].userId == micIds[j].userId) {
                    isRemain = true
                }
                j++
            }
            if (!isRemain) {
                micUserBeans.removeAt(i)
                micUserBeans.add(i, LiveRoomUserBean())
            }
        }
        //判断新上麦的人
        for (upMicUser in micIds) {

            var cont = false
            for (userBean in micUserBeans) {
                if (userBean.userId == upMicUser.userId) {
                    cont = true
                    break
                }
            }
            if (cont) continue
            for (i in micUserBeans.indices) {
                if (micUserBeans[i].userId.isNullOrEmpty()) {
                    micUserBeans[i] = upMicUser
                    break
                }
            }
        }

        refreshUI()
        EventBus.getDefault().post(OnlineUserUpdateEvent())
    }

    /**
     * Searches only the four slots, so an empty slot's userId can match a null uid.
     */
    fun isInMicList(uid: String?): Boolean {
        var inMicList = false
        for (i in micUserBeans.indices) {
            if (micUserBeans[i].userId == uid) {
                inMicList = true
                break
            }
        }
        return inMicList
    }

    /**
     * Sets isBanMic on both lists, but not on ownerUserBean unless it is the same object as one in
     * those lists.
     */
    override fun setBanMicList(banMicList: String?) {
        var temp = banMicList
        if (temp == null) {
            temp = "000000"
        }
        val strings = temp.split(",").toTypedArray()
        for (userBean in userBeans) {
            userBean.isBanMic = false
            for (string in strings) {
                if (string == userBean.userId) {
                    userBean.isBanMic = true
                    break
                }
            }
        }
        for (userBean in micUserBeans) {
            userBean.isBanMic = false
            for (string in strings) {
                if (string == userBean.userId) {
                    userBean.isBanMic = true
                    break
                }
            }
        }

        // If the logged-in user is banned, the local mike is closed and the off state is posted.
        // Being absent from the list does not reopen the mike; only setOpenMicList does that.
        var isSelfBanned = false
        for (string in strings) {
            if (string == LoginManager.userInfo["uid"]) {
                isSelfBanned = true
            }
        }
        if (isSelfBanned) {
            AGUtils.getInstance().closeMike()
            EventBus.getDefault().post(RefreshSelfMicEvent(false))
        }

        refreshUI()
        EventBus.getDefault().post(OnlineUserUpdateEvent())
    }

    /**
     * The self camera event fires only for the logged-in uid, while flags are updated on every
     * matching userBeans entry and on the owner.
     */
    override fun openCamera(uid: String?) {
        if (uid == LoginManager.userInfo["uid"]) {
            EventBus.getDefault().post(RefreshSelfCameraEvent(true))
        }

        for (userBean in userBeans) {
            if (uid == userBean.userId) {
                userBean.isCloseCamera = false
            }
        }
        if (uid == ownerUserBean!!.userId) {
            ownerUserBean!!.isCloseCamera = false
        }
        refreshUI()
    }

    /**
     * Unlike openCamera, this method also posts OnlineUserUpdateEvent after the refresh.
     */
    override fun closeCamera(uid: String?) {
        if (uid == LoginManager.userInfo["uid"]) {
            EventBus.getDefault().post(RefreshSelfCameraEvent(false))
        }

        for (userBean in userBeans) {
            if (uid == userBean.userId) {
                userBean.isCloseCamera = true
            }
        }
        if (uid == ownerUserBean!!.userId) {
            ownerUserBean!!.isCloseCamera = true
        }
        refreshUI()

        EventBus.getDefault().post(OnlineUserUpdateEvent())
    }

    /**
     * Posting through a main-looper Handler lets callers run on any thread. The event is delivered
     * later, after the current call returns.
     */
    override fun refreshUI() {
        Handler(Looper.getMainLooper()).post { //通知更新摄像头麦克风列表
            EventBus.getDefault().post(RefreshCameraMicListViewEvent())
        }
    }


    /**
     * Counts userBeans only, so empty mic slots and the owner bean are not counted separately.
     */
    override fun getUserNum(): Int {
        return userBeans.size
    }

    /**
     * Returns the live list itself, not a copy, so changes by the caller affect this state.
     */
    override fun getUsers(): ArrayList<LiveRoomUserBean> = userBeans


}
