/*
 * Runs a chat screen for one target user on the RongCloud IM SDK, together with a bar for a paid
 * companion order between the logged-in user and that target. The host calls initFragment with a
 * conversation uri once the view exists. That call loads the history and the follow status, then
 * the companion profile and the latest order, and the order's status drives OrderTypeTop. Live
 * changes arrive as onEventMainThread calls from the event bus registered in onCreateView; each is
 * filtered by target id and merged into ChatMessageAdapter by message id. An online-status poll
 * runs every 30 seconds while the fragment is resumed, and cleanup runs once: in onPause when the
 * activity is finishing, otherwise in onDestroy.
 */
package com.telbemex.kotlin.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.hitomi.tilibrary.transfer.Transferee
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.WatchUserBean
import com.telbemex.bean.WaterUserOrderBean
import com.telbemex.kotlin.ui.activity.ChatSettingActivity
import com.telbemex.kotlin.ui.activity.order.WatchOrderDetailActivity
import com.telbemex.im.message.PrivatePeiOrderTypeMsg
import com.telbemex.kotlin.ui.activity.order.WatchOrderEnterActivity
import com.telbemex.kotlin.ui.activity.order.WatchOrderPeipeiRefundActivity
import com.telbemex.kotlin.ui.adapter.ChatMessageAdapter
import com.telbemex.kotlin.ui.widget.VoiceFuncView
import com.telbemex.kotlin.utils.ChatEmojiUtils
import com.telbemex.utils.AudioRecordManager
import com.telbemex.utils.LoginManager
import com.telbemex.utils.MapUrlParamsUtils
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.live.ChatEmoticonsKeyBoard

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.rong.common.RLog
import io.rong.eventbus.EventBus
import io.rong.imkit.RongIM
import io.rong.imkit.manager.AudioPlayManager
import io.rong.imkit.manager.SendImageManager
import io.rong.imkit.model.Event
import io.rong.imkit.model.UIMessage
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imkit.utilities.PermissionCheckUtil
import io.rong.imlib.IMLibExtensionModuleManager
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.location.message.RealTimeLocationStartMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.HardwareResource
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.ImageMessage
import io.rong.message.InformationNotificationMessage
import io.rong.message.LocationMessage
import io.rong.message.MediaMessageContent
import io.rong.message.ReferenceMessage
import io.rong.message.TextMessage

import java.io.File
import java.util.Locale
import java.util.TreeMap

import me.nereo.multi_image_selector.MultiImageSelectorActivity

import sj.keyboard.widget.FuncLayout

/**
 * Keeps the state of one conversation. mTargetId and mConversationType come from initFragment and
 * are read by the network calls, the recorder and the event filters, so initFragment must run
 * before any of those paths.
 */
@Suppress("DEPRECATION")
class ChatFragment : Fragment() {

    /**
     * Target user id of the conversation, also sent as the user id to the follow, online-status
     * and companion endpoints. It is set only in initFragment, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mTargetId: String
    lateinit var tvFollow: TextView
    lateinit var tvOnline: TextView
    /**
     * Holds the UIMessage rows shown in rvMessage. The event handlers find rows with findPosition
     * by message id and update them in place with notifyItemChanged.
     */
    internal var mChatMessageAdapter = ChatMessageAdapter()
    lateinit var emoticonsKeyBoard: ChatEmoticonsKeyBoard
    internal lateinit var transfer: Transferee
    /**
     * Latest order with the target, parsed in getWaterUserOrders. The bar's click listeners read
     * this field when tapped, so they use the newest order, not the one present when the listener
     * was set.
     */
    internal lateinit var waterUserOrderBean: WaterUserOrderBean
    lateinit var llBack: View
    lateinit var ivChatSet: ImageView
    lateinit var tvTitle: TextView
    lateinit var ivAblum: ImageView
    lateinit var ivPhoto: ImageView
    lateinit var inflate: View
    lateinit var uri: Uri
    /**
     * Request codes that tell onActivityResult whether a result came from the camera (1) or from
     * the image picker (2).
     */
    private val RC_TAKE_PHOTO = 1
    private val RC_CHOOSE_PHOTO = 2
    /**
     * Content uri given to the camera as EXTRA_OUTPUT. The send path in onActivityResult uses
     * mTempPhotoPath instead.
     */
    private var imageUri: Uri? = null
    /**
     * Companion profile of the target from getWatchUserByUid. It supplies the price, uid, avatar
     * and nickname for the place-order flow and for the empty-status bar.
     */
    private lateinit var waterUser: WatchUserBean
    lateinit var rvMessage: RecyclerView
    private lateinit var mTitle: String
    private var mOffsetLimit: Float = 0f
    /**
     * True while the finger is above the voice panel during a recording. This lets the move
     * handler call willCancelRecord or continueRecord once per crossing, not on every move event.
     */
    private var mUpDirection = false;
    private lateinit var mConversationType: Conversation.ConversationType
    private lateinit var voiceLayout: VoiceFuncView
    /**
     * Absolute path of the file the camera is asked to write. takePhoto sets it and
     * onActivityResult reads it back.
     */
    private var mTempPhotoPath: String? = null
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    /**
     * Scratch list that initFragment fills from history and hands to the adapter with setList.
     */
    private var mUIMessages: ArrayList<UIMessage> = arrayListOf()
    /**
     * Set in onPause from the activity's isFinishing. When it is true, destroy() has already run
     * there, so onDestroy skips it and cleanup runs once.
     */
    private var finishing = false
    /**
     * Drives the online-status poll. Message 0 fetches the status and posts itself again 30000 ms
     * later, so one loop runs until onPause removes message 0. Other what values are ignored, and
     * onDestroy nulls the field so calls through handler?. then do nothing.
     */
    var handler: Handler? = object : Handler() {
        override fun handleMessage(msg: android.os.Message) {
            if (msg.what == 0) {
                getRongCloudUserStatus()
                sendEmptyMessageDelayed(0, 30000)
            }
        }
    }

