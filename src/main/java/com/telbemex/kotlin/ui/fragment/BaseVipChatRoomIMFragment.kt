/*
 * Runs the chat side of a viewing room. It reads the room info from the fragment arguments, picks
 * one of three camera/mic list views, shows chat messages in a RecyclerView, and sends both plain
 * text and JSON-encoded custom messages to the RongIM chat room. Incoming RongIM messages reach
 * onEventMainThread, which updates the activity's shared userData (joins, leaves, kicks, mic
 * prompts) and appends displayable messages to the adapter. Mic state lives in three chat-room
 * entries that hold comma-separated uid lists: they are cached in the chat_*Micro_userList fields,
 * written with forceSetChatRoomEntry and pushed into userData by the update methods. Most methods
 * cast activity to VipLivingRoomActivity and use the views and adapter with !!, so they need that
 * host and a completed initView.
 */
package com.telbemex.kotlin.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.ChooseFilmBean
import com.telbemex.bean.LiveRoomUserBean
import com.telbemex.bean.ViewingRoomInfoBean
import com.telbemex.event.KickOffByOwnerEvent
import com.telbemex.event.OnSendGiftEvent
import com.telbemex.event.RefreshSelfMicEvent
import com.telbemex.event.RoomReleaseDialogShowEvent
import com.telbemex.im.adapter.VipChatRoomMessageAdapter
import com.telbemex.im.message.ChatRoomTypeMsg
import com.telbemex.im.message.CustomMessage
import com.telbemex.kotlin.ui.activity.VipLivingRoomActivity
import com.telbemex.kotlin.ui.widget.BasePrivateLiveUserData
import com.telbemex.kotlin.ui.widget.BaseUserCameraMicListView
import com.telbemex.kotlin.ui.widget.FiveUserCameraListView
import com.telbemex.kotlin.ui.widget.OpenUserCameraMicListView
import com.telbemex.kotlin.ui.widget.OpenUserData
import com.telbemex.kotlin.ui.widget.TwoUserCameraListView
import com.telbemex.mvp.base.BaseFragment
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.LoginManager
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.CommonDialog
import com.telbemex.widget.CommonOkDialog
import com.telbemex.widget.live.VipFullScreenKeyBoard
import com.telbemex.widget.live.VipRoomEmojiUtils
import com.telbemex.widget.live.VipRoomEmoticonsKeyBoard

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.rong.eventbus.EventBus
import io.rong.imkit.model.Event
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage

/**
 * Declared open so room screens can extend it; it has no presenter logic and uses NullPresenter.
 */
open class BaseVipChatRoomIMFragment : BaseFragment<NullPresenter>() {
    /**
     * Serialises outgoing CustomMessage objects to JSON and parses incoming ChatRoomTypeMsg
     * payloads back into them.
     */
    var mGson = Gson()
    /**
     * Set from the room info in initData(args); it is the target of every send and every chat-room
     * entry read or write, and incoming messages with another targetId are ignored.
     */
    internal var mChatRoomId = ""
    /**
     * Compared with the logged-in uid to decide owner-only behaviour and the role value (0 for
     * owner, 1 otherwise).
     */
    internal var mOwnerUid = ""
    internal var viewingRoomInfo: ViewingRoomInfoBean? = null
    var userCameraMicListView: OpenUserCameraMicListView? = null
    var twoUserCameraListView: TwoUserCameraListView? = null
    var fiveUserCameraListView: FiveUserCameraListView? = null
    /**
     * Points at whichever of the three list views initViewData made visible; while it is null,
     * incoming text messages are dropped.
     */
    var userCameraListView: BaseUserCameraMicListView? = null
    var mRvMessage: RecyclerView? = null
    var receiveInviteDialog: CommonDialog? = null
    var commonOkDialog: CommonOkDialog? = null

    var emoticonsKeyBoard: VipRoomEmoticonsKeyBoard? = null
    /**
     * When false, isCanOpenMic lets every user open the mic; when true, non-owners must be on the
     * up-mic list and not banned.
     */
    protected var isOpenRoom = true
    open fun initData(args: Bundle?) {
        // Requires a non-null Bundle holding a ViewingRoomInfoBean under "ViewingRoomInfo", plus
        // non-null chatroomId and userUid; each !! throws otherwise.
        viewingRoomInfo = args!!.getSerializable("ViewingRoomInfo") as ViewingRoomInfoBean
        mChatRoomId = viewingRoomInfo!!.chatroomId!!
        mOwnerUid = viewingRoomInfo!!.userUid!!
        // A non-null keyboard means initView has already found the views. Together with the
        // room-info check in initData(), this lets initViewData run whichever of views or room
        // info is ready last.
        if (emoticonsKeyBoard != null) {
            initViewData()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_vip_chatroom_im

    override fun loadPresenter(): NullPresenter = NullPresenter()

    override fun isTitle(): Boolean {
        return false
    }

    override fun getTitleStr(): String? {
        return ""
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun getLevel(): Int {
        return 2
    }

    override fun isLeftButton(): Boolean {
        return false
    }

    override fun initListener() {
    }

    override fun initView() {
        // The three list views are looked up here, but only one is shown; initViewData chooses it
        // from the room info.
        userCameraMicListView = findViewById(R.id.user_camera_mic_list) as OpenUserCameraMicListView?
        twoUserCameraListView = findViewById(R.id.two_user_camera_list) as TwoUserCameraListView?
        fiveUserCameraListView = findViewById(R.id.five_user_camera_list) as FiveUserCameraListView?
        mRvMessage = findViewById(R.id.rv_message) as RecyclerView?
        emoticonsKeyBoard = findViewById(R.id.emoji_keyboard) as VipRoomEmoticonsKeyBoard?
        mChatRoomMessageAdapter = VipChatRoomMessageAdapter()
        // The layout manager is a LinearLayoutManager, which the auto-scroll code casts back to
        // when it reads the last visible position.
        mRvMessage!!.layoutManager = LinearLayoutManager(context)
        mRvMessage!!.adapter = mChatRoomMessageAdapter
        val vipRoomEmojiUtils = VipRoomEmojiUtils()
        vipRoomEmojiUtils.initEmoji(emoticonsKeyBoard)
        // The emoji send button sends the raw field text, but only when the trimmed text is
        // non-empty; a whitespace-only entry is not sent.
        emoticonsKeyBoard!!.setOnEmojiSendListener(object :
            VipRoomEmoticonsKeyBoard.OnEmojiSendListener {
            override fun onEmojiSend() {
                if (!StringUtils.isEmpty(emoticonsKeyBoard!!.etChat.text.toString().trim { it <= ' ' })) {
                    sendTextMessage(emoticonsKeyBoard!!.etChat.text.toString())
                }
            }

        })
        // Also wires the keyboard's IME send action, so both the button and the soft keyboard send
        // text.
        initSendMessage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in initData(); without it the bus would keep delivering room
        // messages to a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        if (viewingRoomInfo != null) {
            initViewData()
        }
        // The isRegistered check keeps a second initData() call from registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun initViewData() {
        // An openState of 0 selects the open-room layout with OpenUserData; any other value,
        // including null, takes the private branch.
        if (viewingRoomInfo?.openState == 0) {
            (activity as VipLivingRoomActivity).userData = OpenUserData()
            userCameraListView = userCameraMicListView
            userCameraMicListView?.setUserData((activity as VipLivingRoomActivity).userData as OpenUserData)
            userCameraMicListView?.visibility = View.VISIBLE
            twoUserCameraListView?.visibility = View.GONE
            fiveUserCameraListView?.visibility = View.GONE
            // In an open room, only the owner keeps the camera button on the input bar.
            if (mOwnerUid != LoginManager.userInfo["uid"]) {
                emoticonsKeyBoard?.setCameraBtnVisible(false)
            }
        } else {
            (activity as VipLivingRoomActivity).userData = BasePrivateLiveUserData()
            // userCount is converted to a double, so a count of 2 selects the two-seat view. A
            // null count, or any other count such as 5, selects the five-seat view.
            if (viewingRoomInfo?.userCount != null && viewingRoomInfo?.userCount!!.toDouble() == 2.0) {
                userCameraListView = twoUserCameraListView
                twoUserCameraListView?.setUserData((activity as VipLivingRoomActivity).userData as BasePrivateLiveUserData)
                twoUserCameraListView?.visibility = View.VISIBLE
                fiveUserCameraListView?.visibility = View.GONE
            } else {
                userCameraListView = fiveUserCameraListView
                fiveUserCameraListView?.setUserData((activity as VipLivingRoomActivity).userData as BasePrivateLiveUserData)
                twoUserCameraListView?.visibility = View.GONE
                fiveUserCameraListView?.visibility = View.VISIBLE
            }
        }
        // After the views are chosen, it announces this user, adds the local welcome lines, reads
        // the mic entries and loads the member list, in that order.
        sendJoinMessage()
        insertMessage()
        initUser()
    }

    /**
     * Receives RongIM messages through the EventBus registration made in initData().
     */
    fun onEventMainThread(event: Event.OnReceiveMessageEvent) {
        val message = event.message
        LogUtils.e("onReceive====" + message!!.content.toString())
        // Skips messages for other rooms, and all messages until initView has created the list.
        if (message.targetId != mChatRoomId || mRvMessage == null) return
        if (message.content is TextMessage) {
            val content = message.content as TextMessage
            val messge = content.content
            val customMessage = CustomMessage()
            // A plain TextMessage is turned into a type-2 CustomMessage. The sender's id and name
            // come from the UserInfo that sendTextMessage attaches.
            customMessage.type = 2
            customMessage.userId = content.getUserInfo().userId
            customMessage.nickname = content.getUserInfo().name
            customMessage.role = if (mOwnerUid != content.getUserInfo().userId) 1 else 0
            customMessage.content = messge
            LogUtils.e("onReceive====$customMessage")
            if (userCameraListView == null) {
                return
            }
            // Messages from blocked senders are not shown. This needs userData, which initViewData
            // sets on the activity.
            if ((activity as VipLivingRoomActivity).userData!!.isBlock(customMessage.userId)) {
                return
            }
            mChatRoomMessageAdapter!!.addData(customMessage)
            // Auto-scrolls only when the list is idle and already near the bottom. For example,
            // with 20 items after the add and last visible position 17, 17 >= 20 - 3 is true and
            // the list jumps to item 19; at position 10 it stays put so a reader scrolled up keeps
            // their place.
            if (mRvMessage!!.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                val firstItemPosition =
                    (mRvMessage!!.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                if (firstItemPosition >= (mRvMessage!!.layoutManager as LinearLayoutManager?)!!.itemCount - 3) {
                    mRvMessage!!.post { ((mRvMessage!!.layoutManager as LinearLayoutManager?)!!.scrollToPositionWithOffset(mChatRoomMessageAdapter!!.itemCount - 1, Int.MIN_VALUE)) }
                }
            }
        }
        if (message.content is ChatRoomTypeMsg) {
            val customMessageStr =
                (message.content as ChatRoomTypeMsg).content
            // Custom messages carry a CustomMessage as JSON. Its type selects the state change
            // below, and a second when decides whether it is displayed.
            val customMessage = mGson.fromJson(customMessageStr, CustomMessage::class.java)
            // Owner-only commands (13, 15, 16, 20) are trusted only when the RongIM sender id
            // equals the owner uid, not the userId field inside the JSON.
            val fromOwner = message.senderUserId == mOwnerUid
            LogUtils.e("onReceive====" + customMessage.content + customMessage.type + customMessage.userId)
            when (customMessage.type) {
                3 -> {
                    //加入房间
                    val userInfo = LiveRoomUserBean()
                    userInfo.avatarurl = customMessage.avatarurl
                    userInfo.nickname = customMessage.nickname
                    userInfo.sex = customMessage.sex
                    userInfo.userId = customMessage.userId
                    // Type 3 is sent by sendJoinMessage for the owner, so the user is added with
                    // role 0; type 7, below, adds a non-owner with role 1.
                    userInfo.role = 0
                    userInfo.age = customMessage.age
                    (activity as VipLivingRoomActivity).userData?.add(userInfo)
                }
                4 -> {
                    //离开房间
                    removeUser(customMessage.userId)
                }
                7 -> {
                    //加入房间
                    val liveRoomUserBean = LiveRoomUserBean()
                    liveRoomUserBean.avatarurl = customMessage.avatarurl
                    liveRoomUserBean.nickname = customMessage.nickname
                    liveRoomUserBean.sex = customMessage.sex
                    liveRoomUserBean.userId = customMessage.userId
                    liveRoomUserBean.role = 1
                    liveRoomUserBean.age = customMessage.age
                    (activity as VipLivingRoomActivity).userData?.add(liveRoomUserBean)
                }
                13 -> {//封麦
                    // Reacts only when the owner sent it and the userId names this user. The local
                    // mic switch is then turned off through RefreshSelfMicEvent on the greenrobot
                    // bus.
                    if (fromOwner && LoginManager.userInfo["uid"] == customMessage.userId) {
                        ToastUtil.setToast("您已被房主闭麦，可以自己打开哦～")
                        org.greenrobot.eventbus.EventBus.getDefault().post(RefreshSelfMicEvent(false))
                    }
                }
                14 -> {
                    // If this user is the one named, the activity is closed; otherwise the named
                    // user is removed like a normal leave.
                    if (customMessage.userId == LoginManager.userInfo["uid"]) {
                        ToastUtil.setToast("您已掉线被踢出影厅")
                        requireActivity().finish()
                    } else {
                        removeUser(customMessage.userId)
                    }
                }
                16 //房主踢出房间
                -> if (fromOwner) {
                    // For this type the target uid travels in content, not userId; this user being
                    // the target raises KickOffByOwnerEvent instead of removing anyone locally.
                    if (customMessage.content == LoginManager.userInfo["uid"]) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(KickOffByOwnerEvent())
                    } else {
                        removeUser(customMessage.content)
                    }
                }
                15 -> if (fromOwner) {
                    // A type 15 message from the owner shows the non-cancelable room-closed
                    // dialog.
                    showRoomReleaseDialog()
                }
                20 //房主请求上麦
                -> if (fromOwner && customMessage.content == LoginManager.userInfo["uid"]) {
                    // The dialog is built once and reused, so repeated invites reuse the callback
                    // from the first build. Accepting runs upMic with the content uid, which is
                    // this user's own uid.
                    if (receiveInviteDialog == null) receiveInviteDialog = CommonDialog(requireContext())
                        .setContent("房主正在邀请你上麦")
                        .setCancelString("残忍拒绝")
                        .setOkString("上麦")
                        .setCallBack(object : CommonDialog.ClickCallBack {
                            override fun onOk(dialog: CommonDialog?) {
                                dialog?.dismiss()
                                upMic(customMessage.content)
                            }

                            override fun onCancel(dialog: CommonDialog?) {
                                dialog?.dismiss()
                            }
                        })
                    // The isShowing check stops a second invite from stacking another dialog while
                    // one is open.
                    if (!receiveInviteDialog!!.isShowing) {
                        receiveInviteDialog!!.show()
                    }
                }
                30 -> //观众嗨赏-恭贺
                    org.greenrobot.eventbus.EventBus.getDefault().post(OnSendGiftEvent(customMessage))
                8 -> removeUser(customMessage.userId)
                else -> {
                }
            }
            // By this point the state change above has already been applied even for a blocked
            // sender; only a type-2 chat line is suppressed.
            if ((activity as VipLivingRoomActivity).userData!!.isBlock(customMessage.userId)) {
                if (customMessage.type == 2) {
                    return
                }
            }
            when (customMessage.type) {
                // Only these types are appended to the chat list, so types such as 13, 14, 16, 20
                // and 30 change state without showing a line.
                0, 1, 2, 3, 4, 6, 7, 1000, 17, 18, 19 -> {
                    mChatRoomMessageAdapter!!.addData(customMessage)
                    if (mRvMessage!!.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lastVisibleItemPosition =
                            (mRvMessage!!.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                        // Same near-bottom rule as for text messages: scroll only if the last
                        // visible row is within three of the end.
                        if (lastVisibleItemPosition >= (mRvMessage!!.layoutManager as LinearLayoutManager?)!!.itemCount - 3) {
                            mRvMessage!!.post {
                                (mRvMessage!!.layoutManager as LinearLayoutManager?)!!.scrollToPositionWithOffset(
                                    mChatRoomMessageAdapter!!.itemCount - 1,
                                    Int.MIN_VALUE
                                )
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Shows the room-closed dialog at most once at a time. It is reached from type 15 and from
     * removeUser when the owner leaves.
     */
    fun showRoomReleaseDialog() {
        if (commonOkDialog != null && commonOkDialog!!.isShowing) {
            return
        }
        // Posted on the greenrobot bus before the dialog is created, so other listeners learn that
        // the close dialog is up.
        org.greenrobot.eventbus.EventBus.getDefault().post(RoomReleaseDialogShowEvent())
        commonOkDialog = CommonOkDialog(requireContext())
        commonOkDialog!!.setContent("影厅已经解散啦")
        commonOkDialog!!.setCallBack(RoomReleaseDialogCallback)
        // Not cancelable, so it can only be dismissed through RoomReleaseDialogCallback.
        commonOkDialog!!.setCancelable(false)
        commonOkDialog!!.show()
    }

    var mChatRoomMessageAdapter: VipChatRoomMessageAdapter? = null
    /**
     * Local copies of the chat-room entries, each a comma-separated uid list such as "a,b,c". The
     * open and ban lists are edited from these copies before writing back.
     */
    internal var chat_openMicro_userList: String? = null
    internal var chat_upMicro_userList: String? = null
    internal var chat_banMicro_userList: String? = null

    /**
     * 插入系统消息。引导语
     */
    protected fun insertMessage() {
        // The two local lines (type 1 welcome with the owner's nickname, type 0 notice) are added
        // only on this device and are not sent.
        var message = CustomMessage()
        message.type = 1
        message.content = "欢迎加入" + viewingRoomInfo!!.userNickName + "的影厅"
        mChatRoomMessageAdapter?.addData(message)
        message = CustomMessage()
        message.type = 0
        message.content =
            "请遵守国家法律与社区规则，严禁发布裸露色情，违法违规，人身攻击或垃圾广告内容，如遇以上内容请及时举报，共同维护影厅氛围"
        mChatRoomMessageAdapter?.addData(message)
        // Reads every chat-room entry once to seed the three mic lists. A missing key gives null,
        // which is stored and passed to userData as is.
        RongIMClient.getInstance()
            .getAllChatRoomEntries(
                mChatRoomId,
                object : RongIMClient.ResultCallback<Map<String, String>>() {
                    override fun onSuccess(
                        p0: Map<String, String>?
                    ) {
                        updateMic(p0?.get("chat_openMicro_userList"))
                        updateUpMic(p0?.get("chat_upMicro_userList"))
                        updateBanMic(p0?.get("chat_banMicro_userList"))
                        // Any further handling of the entry map is delegated to
                        // InsertMessageCallback.
                        InsertMessageCallback(this@BaseVipChatRoomIMFragment).onSuccess(p0)
                    }

                    // On failure the mic lists keep their previous values, and the user only sees
                    // a toast.
                    override fun onError(p0: RongIMClient.ErrorCode?) {
                        LogUtils.e("getAllChatRoomEntries==========onErrorCode======$p0")
                        ToastUtil.setToast("麦位信息获取失败，请稍后重试")
                    }

                }
            )
    }

    /**
     * Appends a gift line using the same idle-and-near-bottom auto-scroll rule; it needs initView
     * to have run, since mRvMessage is used with !!.
     */
    fun insertGiftMessage(customMessage: CustomMessage) {
        mChatRoomMessageAdapter?.addData(customMessage)
        if (mRvMessage!!.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            val lastVisibleItemPosition =
                (mRvMessage!!.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
            if (lastVisibleItemPosition >= (mRvMessage!!.layoutManager as LinearLayoutManager?)!!.itemCount - 3) {
                mRvMessage!!.post {
                    (mRvMessage!!.layoutManager as LinearLayoutManager?)!!.scrollToPositionWithOffset(
                        mChatRoomMessageAdapter!!.itemCount - 1,
                        Int.MIN_VALUE
                    )
                }
            }
        }
    }

    protected fun sendJoinMessage() {
        // The owner announces with type 3 and everyone else with type 7, matching the roles (0 and
        // 1) the receiving side assigns.
        if (mOwnerUid == LoginManager.userInfo["uid"]) {
            sendMessage("房主已加入", 3)
        } else {
            sendMessage("已加入影厅", 7)
        }
    }

    protected fun initSendMessage() {
        if (emoticonsKeyBoard?.etChat != null) {
            emoticonsKeyBoard?.etChat?.setOnEditorActionListener(object :
                TextView.OnEditorActionListener {
                override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                    // Action id 4 is EditorInfo.IME_ACTION_SEND. Returning true consumes it even
                    // when the text is blank; other actions pass through.
                    if (p1 == 4) {
                        //发送数据操作
                        if (!StringUtils.isEmpty(
                                "${
                                    emoticonsKeyBoard?.etChat?.text
                                }".trim { it <= ' ' }
                            )
                        ) {
                            sendTextMessage("${emoticonsKeyBoard?.etChat?.text}")
                        }
                        return true
                    }
                    return false
                }
            })
        }
    }

    /**
     * Sends a type-13 command naming openId. Receivers react only when the RongIM sender is the
     * owner and the id is their own.
     */
    fun sendCloseMicMessage(openId: String?) {
        val conversationType: Conversation.ConversationType = Conversation.ConversationType.CHATROOM
        val csId = mChatRoomId
        val customMessage = CustomMessage()
        customMessage.type = 13
        customMessage.content = ""
        customMessage.time = System.currentTimeMillis().toString() + ""
        customMessage.userId = openId
        val content = ChatRoomTypeMsg.obtain(mGson.toJson(customMessage))
        val message = Message.obtain(csId, conversationType, content)
        // The send callbacks are empty, so a failed send is neither reported nor retried.
        RongIMClient.getInstance()
            .sendMessage(message, null, null, object : IRongCallback.ISendMessageCallback {
                override fun onAttached(p0: Message?) {

                }

                override fun onSuccess(p0: Message?) {

                }

                override fun onError(p0: Message?, p1: RongIMClient.ErrorCode?) {

                }

            })
    }

    @JvmOverloads
    fun sendMessage(send: String?, type: Int, choosefilmBean: ChooseFilmBean? = null) {
        val conversationType: Conversation.ConversationType = Conversation.ConversationType.CHATROOM
        val csId = mChatRoomId
        val customMessage = CustomMessage()
        customMessage.type = type
        customMessage.content = send
        // time is the current epoch milliseconds as a decimal string.
        customMessage.time = System.currentTimeMillis().toString() + ""
        customMessage.avatarurl = LoginManager.userInfo["avatarurl"]
        customMessage.nickname = LoginManager.userInfo["nickname"]
        customMessage.userId = LoginManager.userInfo["uid"]
        // The stored sex value is parsed as a double and truncated, so "1" and "1.0" both give 1.
        // A missing value throws at the !!.
        customMessage.sex = (LoginManager.userInfo["sex"]!!).toDouble().toInt()
        customMessage.age = (LoginManager.userInfo["age"])
        // Film title and showOpenId are attached only for the type-17 film choice made in
        // onSelect.
        if (choosefilmBean != null) {
            customMessage.showName = choosefilmBean.title
            customMessage.showOpenId = choosefilmBean.showOpenId
        }
        // The role is 0 when the sender is the room owner and 1 otherwise, matching the receive
        // path.
        customMessage.role = if (mOwnerUid != LoginManager.userInfo["uid"]) 1 else 0
        val content = ChatRoomTypeMsg.obtain(mGson.toJson(customMessage))
        val message = Message.obtain(csId, conversationType, content)
        RongIMClient.getInstance()
            .sendMessage(
                message,
                null,
                null,
                object : IRongCallback.ISendMessageCallback {
                    override fun onAttached(p0: Message?) {

                    }

                    override fun onSuccess(p0: Message?) {

                    }

                    override fun onError(p0: Message?, p1: RongIMClient.ErrorCode?) {

                    }

                }
            )
    }

    fun sendTextMessage(send: String?) {
        val conversationType: Conversation.ConversationType = Conversation.ConversationType.CHATROOM
        val csId = mChatRoomId
        // Plain text goes out as a RongIM TextMessage, not a CustomMessage, so receivers take the
        // path that converts it to type 2.
        var content = TextMessage.obtain(send)
        val user = UserInfo(
            LoginManager.userInfo["uid"],
            LoginManager.userInfo["nickname"], Uri.parse(LoginManager.userInfo["avatarurl"])
        )
        // The attached UserInfo is what receivers read for the sender's id and name.
        content.userInfo = user
        var message = Message.obtain(csId, conversationType, content)
        RongIMClient.getInstance()
            .sendMessage(
                message,
                null,
                null,
                object : IRongCallback.ISendMessageCallback {
                    override fun onSuccess(p0: Message) {
                        LogUtils.e(p0.toString())
                        // On success, both this fragment's input and the activity's full-screen
                        // keyboard are cleared, so the two entry fields stay in step.
                        emoticonsKeyBoard!!.etChat.setText("")
                        (activity as VipLivingRoomActivity).findViewById<VipFullScreenKeyBoard>(R.id.full_screen_keyboard)
                            .clearEdit()
                        // The local echo of the sent text is added here, only after the server
                        // accepts it; on failure nothing is shown.
                        if (p0.content is TextMessage) {
                            val textMessage = p0.content as TextMessage
                            val messge = textMessage.content
                            val customMessage = CustomMessage()
                            customMessage.type = 2
                            customMessage.nickname = textMessage.getUserInfo().name
                            customMessage.role =
                                if (mOwnerUid != LoginManager.userInfo["uid"]) 1 else 0
                            customMessage.content = messge
                            mChatRoomMessageAdapter!!.addData(customMessage)
                        }
                        // Unlike incoming messages, your own message always scrolls to the last
                        // item.
                        mRvMessage!!.scrollToPosition(mChatRoomMessageAdapter!!.itemCount - 1)
                    }

                    // Failed sends are only logged; the typed text stays in the field.
                    override fun onError(p0: Message, p1: RongIMClient.ErrorCode) {
                        LogUtils.e(p0.toString())
                    }

                    override fun onAttached(p0: Message) {

                    }

                }
            )
    }

    fun initUser() {
        // Posts an empty JSON body to the chat-room query with the room id in the query string.
        // The result is handled on the main thread by InitUserObserver.
        HttpClient.getInstance()
            .doPost("/rongcloud/chatRoomQuery?chatroomId=" + mChatRoomId, "{}")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InitUserObserver(this))
    }

    /**
     * Stores the new open-mic list, then hands it to userData from the list's message queue so the
     * update runs on the UI thread. The cache is updated even before initView.
     */
    fun updateMic(userlist: String?) {
        chat_openMicro_userList = userlist
        if (mRvMessage != null) {
            mRvMessage?.post {
                (activity as VipLivingRoomActivity).userData?.setOpenMicList(userlist)
            }
        }
    }

    fun openMic(uid: String?) {
        // Builds the new open list. An empty list, or one equal to "000000", is replaced by uid. A
        // list that already has uid is kept, so "a,b" with b stays "a,b". Otherwise uid is
        // appended: "a,b" with c gives "a,b,c".
        val openMicList = if (StringUtils.isEmpty(chat_openMicro_userList) || "000000" == chat_openMicro_userList) {
            uid
        } else if (chat_openMicro_userList!!.split(",").contains(uid)) {
            chat_openMicro_userList
        } else {
            "$chat_openMicro_userList,$uid"
        }
        // The cache and userData change only after the entry write succeeds; on failure the old
        // list stays.
        RongIMClient.getInstance().forceSetChatRoomEntry(mChatRoomId,
            "chat_openMicro_userList", openMicList, true, false, "",
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    updateMic(openMicList)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    ToastUtil.setToast("开麦失败，请稍后重试")
                }
            })
    }

    /**
     * Removes uid from the open-mic list and writes the result through CloseMicCallback, which
     * receives the new list.
     */
    fun closeMic(uid: String?) {
        if (StringUtils.isEmpty(chat_openMicro_userList)) {
            return
        }
        var micIds: String? = ""
        val split =
            chat_openMicro_userList!!.split(",").toTypedArray()
        // Empty pieces are dropped while filtering. For example, "a,,b,c" without b becomes "a,c".
        for (s in split) {
            if (StringUtils.isEmpty(s)) {
                continue
            }
            if (s != uid) {
                micIds = if (StringUtils.isEmpty(micIds)) {
                    s
                } else {
                    "$micIds,$s"
                }
            }
        }
        // When nobody is left, "000000" is written, which openMic and upMic treat as empty. For
        // example, "b" without b gives "000000".
        val closedMicList = if (StringUtils.isEmpty(micIds)) {
            "000000"
        } else {
            micIds
        }
        RongIMClient.getInstance().forceSetChatRoomEntry(
            mChatRoomId, "chat_openMicro_userList", closedMicList,
            true, false, "", CloseMicCallback(this, closedMicList))
    }

    /**
     * Same store-then-post pattern as updateMic, for the up-mic list.
     */
    fun updateUpMic(userlist: String?) {
        chat_upMicro_userList = userlist
        if (mRvMessage != null) {
            mRvMessage!!.post {
                (activity as VipLivingRoomActivity).userData?.setUpMicList(userlist)
            }
        }
    }

    /**
     * Same store-then-post pattern, for the ban list.
     */
    fun updateBanMic(userlist: String?) {
        chat_banMicro_userList = userlist
        if (mRvMessage != null) {
            mRvMessage!!.post {
                (activity as VipLivingRoomActivity).userData?.setBanMicList(userlist)
            }
        }
    }

    /**
     * Reads fresh entries from the server instead of the cached fields before admitting uid to the
     * mic.
     */
    fun upMic(uid: String?) {
        RongIMClient.getInstance()
            .getAllChatRoomEntries(
                mChatRoomId,
                object : RongIMClient.ResultCallback<Map<String, String>>() {
                    override fun onSuccess(p0: Map<String, String>?) {
                        val upmicList = p0?.get("chat_upMicro_userList")
                        val chatOpenMicroUserList = p0?.get("chat_openMicro_userList")
                        LogUtils.e("up====$upmicList====$chatOpenMicroUserList")
                        // When both entries are present, the seat limit is checked; otherwise the
                        // map goes to UpMicResultCallback, which needs a non-null uid because of
                        // the !!.
                        if (!StringUtils.isEmpty(chatOpenMicroUserList) && !StringUtils.isEmpty(upmicList)) {
                            val chatOpenMicroList = chatOpenMicroUserList!!.split(",").toTypedArray()
                            // Seats in use are counted as open-list size minus one and must be
                            // below userData.maxNum. For example, "o,a,b" gives 2, allowed when
                            // maxNum is 3. A null maxNum counts as 0, which refuses every request.
                            if (chatOpenMicroList.size - 1 < ((activity as VipLivingRoomActivity).userData?.maxNum?.toInt()
                                        ?: 0)
                            ) {
                                // The owner and users already on the up-mic list are not appended
                                // again; only new users are added.
                                if (!upmicList!!.split(",").toTypedArray().contains(uid) && uid != mOwnerUid
                                ) {
                                    val upMic =
                                        if (StringUtils.isEmpty(upmicList) || "000000" == upmicList) {
                                            uid
                                        } else {
                                            "$upmicList,$uid"
                                        }
                                    RongIMClient.getInstance()
                                        .forceSetChatRoomEntry(
                                            mChatRoomId,
                                            "chat_upMicro_userList",
                                            upMic,
                                            true,
                                            false,
                                            "",
                                            object : RongIMClient.OperationCallback() {
                                                override fun onSuccess() {
                                                    updateUpMic(upMic)
                                                    ToastUtil.setToast("上麦审批通过")
                                                }

                                                override fun onError(errorCode: RongIMClient.ErrorCode) {
                                                    ToastUtil.setToast("上麦失败，请稍后重试")
                                                }
                                            }
                                        )
                                }
                                // openMic is called whenever the seat check passes, whether or not
                                // the up-mic write ran.
                                openMic(uid)
                            } else {
                                ToastUtil.setToast("上麦人数超限")
                            }
                        } else UpMicResultCallback(this@BaseVipChatRoomIMFragment, uid!!).onSuccess(p0)
                    }

                    override fun onError(p0: RongIMClient.ErrorCode?) {
                        LogUtils.e("addPK2List==========onErrorCode======$p0")
                    }
                }
            )
    }

    /**
     * The open-mic removal starts before the entry read. A null uid returns only after closeMic
     * has run.
     */
    fun downMic(uid: String?) {
        closeMic(uid)
        RongIMClient.getInstance().getAllChatRoomEntries(mChatRoomId, DownMicCallback(this, uid ?: return))
    }

    fun banMic(uid: String?) {
        // Appends uid to the ban list, or starts a new list when the cache is empty or "000000".
        // No duplicate check is made, so banning twice lists the uid twice.
        chat_banMicro_userList =
            if (StringUtils.isEmpty(chat_banMicro_userList) || "000000" == chat_banMicro_userList) {
                uid
            } else {
                "$chat_banMicro_userList,$uid"
            }
        RongIMClient.getInstance().forceSetChatRoomEntry(mChatRoomId,
            "chat_banMicro_userList", chat_banMicro_userList, true, false, "",
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    // A successful ban also takes the user off the open-mic list.
                    closeMic(uid)
                    updateBanMic(chat_banMicro_userList)
                    ToastUtil.setToast("已禁麦")
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    ToastUtil.setToast("禁麦失败，请稍后重试")
                }
            })
    }

    /**
     * Removes id from the ban list with the same filtering as closeMic. It writes "000000" when no
     * ids remain.
     */
    fun unBanMic(id: String?) {
        if (StringUtils.isEmpty(chat_banMicro_userList)) {
            return
        }
        var micIds: String? = ""
        val split =
            chat_banMicro_userList!!.split(",").toTypedArray()
        for (s in split) {
            if (StringUtils.isEmpty(s)) {
                continue
            }
            if (s != id) {
                micIds = if (StringUtils.isEmpty(micIds)) {
                    s
                } else {
                    "$micIds,$s"
                }
            }
        }
        chat_banMicro_userList = if (StringUtils.isEmpty(micIds)) {
            "000000"
        } else {
            micIds
        }
        RongIMClient.getInstance().forceSetChatRoomEntry(mChatRoomId,
            "chat_banMicro_userList", chat_banMicro_userList, true, false, "",
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    updateBanMic(chat_banMicro_userList)
                    ToastUtil.setToast("已解除禁麦")
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    ToastUtil.setToast("解除禁麦失败，请稍后重试")
                }
            })
    }

    fun closeCamera(uid: String?) {
        (activity as VipLivingRoomActivity).userData?.closeCamera(uid)
    }

    fun openCamera(uid: String?) {
        (activity as VipLivingRoomActivity).userData?.openCamera(uid)
    }

    /**
     * Blocking is kept in userData, which onEventMainThread checks with isBlock before showing a
     * message.
     */
    fun block(id: String) {
        (activity as VipLivingRoomActivity).userData?.block(id)
    }

    fun unBlock(id: String) {
        (activity as VipLivingRoomActivity).userData?.unblock(id)
    }


    /**
     * Your own uid is ignored. If the owner leaves, the room-closed dialog is shown; any other
     * user is removed from userData.
     */
    fun removeUser(uid: String) {
        if (uid != LoginManager.userInfo["uid"]) {
            //退出房间
            if (uid == mOwnerUid) {
                // Posting onto the list's queue runs the work on the UI thread after the current
                // message is handled; it needs initView to have set mRvMessage.
                mRvMessage!!.post { showRoomReleaseDialog() }
            } else {
                mRvMessage!!.post {
                    (activity as VipLivingRoomActivity).userData?.remove(uid)
                    // Only the owner's device cleans up the departed user's up-mic, open-mic and
                    // ban entries, so the shared lists are not written by every client.
                    if (LoginManager.userInfo["uid"] == mOwnerUid) {
                        downMic(uid)
                        closeMic(uid)
                        unBanMic(uid)
                    }
                }
            }
        }
    }

    fun speak(uidList: List<Int>) {
        (activity as VipLivingRoomActivity).userData?.speakStar(uidList)
    }

    /**
     * The loading indicator is hidden in doFinally, which runs after success and after error.
     */
    fun inviteUpMic(uid: String) {
        showLoading()
        HttpClient.getInstance()
            .doGet("/rongcloud/chatroomUpperWheat?chatRoomId=" + mChatRoomId + "&targetUserId=" + uid)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(object : Action {
                override fun run() {
                    hideLoading()
                }
            })
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ResponseData<*>) {
                    // A code of "0" counts as success. The invitee is then sent type 20 with their
                    // uid as content, which triggers the invite dialog on their device.
                    if ("0" == t.code) {
                        sendMessage(uid, 20)
                        ToastUtil.setToast("邀请已发送")
                    } else {
                        ToastUtil.setToast(t.msg.toString())
                    }
                }

                // Network errors show a generic toast; no invite message is sent.
                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * The owner, and anyone when isOpenRoom is false, may always open the mic. Others must be on
     * the up-mic list and not banned, checked in that order, so an unlisted user sees the
     * not-on-mic toast first.
     */
    fun isCanOpenMic(): Boolean {
        if (isOpenRoom) {
            if (LoginManager.userInfo["uid"] != mOwnerUid) {
                if (!(activity as VipLivingRoomActivity).userData!!.isUpMic(LoginManager.userInfo["uid"]!!)) {
                    ToastUtil.setToast("你还没上麦哦～")
                    return false
                }
                if ((activity as VipLivingRoomActivity).userData!!.isBan(LoginManager.userInfo["uid"]!!)) {
                    ToastUtil.setToast("你已被房主禁麦")
                    return false
                }
            }
        }
        return true
    }

    fun onSelect(chooseFilmBean: ChooseFilmBean) {
        val customMessage = CustomMessage()
        // The choosing device shows a local type-18 line with the film title. Other members get a
        // type-17 message carrying the film's title and showOpenId.
        customMessage.type = 18
        customMessage.content = chooseFilmBean.title
        mChatRoomMessageAdapter!!.addData(customMessage)
        sendMessage("", 17, chooseFilmBean)
    }

    /**
     * Returns false so the host does not treat the back press as handled here.
     */
    fun onBackPressed(): Boolean {
        return false
    }

    fun openSelfMic() {
        openMic(LoginManager.userInfo["uid"])
    }

    fun closeSelfMic() {
        closeMic(LoginManager.userInfo["uid"])
    }

    fun openSelfCamera() {
        openCamera(LoginManager.userInfo["uid"])
    }

    fun closeSelfCamera() {
        closeCamera(LoginManager.userInfo["uid"])
    }

    /**
     * Only updates the mic button state on the input bar; no chat-room entry is written.
     */
    fun refreshSelfMic(isOpen: Boolean) {
        emoticonsKeyBoard?.setOpenMic(isOpen)
    }

    fun refreshSelfCamera(isOpen: Boolean) {
        emoticonsKeyBoard?.setOpenCamera(isOpen)
    }

    fun refreshCamerListView() {
        userCameraListView?.refreshUI()
    }

    fun getChatMessageRv(): RecyclerView? {
        return mRvMessage
    }

    fun scollMessagetoEnd() {
        // Jumps to the last message. With an empty adapter this asks for position -1.
        mRvMessage?.scrollToPosition(mChatRoomMessageAdapter!!.itemCount - 1)
    }

    fun getChatMessageContainer(): RelativeLayout {
        // Requires the fragment's view to exist; the !! throws before onCreateView or after the
        // view is destroyed.
        return view!!.findViewById(R.id.rl_message_container)
    }

    fun switchFullScreen(isFull: Boolean) {
        userCameraListView?.switchFullScreen(isFull)
    }

    override fun otherViewClick(v: View?) {
    }

    /**
     * Resets the keyboard panel and drops input focus. The listener then shows the cursor only
     * while the field is focused.
     */
    fun resetKeyBorad() {
        if (emoticonsKeyBoard != null) {
            emoticonsKeyBoard!!.reset()
            emoticonsKeyBoard!!.etChat.clearFocus()
            emoticonsKeyBoard!!.etChat.onFocusChangeListener =
                View.OnFocusChangeListener { view, z ->
                    emoticonsKeyBoard!!.etChat.isCursorVisible = z
                }
        }
    }

    /**
     * Returns true when the touch is above the top of the input row. For example, with the row's
     * top at y=1500, a touch at 1200 gives true. event.y is compared with a window coordinate, so
     * the event should use window-aligned coordinates, as in an activity-level dispatchTouchEvent.
     */
    fun isShouldHideKeyboard(event: MotionEvent): Boolean {
        if (emoticonsKeyBoard != null) {
            val location = intArrayOf(0, 0)
            emoticonsKeyBoard!!.rlInput.getLocationInWindow(location)
            return event.y < location[1]
        }
        return false
    }

    /**
     * Reads the member list from the activity's userData, which initViewData must have set;
     * otherwise the !! throws.
     */
    fun getUsers() = (activity as VipLivingRoomActivity).userData!!.getUsers()
}