    /**
     * Inflates the layout into inflate, which initView and initKeyboard search for child views. It
     * also registers with the event bus so the onEventMainThread methods start receiving events;
     * the isRegistered check keeps a recreated view from registering a second time.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        inflate = inflater.inflate(R.layout.fragment_chat, container, false)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return inflate
    }

    /**
     * Creates the image viewer and wires the views and the keyboard. initFragment is not called
     * here, and it needs these views because it writes tvTitle and looks up the order bars through
     * requireView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        transfer = Transferee.getDefault(context)
        initView()
        initSendMessage()
    }


    /**
     * Finds the header and list views in inflate, binds the adapter and installs the click
     * handlers. It ends with initKeyboard, so emoticonsKeyBoard exists before onViewCreated calls
     * initSendMessage, which reads it.
     */
    private fun initView() {
        rvMessage = inflate.findViewById(R.id.rv_message)
        mLinearLayoutManager = LinearLayoutManager(context)
        llBack = inflate.findViewById(R.id.back)
        tvTitle = inflate.findViewById(R.id.tv_title)
        tvFollow = inflate.findViewById(R.id.tv_follow)
        tvOnline = inflate.findViewById(R.id.tv_online)
        ivChatSet = inflate.findViewById(R.id.iv_chat_set)
        rvMessage.layoutManager = mLinearLayoutManager
        rvMessage.adapter = mChatMessageAdapter
        // Three child views are registered for clicks, and the listener below acts on the
        // send-failure icon by resending that row's message.
        mChatMessageAdapter.addChildClickViewIds(R.id.iv_message, R.id.iv_send_fail, R.id.iv_avatar)
        mChatMessageAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val uiMessage = mChatMessageAdapter.getItem(position)
                when (view.id) {
                    R.id.iv_send_fail -> onResendItemClick(uiMessage.message)
                }
            }
        })
        // Turns the status bar black while the full-screen image viewer is shown and sets it back
        // to #101010 when the viewer closes.
        transfer.setOnTransfereeStateChangeListener(object : Transferee.OnTransfereeStateChangeListener {
            override fun onShow() {
                BarUtils.setStatusBarColor(requireActivity(), Color.BLACK)
            }

            override fun onDismiss() {
                BarUtils.setStatusBarColor(requireActivity(), Color.parseColor("#101010"))
            }

        })
        // Follows the target; on a success code followUser hides this button.
        tvFollow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                followUser()
            }

        })
        ivChatSet.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, ChatSettingActivity::class.java)
                intent.putExtra("targetId", mTargetId)
                startActivity(intent)
            }

        })
        llBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (activity)?.onBackPressed()
            }

        })

        initKeyboard()
    }

    /**
     * Builds the input panel: the emoji set, the emoji panel's send action, an extra panel with
     * album and camera buttons, and a voice panel whose button drives recording through
     * onVoiceInputToggleTouch.
     */
    private fun initKeyboard() {
        emoticonsKeyBoard = inflate.findViewById(R.id.chat_emoticons_keyboard)
        ChatEmojiUtils().initEmoji(emoticonsKeyBoard)
        emoticonsKeyBoard.setOnEmojiSendListener(object : ChatEmoticonsKeyBoard.OnEmojiSendListener {
            override fun onEmojiSend() {
                val editText = emoticonsKeyBoard.etChat
                // Trimming with it <= ' ' drops spaces and control characters, so input made only
                // of whitespace sends nothing. The untrimmed text is what gets sent, so "  hi "
                // goes out as "  hi ".
                val content = editText?.text?.toString()?.trim { it <= ' ' }
                if (!StringUtils.isEmpty(content)) {
                    sendMessage(emoticonsKeyBoard.etChat?.text?.toString())
                }
            }

        })
        emoticonsKeyBoard.addOnFuncKeyBoardListener(object : FuncLayout.OnFuncKeyBoardListener {
            override fun OnFuncPop(height: Int) {
                // When a function panel opens, the list jumps to its last row so the newest
                // message stays visible above the panel.
                mLinearLayoutManager.scrollToPositionWithOffset(mChatMessageAdapter.itemCount - 1, Int.MIN_VALUE);
            }

            override fun OnFuncClose() {

            }

        })
        var view = LayoutInflater.from(context).inflate(R.layout.view_chat_keyboard_extend, null)
        emoticonsKeyBoard.addFuncView(view)
        ivAblum = view.findViewById(R.id.iv_photo_album)
        ivPhoto = view.findViewById(R.id.iv_take_photo)
        ivAblum.setOnClickListener { openImgChoose() }
        ivPhoto.setOnClickListener { takePhoto() }

        voiceLayout = VoiceFuncView(requireContext())
        emoticonsKeyBoard.addVoiceFuncView(voiceLayout)
        mOffsetLimit = 70 * requireActivity().resources.displayMetrics.density
        // Returning true consumes ACTION_DOWN. Android requires this for the later MOVE, UP and
        // CANCEL events of the same gesture to reach this listener.
        voiceLayout.findViewById<ImageView>(R.id.iv_voice).setOnTouchListener { v, event ->
            onVoiceInputToggleTouch(v, event)
            true
        }
    }

    //录归音
    private fun onVoiceInputToggleTouch(v: View, event: MotionEvent) {
        // Handles one touch event of the hold-to-talk button. DOWN either asks for RECORD_AUDIO or
        // starts a recording; MOVE switches between cancel and continue as the finger crosses the
        // panel's top edge; UP or CANCEL stops the recording. Without the permission, a DOWN only
        // asks for it, so the user has to press again once it is granted.
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        activity?.apply {
            val location = IntArray(2)
            // Gets the panel's screen position, which is compared with event.rawY, also in screen
            // coordinates.
            voiceLayout.getLocationOnScreen(location)
            // The permission request uses request code 100 and is made only on an ACTION_DOWN
            // event.
            if (!PermissionCheckUtil.checkPermissions(this, permissions) && event.action == MotionEvent.ACTION_DOWN) {
                PermissionCheckUtil.requestPermissions(this@ChatFragment, permissions, 100)
            } else if (event.action == MotionEvent.ACTION_DOWN) {
                // Stops any message audio that is playing before a recording starts.
                if (AudioPlayManager.getInstance().isPlaying)
                    AudioPlayManager.getInstance().stopPlay()
                // When the hardware-resource check returns true for video or for audio, no
                // recording is started and a toast is shown instead.
                if (IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.VIDEO) || IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.AUDIO)) {
                    ToastUtil.setToast("声音通道被占用，请稍后再试")
                } else {
                    // The recorder is given this panel as its view, a limit of 60, and this
                    // conversation's type and target. mUpDirection starts at false for the new
                    // gesture.
                    AudioRecordManager.getInstance().setRecrodView(voiceLayout)
                    AudioRecordManager.getInstance().setMaxVoiceDuration(60)
                    AudioRecordManager.getInstance().startRecord(voiceLayout, mConversationType, mTargetId, false, 0)
                    mUpDirection = false
                }
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                // Example: with the panel top at y 1500, a move to rawY 1400 while mUpDirection is
                // false marks the recording for cancel. A later move to 1600 resumes it. Further
                // moves on the same side, or exactly at 1500, change nothing.
                if (event.rawY < location[1] && !mUpDirection) {
                    AudioRecordManager.getInstance().willCancelRecord()
                    mUpDirection = true
                } else if (event.rawY > location[1] && mUpDirection) {
                    AudioRecordManager.getInstance().continueRecord()
                    mUpDirection = false
                }
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // CANCEL is handled like UP, so a gesture taken over by a parent view still ends
                // the recording.
                AudioRecordManager.getInstance().stopRecord()
            }
        }
    }

    /**
     * Loads the conversation named by uri and must be called after onViewCreated. It sets the
     * current IM user, clears the unread count, loads history, and starts the follow and
     * companion-order requests.
     */
    fun initFragment(uri: Uri) {
        this.uri = uri
        // The last path segment, upper-cased, picks the conversation type. For example,
        // .../private?targetId=42&title=Chat gives PRIVATE, target 42 and title Chat. An unknown
        // segment makes valueOf throw IllegalArgumentException, and a uri with no path segments
        // fails on !!.
        val intentDataString = uri.lastPathSegment!!.toUpperCase(Locale.US)
        mConversationType = Conversation.ConversationType.valueOf(intentDataString)
        val targetId = uri.getQueryParameter("targetId")
        // A missing parameter keeps the earlier value. On the first call both parameters must be
        // present, because mTargetId and mTitle are lateinit and are read right after.
        if (targetId != null)
            mTargetId = targetId
        val title = uri.getQueryParameter("title")
        if (title != null)
            mTitle = title
        tvTitle.text = mTitle
        // Registers the logged-in user's uid, nickname and avatar from LoginManager as the IM
        // kit's current user.
        RongIM.getInstance().setCurrentUserInfo(UserInfo(LoginManager.userInfo.get("uid"), LoginManager.userInfo.get("nickname"), Uri.parse(LoginManager.userInfo.get("avatarurl"))));
        RongIM.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null)
        // Requests up to 10000 messages of this conversation, passing -1 as the message id
        // argument. The callback runs later, so the list fills after this method has returned.
        RongIM.getInstance().getHistoryMessages(mConversationType, mTargetId, -1, 10000, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(messages: List<Message>?) {
                if (messages != null && !messages.isEmpty()) {
                    // Sends a read receipt stamped with local time minus the SDK's deltaTime, and
                    // only when at least one message came back.
                    RongIMClient.getInstance().sendReadReceiptMessage(mConversationType, mTargetId, System.currentTimeMillis() - RongIMClient.getInstance().deltaTime,
                            null)
                    mUIMessages.clear()
                    // Walks the result from its last index to its first, so a result [m3, m2, m1]
                    // becomes rows m1, m2, m3. The list then scrolls to the last row.
                    for (i in messages.indices.reversed()) {
                        val message = UIMessage.obtain(messages[i])
                        if (messages[i].content != null && messages[i].content.userInfo != null) {
                            // Sender info is looked up in RongUserInfoManager by the user id in
                            // the content, and only when the content carries user info.
                            message.userInfo = RongUserInfoManager.getInstance().getUserInfo(messages[i].content.userInfo.userId)
                        }
                        mUIMessages.add(message)
                    }
                    mChatMessageAdapter.setList(mUIMessages)
                    mLinearLayoutManager.scrollToPositionWithOffset(mChatMessageAdapter.itemCount - 1, Int.MIN_VALUE)
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                LogUtils.e(errorCode?.message)
            }

        })
        getFollow()
        initPeiPeiUI()
    }

    private fun getFollow() {
        // The TreeMap keeps parameters sorted by key before MapUrlParamsUtils turns them into the
        // query string. The request body is an empty JSON object.
        val params = TreeMap<String, String>()
        params["followedUserId"] = mTargetId
        HttpClient.getInstance().doPost("/userFollow/getUserFollowStatus?" + MapUrlParamsUtils.urlEncodeUTF8(params), "{}").observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseData<Any>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: ResponseData<Any>) {
                // Shows the follow button only for code "0" with data 0.0 or 2.0. Gson reads a
                // JSON number into an untyped field as a Double, so a reply of 2 arrives as 2.0
                // and matches. Other data or another code hides the button, and a network error
                // leaves it as it was.
                if (t.code == "0" && (t.data == 0.0 || t.data == 2.0)) {
                    tvFollow.visibility = View.VISIBLE
                } else {
                    tvFollow.visibility = View.GONE
                }
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }

        })
    }

    private fun followUser() {
        val params = TreeMap<String, String>()
        params["followedUserId"] = mTargetId
        HttpClient.getInstance().doPost("/userFollow/saveUserFollow?" + MapUrlParamsUtils.urlEncodeUTF8(params), "{}").observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseData<Any>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: ResponseData<Any>) {
                // Code "0" shows a toast and hides the follow button. Any other code does nothing,
                // and a network error shows a toast.
                if (t.code == "0") {
                    ToastUtil.setToast("关注成功")
                    tvFollow.visibility = View.GONE
                }
            }

            override fun onError(e: Throwable) {
                ToastUtil.setToast("网络遇到问题啦，请稍后重试")
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * Called by handler every 30 seconds while the fragment is resumed. It reads mTargetId, so
     * initFragment must have set it before the first resume.
     */
    private fun getRongCloudUserStatus() {
        val params = TreeMap<String, String>()
        params["userids"] = mTargetId
        HttpClient.getInstance().doPost("/userFollow/getRongCloudUserStatus?" + MapUrlParamsUtils.urlEncodeUTF8(params), "{}").observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseData<Any>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: ResponseData<Any>) {
                if (t.code == "0") {
                    // The online label is shown only when the data's string form is exactly "0"
                    // and hidden for any other data. Another code or a network error leaves the
                    // label unchanged.
                    if (t.data?.toString() == "0") {
                        tvOnline.visibility = View.VISIBLE
                    } else {
                        tvOnline.visibility = View.GONE
                    }
                }
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }

        })
    }

    private fun initSendMessage() {
        // Sends the input on the keyboard's send action. The lambda returns true for every action
        // id, so the edit text consumes all editor actions, not only send.
        emoticonsKeyBoard.etChat.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                //consider edit text has leading or following space
                val content: String = emoticonsKeyBoard.etChat.text.toString().trim { it <= ' ' }
                // The emptiness check uses the trimmed text, but sendMessage gets the text as
                // typed.
                if (!StringUtils.isEmpty(content)) {
                    sendMessage(emoticonsKeyBoard.etChat.text.toString())
                }
            }
            true
        }
    }

    /**
     * Wraps the content in a TextMessage for the current target and type and sends it through
     * RongIM. The input is cleared in onAttached, not on success, so it is cleared even if the
     * send later fails. Success and error are only logged here.
     */
    fun sendMessage(content: String?) {
        val textMessage = TextMessage.obtain(content)
        val temp = Message.obtain(mTargetId, mConversationType, textMessage)

        RongIM.getInstance().sendMessage(temp, null, null, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message) {
                emoticonsKeyBoard.etChat?.setText("")
            }

            override fun onSuccess(message: Message) {
                LogUtils.e(message.toString())

            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                LogUtils.e(message.toString())

            }

        })
    }

    /**
     * Appends an incoming message of this private chat; messages for another target or of another
     * conversation type are dropped.
     */
    fun onEventMainThread(event: Event.OnReceiveMessageEvent) {
        if (event.message.targetId != mTargetId) {
            return
        }
        if (event.message.conversationType != Conversation.ConversationType.PRIVATE) {
            return
        }

        val message = event.message
        val uiMessage = UIMessage.obtain(message)
        mChatMessageAdapter.addData(uiMessage)
        // An order-type message also reloads the order, so the bar follows the new status.
        if (message.content is PrivatePeiOrderTypeMsg) {
            getWaterUserOrders()
        }
        // Auto-scrolls only when the list is idle and the last visible row is within three of the
        // end. LayoutManager.itemCount reads the adapter, so it already counts the new row.
        // Example: 49 rows with index 48 visible, then one more arrives; the count is 50, the
        // threshold is 47, and 48 >= 47 scrolls.
        if (rvMessage.scrollState == RecyclerView.SCROLL_STATE_IDLE && mLinearLayoutManager.findLastVisibleItemPosition() >= (mLinearLayoutManager.itemCount - 3)) {
            // The scroll is posted so it runs on a later main-thread turn, after addData's insert
            // notice.
            rvMessage.post {
                mLinearLayoutManager.scrollToPositionWithOffset(mChatMessageAdapter.itemCount - 1, Int.MIN_VALUE);
            }
        } else {
            LogUtils.e("rvMessage.scrollState=====" + rvMessage.scrollState + "=====findLastVisibleItemPosition=====" + mLinearLayoutManager.findLastVisibleItemPosition() + "====itemcount====" + (mLinearLayoutManager.itemCount - 1))
        }
    }

    /**
     * Handles a failed send. The failed message is first merged into the list through
     * onEventMainThread(Message), which does its own target and type check.
     */
    fun onEventMainThread(event: Event.OnMessageSendErrorEvent) {
        val message = event.message
        onEventMainThread(message)
        // !(a != b || c != d) equals a == b && c == d. So the local notice is inserted only for
        // this target with the error REJECTED_BY_BLACKLIST.
        if (!(event.message.targetId != mTargetId || event.errorCode != RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST)) {
            val content = InformationNotificationMessage.obtain("对方已拒绝你的消息")
            RongIM.getInstance().insertOutgoingMessage(mConversationType, mTargetId, null as Message.SentStatus?, content, null)
        }
    }

    /**
     * Merges one message into the list. A row with the same message id is replaced; otherwise a
     * new row goes where getPositionBySendTime places its send time. Messages of another target or
     * type, or with an id of 0 or less, are ignored. The list then scrolls to the last row after
     * either branch.
     */
    fun onEventMainThread(msg: Message) {
        LogUtils.d("ConversationFragment", "Event message : ${msg.messageId}, ${msg.objectName}, ${msg.sentStatus}")
        if (mTargetId != msg.targetId) return
        if (mConversationType != msg.conversationType) return
        if (msg.messageId <= 0) return
        val position = mChatMessageAdapter.findPosition(msg.messageId)
        if (position >= 0) {
            if (msg.sentStatus == Message.SentStatus.FAILED) {
                // A failed message has its sentTime shifted back by deltaTime before it replaces
                // the row.
                msg.sentTime = msg.sentTime - RongIMClient.getInstance().deltaTime
            }
            mChatMessageAdapter.getItem(position).setMessage(msg)
            mChatMessageAdapter.notifyItemChanged(position)
        } else {
            val message = UIMessage.obtain(msg)
            var sentTime = message.getSentTime()
            // && binds tighter than ||, so the shift applies to outgoing messages still SENDING
            // and to any real-time location start message in either direction. Example: sentTime
            // 1000500 with deltaTime 500 becomes 1000000, and that value also picks the insert
            // position.
            if (message.getMessageDirection() == Message.MessageDirection.SEND && message.getSentStatus() == Message.SentStatus.SENDING || message.getContent() is RealTimeLocationStartMessage) {
                sentTime -= RongIMClient.getInstance().deltaTime
                message.setSentTime(sentTime)
            }

            // User info comes from the content when present. A message sent by the logged-in uid
            // without it gets a user built from LoginManager; any other message keeps none.
            if (msg.content != null && msg.content.userInfo != null) {
                message.userInfo = msg.content.userInfo
            } else if (msg.senderUserId == LoginManager.userInfo.get("uid")) {
                message.userInfo = UserInfo(LoginManager.userInfo.get("uid"), LoginManager.userInfo.get("nickname"), Uri.parse(LoginManager.userInfo.get("avatarurl")))
            }
            val insertPosition = mChatMessageAdapter.getPositionBySendTime(sentTime)
            mChatMessageAdapter.addData(insertPosition, message)
        }
        mLinearLayoutManager.scrollToPositionWithOffset(mChatMessageAdapter.itemCount - 1, Int.MIN_VALUE)
    }

    /**
     * Updates the shown sent status of one outgoing message. A null message or a received one is
     * logged and skipped.
     */
    fun onEventMainThread(event: Event.MessageSentStatusUpdateEvent) {
        if (event.message == null || event.message.messageDirection == Message.MessageDirection.RECEIVE) {
            RLog.e("ConversationFragment", "MessageSentStatusUpdateEvent message is null or direction is RECEIVE")
            return
        }

        RLog.d("ConversationFragment", "MessageSentStatusEvent event : ${event.message.messageId}, ${event.sentStatus}")
        // A message not yet in the list gives a negative position, and nothing changes.
        val position = mChatMessageAdapter.findPosition(event.message.messageId)
        if (position >= 0) {
            (mChatMessageAdapter.getItem(position) as UIMessage).setSentStatus(event.sentStatus)
            mChatMessageAdapter.notifyItemChanged(position)
        }
    }

    /**
     * 清除所有消息
     */
    fun onEventMainThread(clearEvent: Event.MessagesClearEvent) {
        // Empties the list only when the cleared conversation matches both target and type. The
        // data list is cleared in place, so a full notifyDataSetChanged follows.
        RLog.d("ConversationFragment", "MessagesClearEvent")
        if (clearEvent.targetId != mTargetId) return
        if (clearEvent.type != mConversationType) return
        mChatMessageAdapter.data.clear()
        mChatMessageAdapter.notifyDataSetChanged()
    }


    /**
     * Applies a refreshed profile to every row sent by that user id, then redraws the whole list,
     * even when no row matched.
     */
    fun onEventMainThread(userInfo: UserInfo) {
        RLog.i("ConversationFragment", "userInfo " + userInfo.userId)

        val count = mChatMessageAdapter.itemCount
        for (i in 0 until count) {
            val msg = mChatMessageAdapter.getItem(i) as UIMessage
            if (userInfo.userId == msg.getSenderUserId()) {
                msg.setUserInfo(userInfo)
            }
        }
        mChatMessageAdapter.notifyDataSetChanged()
    }

    /**
     * Resends a message from its failure icon, picking the SDK call by content type; the first
     * matching check wins and no callbacks are passed.
     */
    internal fun onResendItemClick(message: Message) {
        if (message.content is ImageMessage) {
            val imageMessage = message.content as ImageMessage
            if (imageMessage.remoteUri != null && !imageMessage.remoteUri.toString().startsWith("file")) {
                RongIM.getInstance().sendMessage(message, null, null, null as IRongCallback.ISendMessageCallback?)
            } else {
                RongIM.getInstance().sendImageMessage(message, null, null, null as RongIMClient.SendImageMessageCallback?)
            }
        } else if (message.content is LocationMessage) {
            // Location messages have their own send call.
            RongIM.getInstance().sendLocationMessage(message, null, null, null as IRongCallback.ISendMessageCallback?)
        } else if (message.content is ReferenceMessage) {
            RongIM.getInstance().sendMessage(message, null, null, null as IRongCallback.ISendMessageCallback?)
        } else if (message.content is MediaMessageContent) {
            val mediaMessage = message.content as MediaMessageContent
            // Media with a mediaUrl is sent as a plain message. Media without one goes through
            // sendMediaMessage.
            if (mediaMessage.mediaUrl != null) {
                RongIM.getInstance().sendMessage(message, null, null, null as IRongCallback.ISendMessageCallback?)
            } else {
                RongIM.getInstance().sendMediaMessage(message, null, null, null as IRongCallback.ISendMediaMessageCallback?)
            }
        } else {
            RongIM.getInstance().sendMessage(message, null, null, null as IRongCallback.ISendMessageCallback?)
        }
    }

    /**
     * Opens the image picker without its camera entry. The result arrives in onActivityResult
     * under RC_CHOOSE_PHOTO, with the picked paths in select_result.
     */
    internal fun openImgChoose() {
        val intent = Intent(context, MultiImageSelectorActivity::class.java)
        intent.putExtra("show_camera", false)
        intent.putExtra("select_count_mode", 0)
        startActivityForResult(intent, RC_CHOOSE_PHOTO)
    }

    /**
     * Asks the camera app to write a full-size photo into photoTest under external storage, in a
     * file named after the current time in milliseconds plus .jpeg. The path is kept in
     * mTempPhotoPath for onActivityResult.
     */
    internal fun takePhoto() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val tempPhotoPath = File(Environment.getExternalStorageDirectory().toString() + File.separator + "photoTest" + File.separator)
        if (!tempPhotoPath.exists()) {
            tempPhotoPath.mkdirs()
        }
        val photoFile = File(tempPhotoPath, System.currentTimeMillis().toString() + ".jpeg")
        mTempPhotoPath = photoFile.absolutePath
        // FileProvider.getUriForFile throws IllegalArgumentException unless the authority
        // com.telbemex.fileProvider is declared with a path that covers this folder.
        imageUri = FileProvider.getUriForFile(requireContext(), "com.telbemex.fileProvider", photoFile)
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(captureIntent, RC_TAKE_PHOTO)
    }

    /**
     * Closes any open panel and takes focus from the input.
     */
    fun resetKeyBorad() {
        if (emoticonsKeyBoard != null) {
            emoticonsKeyBoard.reset()
            emoticonsKeyBoard.etChat.clearFocus()
            // Shows the cursor only while the input has focus.
            emoticonsKeyBoard.etChat.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    emoticonsKeyBoard.etChat.setCursorVisible(hasFocus)
                }

            }
        }
    }

    /**
     * Returns true when the event's y lies above the top of the input row, whose top is read in
     * window coordinates. Example: with the row top at 1800, a touch at y 900 gives true and one
     * at y 1850 gives false. It returns false when the keyboard check fails.
     */
    fun isShouldHideKeyboard(event: MotionEvent): Boolean {
        if (emoticonsKeyBoard != null) {
            val location = intArrayOf(0, 0)
            emoticonsKeyBoard.rlInput.getLocationInWindow(location)
            val y = location[1]
            return event.y < y
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, so a cancelled picker or camera sends nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                val select = data?.getStringArrayListExtra("select_result")
                if (select != null && !select.isEmpty()) {
                    for (i in select) {
                        SendImageManager.getInstance().sendImages(mConversationType, mTargetId, (listOf(Uri.parse("file://$i"))), true)
                    }
                }
            } else if (requestCode == RC_TAKE_PHOTO) {
                // Sends the photo from the path recorded by takePhoto.
                SendImageManager.getInstance().sendImages(mConversationType, mTargetId, (listOf(Uri.parse("file://$mTempPhotoPath"))), true)
            }
        }
    }

    /**
     * Stops message audio unless AudioPlayManager reports VOIP mode, and in every case calls
     * destroyRecord on the recorder.
     */
    private fun stopAudioThingsDependsOnVoipMode() {
        if (!AudioPlayManager.getInstance().isInVOIPMode(getActivity())) {
            AudioPlayManager.getInstance().stopPlay()
        }
        AudioRecordManager.getInstance().destroyRecord()
    }

    /**
     * Runs the full cleanup early when the activity is finishing; otherwise it only stops audio.
     * In both cases it stops the online poll, which onResume starts again.
     */
    override fun onPause() {
        // activity is checked first because requireActivity throws once the fragment is detached.
        // In that case finishing keeps its earlier value.
        if (activity != null)
            finishing = requireActivity().isFinishing
        if (finishing) {
            destroy()
        } else {
            stopAudioThingsDependsOnVoipMode()
        }
        handler?.removeMessages(0)
        super.onPause()
    }

    override fun onResume() {
        // Polls once right away; the handler then repeats the poll every 30 seconds.
        handler?.sendEmptyMessage(0)
        super.onResume()
    }

    /**
     * Returns true when it closed a visible function panel, telling the caller the press was used.
     * It returns false when no panel was open.
     */
    fun onBackPressed(): Boolean {
        if (emoticonsKeyBoard.funcViewLayout != null && emoticonsKeyBoard.funcViewLayout.visibility == View.VISIBLE) {
            emoticonsKeyBoard.reset()
            return true
        }
        return false
    }

    override fun onDestroy() {
        // Runs the cleanup only if onPause has not already run it.
        if (!finishing) {
            destroy()
        }
        handler = null
        super.onDestroy()
    }

    /**
     * Cleanup run once per fragment from onPause or onDestroy. It clears the unread count again,
     * stops event delivery by unregistering from the bus, stops audio and the recorder, and frees
     * the image viewer.
     */
    private fun destroy() {
        RongIM.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null)
        EventBus.getDefault().unregister(this)
        stopAudioThingsDependsOnVoipMode()
        transfer.destroy()
    }

    /**
     * Hides both order bars until getWatchUserByUid and getWaterUserOrders decide which one to
     * show.
     */
    private fun initPeiPeiUI() {
        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE
        getWatchUserByUid()
    }

    /**
     * Sets the order bars from an order status and a role string chosen by getWaterUserOrders or
     * getWatchUserByUid. With "1.0", only serving and refunding show a bar, and each other listed
     * status hides both. With any other role, each listed status shows rl_peipei_top_bar: the open
     * states let a tap open the order detail, and the others offer a button to order again. A
     * status not listed leaves the bars as they were.
     */
    fun OrderTypeTop(OrderType: String, role: String) {
        when (role) {
            "1.0" ->
                //陪聊方
                when (OrderType) {
                    "wating" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE
                    }

                    "serving" -> {
                        // waterUserSuccess "0" adds a button that posts pei_reminder for the
                        // order; any other value shows the bar without the button. This branch
                        // reads waterUserOrderBean at once, so an order must be loaded.
                        if (waterUserOrderBean.waterUserSuccess.equals("0")) {
                            requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_bt).visibility = View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_status).text = "服务中..."
                            requireView().findViewById<TextView>(R.id.tv_bt).text = "服务完成"
                            wordChanger(requireView().findViewById<TextView>(R.id.tv_time), 100L, "")
                            requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    val intent = Intent(context, WatchOrderDetailActivity::class.java)
                                    intent.putExtra("orderNum", waterUserOrderBean.orderNum)
                                    startActivity(intent)
                                }
                            })
                            requireView().findViewById<TextView>(R.id.tv_bt).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    waterUserOrderToaction(waterUserOrderBean.orderNum, "", "pei_reminder")
                                }
                            })
                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_bt).visibility = View.GONE
                            requireView().findViewById<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_status).text = "服务中..."
                            wordChanger(requireView().findViewById<TextView>(R.id.tv_time), 100L, "")
                            requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    val intent = Intent(context, WatchOrderDetailActivity::class.java)
                                    intent.putExtra("orderNum", waterUserOrderBean.orderNum)
                                    startActivity(intent)
                                }
                            })
                        }
                    }
                    "evaluate" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE
                    }
                    "completed" -> {

                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE
                    }
                    "refunding" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE
                        // Bar2 carries two buttons: tv_bt1 opens the refund screen for the order,
                        // and tv_bt2 posts pei_refund.
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_status2).text = ""
                        wordChangerBt(requireView().findViewById<TextView>(R.id.tv_bt2), 1000L, "")
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val intent = Intent(context, WatchOrderDetailActivity::class.java)
                                intent.putExtra("orderNum", waterUserOrderBean.orderNum)
                                startActivity(intent)
                            }
                        })
                        requireView().findViewById<TextView>(R.id.tv_bt1).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val intent = Intent(context, WatchOrderPeipeiRefundActivity::class.java)
                                intent.putExtra("orderNum", waterUserOrderBean.orderNum)
                                startActivity(intent)
                            }
                        })
                        requireView().findViewById<TextView>(R.id.tv_bt2).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                waterUserOrderToaction(waterUserOrderBean.orderNum, "", "pei_refund")
                            }
                        })
                    }
                    "refund" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE
                    }
                    "refused" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE
                    }
                    "refusedRefund" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE
                    }
                    "cancel" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE
                    }
                    "" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE
                    }
                }
            else -> {
                when (OrderType) {
                    "wating" -> {
                        // Waiting state: status text, timer text and a bar tap that opens the
                        // order detail, with no button.
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE

                        requireView().findViewById<TextView>(R.id.tv_bt).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_status).text = "正在等待影伴接单..."
                        wordChanger(requireView().findViewById<TextView>(R.id.tv_time), 100L, "")
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val intent = Intent(context, WatchOrderDetailActivity::class.java)
                                intent.putExtra("orderNum", waterUserOrderBean.orderNum)
                                startActivity(intent)
                            }
                        })
                    }
                    "serving" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE

                        requireView().findViewById<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_status).text = "服务中..."
                        requireView().findViewById<TextView>(R.id.tv_bt).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_bt).text = "确认完成"
                        wordChanger(requireView().findViewById<TextView>(R.id.tv_time), 100L, "")
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val intent = Intent(context, WatchOrderDetailActivity::class.java)
                                intent.putExtra("orderNum", waterUserOrderBean.orderNum)
                                startActivity(intent)
                            }
                        })
                        // Posts action evaluate for the current order.
                        requireView().findViewById<TextView>(R.id.tv_bt).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                waterUserOrderToaction(waterUserOrderBean.orderNum, "", "evaluate")
                            }
                        })
                    }
                    "evaluate" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE

                        requireView().findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_status).text = ""
                        requireView().findViewById<TextView>(R.id.tv_bt).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_time).text = "下单前先聊一会"
                        requireView().findViewById<TextView>(R.id.tv_bt).text = "立即下单"
                        // Opens the order-entry screen with the previous order's price as a plain
                        // string and the companion uid from that order, plus the profile's avatar
                        // and nickname.
                        requireView().findViewById<TextView>(R.id.tv_bt).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val intent = Intent(context, WatchOrderEnterActivity::class.java)
                                intent.putExtra("price", waterUserOrderBean?.price?.toPlainString())
                                intent.putExtra("uid", waterUserOrderBean?.wateruserUid)
                                intent.putExtra("avatarurl", waterUser?.avatarurl)
                                intent.putExtra("nickname", waterUser?.nickname)
                                startActivity(intent)
                            }
                        })
                    }
                    "completed" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE

                        requireView().findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_status).text = ""
                        requireView().findViewById<TextView>(R.id.tv_bt).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_time).text = "下单前先聊一会"
                        requireView().findViewById<TextView>(R.id.tv_bt).text = "立即下单"
                        requireView().findViewById<TextView>(R.id.tv_bt).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val intent = Intent(context, WatchOrderEnterActivity::class.java)
                                intent.putExtra("price", waterUserOrderBean?.price?.toPlainString())
                                intent.putExtra("uid", waterUserOrderBean?.wateruserUid)
                                intent.putExtra("avatarurl", waterUser?.avatarurl)
                                intent.putExtra("nickname", waterUser?.nickname)
                                startActivity(intent)
                            }
                        })
                    }
                    "refunding" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE

                        requireView().findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_bt).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_status).text = "申请退款中"
                        wordChanger(requireView().findViewById<TextView>(R.id.tv_time), 100L, "")
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val intent = Intent(context, WatchOrderDetailActivity::class.java)
                                intent.putExtra("orderNum", waterUserOrderBean.orderNum)
                                startActivity(intent)
                            }
                        })
                    }
                    "refund" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE

                        requireView().findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_status).text = ""
                        requireView().findViewById<TextView>(R.id.tv_bt).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_time).text = "下单前先聊一会"
                        requireView().findViewById<TextView>(R.id.tv_bt).text = "立即下单"
                        requireView().findViewById<TextView>(R.id.tv_bt).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val intent = Intent(context, WatchOrderEnterActivity::class.java)
                                intent.putExtra("price", waterUserOrderBean?.price?.toPlainString())
                                intent.putExtra("uid", waterUserOrderBean?.wateruserUid)
                                intent.putExtra("avatarurl", waterUser?.avatarurl)
                                intent.putExtra("nickname", waterUser?.nickname)
                                startActivity(intent)
                            }
                        })
                    }
                    "refused" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE

                        requireView().findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_status).text = ""
                        requireView().findViewById<TextView>(R.id.tv_bt).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_time).text = "下单前先聊一会"
                        requireView().findViewById<TextView>(R.id.tv_bt).text = "立即下单"
                        requireView().findViewById<TextView>(R.id.tv_bt).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val intent = Intent(context, WatchOrderEnterActivity::class.java)
                                intent.putExtra("price", waterUserOrderBean?.price?.toPlainString())
                                intent.putExtra("uid", waterUserOrderBean?.wateruserUid)
                                intent.putExtra("avatarurl", waterUser?.avatarurl)
                                intent.putExtra("nickname", waterUser?.nickname)
                                startActivity(intent)
                            }
                        })
                    }
                    "refusedRefund" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE

                        requireView().findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_status).text = ""
                        requireView().findViewById<TextView>(R.id.tv_bt).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_time).text = "下单前先聊一会"
                        requireView().findViewById<TextView>(R.id.tv_bt).text = "立即下单"
                        requireView().findViewById<TextView>(R.id.tv_bt).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val intent = Intent(context, WatchOrderEnterActivity::class.java)
                                intent.putExtra("price", waterUserOrderBean?.price?.toPlainString())
                                intent.putExtra("uid", waterUserOrderBean?.wateruserUid)
                                intent.putExtra("avatarurl", waterUser?.avatarurl)
                                intent.putExtra("nickname", waterUser?.nickname)
                                startActivity(intent)
                            }
                        })
                    }
                    "cancel" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE

                        requireView().findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_status).text = ""
                        requireView().findViewById<TextView>(R.id.tv_bt).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_time).text = "下单前先聊一会"
                        requireView().findViewById<TextView>(R.id.tv_bt).text = "立即下单"
                        requireView().findViewById<TextView>(R.id.tv_bt).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val intent = Intent(context, WatchOrderEnterActivity::class.java)
                                intent.putExtra("price", waterUserOrderBean?.price?.toPlainString())
                                intent.putExtra("uid", waterUserOrderBean?.wateruserUid)
                                intent.putExtra("avatarurl", waterUser?.avatarurl)
                                intent.putExtra("nickname", waterUser?.nickname)
                                startActivity(intent)
                            }
                        })
                    }
                    "" -> {
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.rl_peipei_top_bar2).visibility = View.GONE

                        requireView().findViewById<ImageView>(R.id.iv_arrow).visibility = View.GONE
                        // No-order state: the status text is waterUser's price followed by a unit
                        // suffix.
                        requireView().findViewById<TextView>(R.id.tv_status).text = "" + waterUser?.price + "蛙币/半小时"
                        requireView().findViewById<TextView>(R.id.tv_bt).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_time).text = "下单前先聊一会"
                        requireView().findViewById<TextView>(R.id.tv_bt).text = "立即下单"
                        requireView().findViewById<TextView>(R.id.tv_bt).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // This button first calls the place-order endpoint, and order
                                // entry opens only on its success code.
                                waterUserOrderPlaceOrder()
                            }
                        })

                    }
                }
            }
        }

    }

    /**
     * Starts a CountDownTimer that, on each tick, turns the remaining milliseconds into whole
     * seconds and passes them to updateTextViewWithTimeFormat with text.
     */
    fun wordChanger(view: TextView, second: Long, text: String) {
        object : CountDownTimer(second / 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateTextViewWithTimeFormat(view, millisUntilFinished / 1000, text)

            }

            override fun onFinish() {

            }
        }.start()
    }

    /**
     * Same tick path as wordChanger, but through updateTextViewWithTimeFormatBt, which puts the
     * time in parentheses after the text.
     */
    fun wordChangerBt(view: TextView, second: Long, text: String) {
        object : CountDownTimer(second / 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateTextViewWithTimeFormatBt(view, millisUntilFinished / 1000, text)

            }

            override fun onFinish() {

            }
        }.start()
    }

    /**
     * Shows the time as HH:mm:ss when there are hours, otherwise as mm:ss,
     * followed by the time in parentheses after the text.
     */
    fun updateTextViewWithTimeFormatBt(view: TextView, second: Long, text: String) {

        // 3725 seconds splits into 1 hour, 2 minutes and 5 seconds and shows text(01:02:05); 125
        // seconds has no hours and shows text(02:05).
        val hour = second / 3600;
        val minute = second % 3600 / 60;
        val second1 = second % 60;
        val timeStr = if (0L != hour) {
            String.format("%02d:%02d:%02d", hour, minute, second1)
        } else {
            String.format("%02d:%02d", minute, second1)
        }
        view.text = "" + text + "(" + timeStr + ")"
    }

    /**
     * Shows the time as HH:mm:ss when there are hours, otherwise as mm:ss,
     * followed by the text.
     */
    fun updateTextViewWithTimeFormat(view: TextView, second: Long, text: String) {

        // 3725 seconds shows 01:02:05 followed by text; 59 seconds shows 00:59 followed by text.
        val hour = second / 3600;
        val minute = second % 3600 / 60;
        val second1 = second % 60;
        val timeStr = if (0L != hour) {
            String.format("%02d:%02d:%02d", hour, minute, second1)
        } else {
            String.format("%02d:%02d", minute, second1)
        }
        view.text = "" + timeStr + text
    }

    /**
     * Values are appended as given, so orderNum A1 with an empty description and action evaluate
     * gives ?orderNum=A1&actionDescription=&action=evaluate. The reply goes to
     * WaterUserOrderObserver on the main thread.
     */
    fun waterUserOrderToaction(orderNum: String, actionDescription: String, action: String) {
        val params = "?orderNum=" + orderNum + "&actionDescription=" + actionDescription + "&action=" + action
        HttpClient.getInstance().doPost("/watch_user_order/water_user_order_toaction$params", "{}").observeOn(AndroidSchedulers.mainThread()).subscribe(WaterUserOrderObserver())
    }

    /**
     * Loads the latest order with the target and redraws the bars. The role given to OrderTypeTop
     * is "1.0" only when the logged-in role is "2.0" and the order's wateruserUid is the logged-in
     * uid; otherwise it is "2.0". Example: logged-in role 2.0 and uid u1; an order with
     * wateruserUid u1 gives "1.0", and one with u9 gives "2.0".
     */
    fun getWaterUserOrders() {
        HttpClient.getInstance().doGet("/watch_user_order/get_water_user_orders?waterUserUid=" + mTargetId).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseData<Any>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(responseDate: ResponseData<Any>) {
                if ("0" == responseDate.code) {
                    // data is untyped, so it is written back to JSON and read again as
                    // WaterUserOrderBean.
                    waterUserOrderBean = Gson().fromJson(Gson().toJson(responseDate.data), WaterUserOrderBean::class.java)
                    if (LoginManager.userInfo.get("role") == "2.0" && waterUserOrderBean.wateruserUid.equals(LoginManager.userInfo.get("uid"))) {
                        OrderTypeTop(waterUserOrderBean.status, "1.0")
                    } else {
                        OrderTypeTop(waterUserOrderBean.status, "2.0")
                    }
                } else {
                    // Another code draws the no-order state. isInitialized guards the lateinit
                    // field, so with no earlier order a logged-in role "2.0" user gets ("",
                    // "1.0"), which hides both bars.
                    if (LoginManager.userInfo.get("role") == "2.0" && (!::waterUserOrderBean.isInitialized || waterUserOrderBean.wateruserUid.equals(LoginManager.userInfo.get("uid")))) {
                        OrderTypeTop("", "1.0")
                    } else {
                        OrderTypeTop("", "2.0")
                    }
                }
            }

            override fun onError(e: Throwable) {
                // A network error shows a toast and leaves the bars as they were.
                ToastUtil.setToast("网络遇到问题啦，请稍后重试")
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * Loads the target's companion profile into waterUser, then uses the logged-in role to decide
     * whether to draw the no-order bar and load the order. Role "1.0" loads the order only when
     * this call returns code "0"; role "2.0" loads it whatever the code; other roles load nothing.
     */
    fun getWatchUserByUid() {
        HttpClient.getInstance().doGet("/watch_user/get_watch_user_by_uid?userUid=" + mTargetId).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseData<Any>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(responseDate: ResponseData<Any>) {
                if ("0" == responseDate.code) {
                    // Same JSON round trip as for the order: the untyped data is written back to
                    // JSON and read as WatchUserBean.
                    waterUser = Gson().fromJson(Gson().toJson(responseDate.data), WatchUserBean::class.java)
                    // Role "1.0" shows the default bar here, then the order's.
                    if (LoginManager.userInfo.get("role") == "1.0") {
                        // The no-order bar is drawn first and is replaced once getWaterUserOrders
                        // answers; the return keeps the role check below from running.
                        OrderTypeTop("", "2.0")
                        getWaterUserOrders()
                        return
                    }
                }
                // a companion loads the order of this chat, also with a customer (who is no companion)
                if (LoginManager.userInfo.get("role") == "2.0") {
                    getWaterUserOrders()
                }
            }

            override fun onError(e: Throwable) {
                ToastUtil.setToast("网络遇到问题啦，请稍后重试")
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * Calls the place-order endpoint for the target.
     */
    fun waterUserOrderPlaceOrder() {

        HttpClient.getInstance().doGet("/watch_user_order/water_user_order_place_order?waterUserUid=" + mTargetId).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseData<Any>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(responseDate: ResponseData<Any>) {
                // Code "0" opens order entry with the price, uid, avatar and nickname from
                // waterUser.
                if ("0" == responseDate.code) {
                    val intent = Intent(context, WatchOrderEnterActivity::class.java)
                    intent.putExtra("price", waterUser?.price)
                    intent.putExtra("uid", waterUser?.uid)
                    intent.putExtra("avatarurl", waterUser?.avatarurl)
                    intent.putExtra("nickname", waterUser?.nickname)
                    startActivity(intent)
                } else {
                    // Any other code shows the server's msg as a toast.
                    ToastUtil.setToast(responseDate.msg.toString())
                }
            }

            override fun onError(e: Throwable) {
                ToastUtil.setToast("网络遇到问题啦，请稍后重试")
            }

            override fun onComplete() {

            }

        })
    }
}
