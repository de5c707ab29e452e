/*
 * Runs a group viewing room that pairs shared video playback with a chat room, live mic and
 * camera, and gifts. initView reads the room info from the intent, picks open or private user data
 * and a fragment layout, binds the play view and starts the AG media setup. initData then joins
 * the IM chat room, where the owner writes shared state such as play status and broadcaster id as
 * chat-room entries. EventBus handlers on the main thread route events from the player, gift views
 * and dialogs to the chat fragment and play view. While resumed, a handler posts a heartbeat chat
 * message every five minutes, and every exit path goes through quitRoom.
 */
package com.telbemex.kotlin.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.androidkun.xtablayout.XTabLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.QianwaApplication
import com.telbemex.R
import com.telbemex.constant.ShareKeyConstant
import com.telbemex.bean.LiveRoomUserBean
import com.telbemex.bean.ViewingRoomInfoBean
import com.telbemex.event.BlockEvent
import com.telbemex.event.ChatUserResultEvent
import com.telbemex.event.GetVideoInfoEvent
import com.telbemex.event.InviteUserUpMicEvent
import com.telbemex.event.KickOffByOwnerEvent
import com.telbemex.event.KickOffUserEvent
import com.telbemex.event.KickedOfflineByOtherEvent
import com.telbemex.event.LivePlayQuitFullSceenEvent
import com.telbemex.event.LiveSpeakEvent
import com.telbemex.event.OnInviteDialogInviteClickEvent
import com.telbemex.event.OnLiveFullInputShowEvent
import com.telbemex.event.OnLiveGiftBlockEvent
import com.telbemex.event.OnLiveInviteEvent
import com.telbemex.event.OnLiveOpenGiftEvent
import com.telbemex.event.OnLiveOpenSelfCameraEvent
import com.telbemex.event.OnLiveOpenSelfMicEvent
import com.telbemex.event.OnLiveQuitEvent
import com.telbemex.event.OnLiveReplayEvent
import com.telbemex.event.OnLiveReportEvent
import com.telbemex.event.OnLiveSelectEvent
import com.telbemex.event.OnLiveSyncEvent
import com.telbemex.event.OnLiveUserNumUpdateEvent
import com.telbemex.event.OnOwnerBanUserMicEvent
import com.telbemex.event.OnOwnerDownUserMicEvent
import com.telbemex.event.OnSelectAnthologyEvent
import com.telbemex.event.OnSelfDownMicEvent
import com.telbemex.event.OnSendGiftEvent
import com.telbemex.event.OnWritePlayLogEvent
import com.telbemex.event.OnlineUserUpdateEvent
import com.telbemex.event.RefreshCameraMicListViewEvent
import com.telbemex.event.RefreshSelfCameraEvent
import com.telbemex.event.RefreshSelfMicEvent
import com.telbemex.event.RoomReleaseDialogShowEvent
import com.telbemex.event.RoomReleaseEvent
import com.telbemex.event.SwitchFullScreenEvent
import com.telbemex.im.message.ChatRoomTypeMsg
import com.telbemex.im.message.CustomMessage
import com.telbemex.kotlin.bean.GiftMessage
import com.telbemex.kotlin.ui.fragment.BaseVipChatRoomIMFragment
import com.telbemex.kotlin.ui.fragment.VipChatRoomIMFragment
import com.telbemex.kotlin.ui.fragment.VipLiveRoomPlayDetailFragment
import com.telbemex.kotlin.ui.fragment.VipOnlineUserFragment
import com.telbemex.kotlin.ui.fragment.VipOpenChatRoomIMFragment
import com.telbemex.kotlin.ui.widget.BaseLiveUserData
import com.telbemex.kotlin.ui.widget.BasePrivateLiveUserData
import com.telbemex.kotlin.ui.widget.GiftMainView
import com.telbemex.kotlin.ui.widget.GiftNoticeListView
import com.telbemex.kotlin.ui.widget.GiftSelectView
import com.telbemex.kotlin.ui.widget.OpenUserData
import com.telbemex.kotlin.ui.widget.VipInviteDialog
import com.telbemex.liveutil.AGEventHandler
import com.telbemex.liveutil.AGUtils
import com.telbemex.liveutil.BaseAG
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.LoginManager
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.CommonDialog
import com.telbemex.widget.CommonOkDialog
import com.telbemex.widget.ViewChooseFilm
import com.telbemex.widget.adapter.ViewChooseFilmAdapter
import com.telbemex.widget.live.LivePlayView
import com.telbemex.widget.live.LiveSelectGuideView
import com.telbemex.widget.live.ReportDialog
import com.telbemex.widget.live.SoftKeyBoardListener
import com.telbemex.widget.live.VipFullScreenKeyBoard
import com.telbemex.widget.loading.PlayErrorView
import com.umeng.analytics.MobclickAgent

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import java.util.TreeMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is also the AGEventHandler for the media engine; handlers here that touch views
 * post their work with runOnUiThread rather than touching views directly.
 */
class VipLivingRoomActivity() : BaseActivity<NullPresenter>(), AGEventHandler {
  
    /**
     * The base class gets a NullPresenter, so this screen's logic lives in the activity itself.
     */
    override fun loadPresenter(): NullPresenter? {
        return NullPresenter()
    }
    /**
     * The show loaded on this device; onSync compares newShowOpenId with it, and setRoomOwnerId
     * writes play state "0" while it is still empty.
     */
    var showOpenId:String?=null
    /**
     * Set from the room owner's uid in initData; onSync treats the value "000000" as the owner
     * having left and refuses to sync.
     */
    var chat_broadcaster_userId: String? = null
    var mPlayErrorView: PlayErrorView? = null
    /**
     * Compared with the logged-in uid to pick owner-only behaviour: writing play state, the exit
     * dialog text and the isOwner flag passed to the detail fragment.
     */
    var ownerId: String? = null
    /**
     * Holds either the open or the private chat subclass, chosen in initFragment; it stays null
     * when initView returns early for a logged-out user.
     */
    var mChatRoomIMFragment: BaseVipChatRoomIMFragment? = null
    /**
     * Created only for open rooms, so it stays null in private rooms and calls on it use safe
     * calls.
     */
    var mVipOnlineUserFragment: VipOnlineUserFragment? = null
    var mVipLiveRoomPlayDetailFragment: VipLiveRoomPlayDetailFragment? = null
    /**
     * Progress that onSync seeks to once the local show and media ids match the synced ones.
     */
    var media_playDuration: String? = null
    /**
     * Incoming ids from room sync; onSync copies them into showOpenId and mediaOpenId when they
     * differ.
     */
    var newMediaOpenId: String? = null
    var newShowOpenId: String? = null
    var mediaOpenId: String? = null
    private var mSoftKeyBoardListener: SoftKeyBoardListener? = null
    /**
     * Set in onPause only if local video was on, so onResume reopens the camera once and then
     * clears the flag.
     */
    var needResumeLocalVideo:Boolean = false
    val httpClient: HttpClient = HttpClient.getInstance()
    /**
     * Each flag makes the confirmation dialog appear only the first time per activity instance;
     * later opens go straight to the permission check.
     */
    var hasShowMicDialog = false
    var hasShowCameraDialog = false
    var mFragmentList = ArrayList<Fragment>()
    var mTabTitles = ArrayList<String>()
    /**
     * Gift blocking only takes effect while the player is full screen; in portrait the gift views
     * stay visible.
     */
    var isFullScreenGiftBlock = false
    var viewingRoomInfoBean: ViewingRoomInfoBean? = null
    var userData: BaseLiveUserData? = null
    var isFirstChatRoomKVSync = true
    /**
     * 5 * 60 * 1000 = 300000 ms, the gap between heartbeat messages.
     */
    var sendDelay: Long = (5 * 60 * 1000).toLong()
    /**
     * Created with no looper argument while the activity is constructed, so it posts to the main
     * thread; onDestroy sets it to null.
     */
    var heartMessageHandler: Handler? = Handler()
    var mGson: Gson = Gson()
    /**
     * Sends a heartbeat and then reposts itself, so after onResume at t = 0 heartbeats go out at
     * 300000 ms, 600000 ms and so on until onPause removes it.
     */
    var emptyMsgRunnable: Runnable = object : Runnable {
        override fun run() {
            sendHeartMessage()
            heartMessageHandler!!.postDelayed(this, sendDelay)
        }
    }
    var mLivePlayView: LivePlayView? = null
    var mTabLayout: XTabLayout? = null
    var mViewPager: ViewPager? = null
    var mChooseFilmView: ViewChooseFilm? = null
    var mGuideView: LiveSelectGuideView? = null
    /**
     * Both the broadcaster id and ownerId come from the room's userUid through also, so they are
     * null together if no room info was read.
     */
    override fun initData() {
        chat_broadcaster_userId = viewingRoomInfoBean?.userUid.also {
            ownerId = it
        }

        // The first-use guide is shown only to the room owner, and only until the HasShowGuide
        // preference is set.
        if (viewingRoomInfoBean?.userUid == LoginManager.userInfo.get("uid")) {
            if (!SPUtils.getInstance().getBoolean(ShareKeyConstant.HasShowGuide, false)) {
                mGuideView?.visibility = View.VISIBLE
                mLivePlayView?.showGuide()
            } else {
                mGuideView?.visibility = View.GONE
            }
        } else {
            mGuideView?.visibility = View.GONE
        }
        // Hiding the guide stores the preference, so the owner does not see it again on later
        // visits.
        mGuideView?.setHideCallBack(object : LiveSelectGuideView.OnHideCallBack {
            override fun onHide() {
                SPUtils.getInstance().put(ShareKeyConstant.HasShowGuide, true)
                mLivePlayView?.hideGuide()
            }

        })
        // The KV status listener is registered before the join call, so it is already in place
        // when the join completes.
        RongIMClient.getInstance().setKVStatusListener(KvStatusListener(this))
        RongIMClient.getInstance().joinChatRoom(viewingRoomInfoBean?.chatroomId,
                -1, JoinChatRoomCallback())
    }
    /**
     * Requires viewingRoomInfoBean to be set by initView; the result goes to ChatRoomKvCallback,
     * which holds this activity.
     */
    internal fun getChatRoomKV() {
        RongIMClient.getInstance().getAllChatRoomEntries(viewingRoomInfoBean!!.chatroomId, ChatRoomKvCallback(this))

    }

    /**
     * Fetches and plays the media named by the event through loadVideo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetInfoEvent(infoEvent: GetVideoInfoEvent) {
        loadVideo(infoEvent.mediaOpenId)
    }

    /**
     * Item clicks in the film chooser are handled by a callback object that holds this activity.
     */
    override fun initListener() {
        mChooseFilmView?.adapter?.setOnItemViewClick(VipLivingRoomActivityInitListenerCallback(this))
    }
    /**
     * The bundle must carry a ViewingRoomInfoBean under "ViewingRoomInfo"; a null there makes the
     * non-null cast throw.
     */
    override fun initView() {
        val intent = intent
        val bundle = intent.extras
        if (null != bundle) {
            viewingRoomInfoBean = bundle.getSerializable("ViewingRoomInfo") as ViewingRoomInfoBean
            // Returns before any view is looked up, so the view, fragment and AG fields stay null
            // and the later null checks depend on that.
            if (!LoginManager.userIsLogin) {
                ToastUtil.setToast("请先登录")
                return
            }
            // The chat room id is also stored on the application object, where other code can read
            // it.
            QianwaApplication.chatRoomId = viewingRoomInfoBean?.chatroomId
            // openState 0 means an open room, and initFragment tests the same value to choose tabs
            // or a single chat container.
            userData = if (viewingRoomInfoBean != null && viewingRoomInfoBean!!.openState == 0) {
                OpenUserData()
            } else {
                BasePrivateLiveUserData()
            }
            // The status bar is black with light mode off, and the root is pushed down by the
            // status bar height so content sits below it.
            BarUtils.setStatusBarColor(this, Color.parseColor("#000000"))
            BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.live_room_root))
            BarUtils.setStatusBarLightMode(this, false)
            mGuideView =  findViewById(R.id.live_guide_view)
            mChooseFilmView = findViewById(R.id.choose_film_view)
            mTabLayout = findViewById(R.id.tab_layout)
            mLivePlayView = findViewById(R.id.live_play_view)
            mViewPager = findViewById(R.id.vp_liveroom)
            mPlayErrorView = findViewById(R.id.play_error_view)
            // The play view is bound to the activity and then added as a lifecycle observer; the
            // !! needs live_play_view in the layout.
            mLivePlayView?.bindActivity(this)
            this.lifecycle.addObserver(mLivePlayView!!)
            initFragment()
            initAG()
            // Retry asks the chat fragment to load users again; onChatUserResult then hides or
            // shows this error view.
            mPlayErrorView?.setOnRetryClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mChatRoomIMFragment?.initUser()
                }

            })
            var layout = findViewById<ConstraintLayout>(R.id.live_room_root)
            // Keeps the full-screen keyboard in step with layout changes of the root; onDestroy
            // removes the same listener.
            addSoftKeyBoardListener(layout, findViewById(R.id.full_screen_keyboard))
            val et_chat = findViewById<VipFullScreenKeyBoard>(R.id.full_screen_keyboard)?.etChat
            et_chat?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // The send action is consumed even when the text is blank; only text that is
                    // non-empty after trimming characters up to space is sent, and the untrimmed
                    // text is what goes out.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        if (!StringUtils.isEmpty(findViewById<VipFullScreenKeyBoard>(R.id.full_screen_keyboard)?.etChat?.text.toString().trim { it <= ' ' })) {
                            mChatRoomIMFragment?.sendTextMessage(findViewById<VipFullScreenKeyBoard>(R.id.full_screen_keyboard)?.etChat?.text.toString())
                        }
                        return true
                    }
                    return false
                }

            })
            // The gift selector follows the activity lifecycle as an observer.
            lifecycle.addObserver(findViewById<GiftSelectView>(R.id.gift_select_view))
        }
    }

    /**
     * Does nothing if addSoftKeyBoardListener was never called.
     */
    fun removeSoftKeyBoardListener(root: View) {
        if (mSoftKeyBoardListener != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(mSoftKeyBoardListener)
        }
    }

    /**
     * The listener is kept in a field so the same instance can later be removed from the view tree
     * observer.
     */
    fun addSoftKeyBoardListener(root: View, view: VipFullScreenKeyBoard) {
        mSoftKeyBoardListener = SoftKeyBoardListener(root, view)
        root.getViewTreeObserver().addOnGlobalLayoutListener(mSoftKeyBoardListener)
    }

    fun initFragment() {
        // Open rooms get three tabs, chat ("互动"), online users ("围观") and the film ("详情"). Private
        // rooms get only the chat fragment in a container, so the other two stay null there.
        if (viewingRoomInfoBean != null && viewingRoomInfoBean!!.openState == 0) {
            findViewById<FrameLayout>(R.id.vip_chat_fragment_container).visibility = View.GONE
            mTabLayout?.visibility = View.VISIBLE
            mViewPager?.visibility = View.VISIBLE
            mChatRoomIMFragment = VipOpenChatRoomIMFragment()
            mVipOnlineUserFragment = VipOnlineUserFragment()
            mVipLiveRoomPlayDetailFragment = VipLiveRoomPlayDetailFragment()
            mFragmentList.add(mChatRoomIMFragment!!)
            mFragmentList.add(mVipOnlineUserFragment!!)
            mFragmentList.add(mVipLiveRoomPlayDetailFragment!!)
            mTabTitles.add("互动")
            mTabTitles.add("围观")
            mTabTitles.add("详情")
            // With this behavior only the visible page reaches RESUMED, and the other pages are
            // capped at STARTED.
            mViewPager?.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return mFragmentList[position]
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return mTabTitles[position]
                }

                override fun getCount(): Int {
                    return mFragmentList.size
                }

            }
            // Tab labels come from the adapter's getPageTitle, which reads mTabTitles by position.
            mTabLayout?.setupWithViewPager(mViewPager)
            mViewPager?.setCurrentItem(0)
            // A limit of 2 covers the other pages, so no fragment is destroyed when the user
            // switches tabs.
            mViewPager?.setOffscreenPageLimit(2)
        } else {
            findViewById<FrameLayout>(R.id.vip_chat_fragment_container).visibility = View.VISIBLE
            mTabLayout?.visibility = View.GONE
            mViewPager?.visibility = View.GONE
            mChatRoomIMFragment = VipChatRoomIMFragment()
            // commitNowAllowingStateLoss adds the fragment synchronously, so mChatRoomIMFragment
            // is attached when this returns, and it does not throw if state was already saved.
            supportFragmentManager.beginTransaction().add(R.id.vip_chat_fragment_container, mChatRoomIMFragment!!).commitNowAllowingStateLoss()
        }
    }

    /**
     * In private rooms the online-user fragment is null, so only the chat fragment receives the
     * bundle.
     */
    fun initFragmentData(bundle: Bundle) {
        mChatRoomIMFragment?.initData(bundle)
        mVipOnlineUserFragment?.initData(bundle)
    }

    /**
     * Only the owner writes; when no show is loaded yet play state is reset to "0", then the
     * broadcaster entry is set to the owner's uid.
     */
    internal fun setRoomOwnerId() {
        if (LoginManager.userInfo.get("uid") == viewingRoomInfoBean!!.userUid) {

            if(StringUtils.isEmpty(showOpenId)){
                setKVplaystate("0")
            }
            RongIMClient.getInstance().setChatRoomEntry(viewingRoomInfoBean!!.chatroomId, "chat_broadcaster_userId", viewingRoomInfoBean!!.userUid, true, false, "", SetOwnerCallback())
        }
    }

    /**
     * AGUtils gets this activity as context, and a BaseAG bound to it follows the lifecycle;
     * initEvent here is undone by deInitEvent in quitRoom.
     */
    fun initAG() {
        AGUtils.getInstance().setContext(this@VipLivingRoomActivity)
        var baseAg = BaseAG()
        baseAg.setActivity(this@VipLivingRoomActivity)
        AGUtils.getInstance().checkSelfAllPermissions()
        AGUtils.getInstance().initEvent()
        lifecycle.addObserver(baseAg)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {

    }

    override fun onUserOffline(uid: Int, reason: Int) {
        LogUtils.e("AG=====onUserOffline===========uid===$uid")
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        LogUtils.e("AG=====onJoinChannelSuccess===========channel===$channel")
    }

    /**
     * Runs on the UI thread and drops the callback when mChooseFilmView is null, which happens
     * when initView returned before looking up views.
     */
    override fun onExtraCallback(type: Int, vararg data: Any?) {
        runOnUiThread(object : Runnable {
            override fun run() {
                if (mChooseFilmView == null) {
                    return
                }
                AGUtils.getInstance().doHandleExtraCallback(type, *data)
            }

        })
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {

    }

    /**
     * States other than 3 and 1 are ignored, and the self camera view follows only these two.
     */
    override fun onVideoPublishStateChanged(channel: String?, oldState: Int, newState: Int, elapseSinceLastState: Int) {
        // 3: 已发布, 1: 未发布
        when (newState) {
            3 -> {
                runOnUiThread {
                    mChatRoomIMFragment?.openSelfCamera()
                }
            }
            1 -> {
                runOnUiThread {
                    mChatRoomIMFragment?.closeSelfCamera()
                }
            }
        }
    }

    /**
     * The remote uid is passed to the chat fragment as a string to open or close that user's
     * camera view.
     */
    override fun onVideoSubscribeStateChanged(channel: String?, uid: Int, oldState: Int, newState: Int, elapseSinceLastState: Int) {
        // 3: 已订阅, 1: 未订阅
        when (newState) {
            3 -> {
                runOnUiThread {
                    mChatRoomIMFragment?.openCamera(uid.toString())
                }
            }
            1 -> {
                runOnUiThread {
                    mChatRoomIMFragment?.closeCamera(uid.toString())
                }
            }
        }
    }

    /**
     * Only the owner writes play state; the forced set is used so the entry is written even if
     * another user set that key.
     */
    fun setKVplaystate(media_playStatus: String) {
        if (LoginManager.userInfo.get("uid") == ownerId) {
            RongIMClient.getInstance().forceSetChatRoomEntry(viewingRoomInfoBean!!.chatroomId, "media_playStatus", media_playStatus, true, false, "", PlayStateCallback(this))
        }
    }

    /**
     * The form goes in a TreeMap, so keys are ordered coverType then showOpenId; page 1 with size
     * 100 is in the query, and the result reaches loadSuccess on the main thread.
     */
    fun loadInfo(showOpenId:String){
        var map = TreeMap<String,Any>()
        map.put("showOpenId",showOpenId)
        map.put("coverType","1")
        httpClient.doPost("/media/getMediaList2?pageNum=1&pageSize=100",map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Observer<ResponseData<Any>>{
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: ResponseData<Any>) {
                        loadSuccess(t!!);
                    }

                    override fun onError(e: Throwable) {
                        loadFail(e!!.message);
                    }

                })
    }
    fun loadFail(s: String?) {

    }

    /**
     * The same response feeds the play view and the detail fragment, which is told whether the
     * current user is the owner.
     */
    fun loadSuccess(data: ResponseData<*>) {
        mLivePlayView?.loadSuccess(data)
        mVipLiveRoomPlayDetailFragment?.loadSuccess(data, LoginManager.userInfo.get("uid") == ownerId)

    }

    /**
     * Fetches one show's detail by id; a success goes to the detail fragment through
     * DetailSuccess.
     */
    fun loadDetail(showopenid:String){
        var url : String  = "/media/show/getOneShow?showOpenId="+showopenid+"&coverType=1";
        httpClient.doGet(url).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Observer<ResponseData<Any>>{
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: ResponseData<Any>) {
                        DetailSuccess(t!!)
                    }

                    override fun onError(e: Throwable) {
                        DetailFail(e!!.message);
                    }

                })
    }
    fun DetailFail(s: String?) {
    }
    fun DetailSuccess(data: ResponseData<*>) {
        mVipLiveRoomPlayDetailFragment?.DetailSuccess(data)
    }
    /**
     * Fetches a single media item by id; the response is handed to the play view in VideoSuccess.
     */
    fun loadVideo(mediaOpenId:String){
        var url : String  = "/media/getNewOneMediaWithLog?mediaOpenId="+mediaOpenId;
        httpClient.doGet(url).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Observer<ResponseData<Any>>{
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: ResponseData<Any>) {
                        VideoSuccess(t!!)
                    }

                    override fun onError(e: Throwable) {
                        VideoFail(e!!.message);
                    }

                })
    }
    fun VideoFail(s: String?) {
    }
      /**
       * Throws if given null; the observer in loadVideo only passes the value it received in
       * onNext.
       */
      fun VideoSuccess(data: ResponseData<*>?) {
        mLivePlayView?.VideoSuccess(data!!)
    }

    /**
     * Posts media id, duration and show id; the response is handled by RewritePlayLogObserver.
     */
    fun rewritePlayLog(mediaOpenId: String, duration: String, showOpenid: String) {
        var map = TreeMap<String, Any>()
        map.put("mediaOpenId", mediaOpenId)
        map.put("duration", duration)
        map.put("showOpenId", showOpenid)
        httpClient.doPost("/media/playLog/rewritePlayLog", map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(RewritePlayLogObserver())
    }
    /**
     * This screen has no title bar or left button, so these base-class hooks return false, 0 or
     * null, and only the layout id matters.
     */
    override fun isTitle(): Boolean {
        return false
    }

    override fun isLeftButton(): Boolean {
        return false
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun getTitleStr(): String? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_liveroom_vip
    }

    override fun getLevel(): Int {
        return 0
    }

    override fun otherViewClick(view: View?) {
    }

    /**
     * Back first closes the film chooser, then lets the chat fragment consume it, then leaves full
     * screen, and only then asks to leave the room.
     */
    override fun onBackPressed() {
        if(mChooseFilmView?.visibility==View.VISIBLE){
            mChooseFilmView?.hide()
            return
        }
        if(mChatRoomIMFragment != null && mChatRoomIMFragment!!.onBackPressed()) {
            return
        }
        // Without login initView bound no room, so there is nothing to leave.
        if(mLivePlayView == null){
            finish()
            return
        }
        if(mLivePlayView!!.isFullScreen){
            mLivePlayView!!.setFullScreen()
            return
        }
        // The owner is warned that closing disbands the room, while other users just confirm
        // leaving.
        var content = if (LoginManager.userInfo.get("uid") == ownerId) "关闭影厅会解散小伙伴" else "是否退出影厅"
        var okText = if (LoginManager.userInfo.get("uid") == ownerId) "解散" else "退出"
        CommonDialog(this).
                setContent(content)
                .setOkString(okText)
                .setCallBack(object : CommonDialog.ClickCallBack {
                    override fun onOk(dialog: CommonDialog) {
                        quitRoom(true)
                        dialog.dismiss()
                    }

                    override fun onCancel(dialog: CommonDialog) {
                        dialog.dismiss()
                    }

                }).show()

    }

    /**
     * Sends a leave message (type 4 for the owner, 8 for others), quits the IM room, then tells
     * the server; with needFinish the activity finishes on either success or error, so a failed
     * request still closes the screen.
     */
    private fun quitRoom(needFinish:Boolean) {
        AGUtils.getInstance().deInitEvent()
        if (LoginManager.userInfo.get("uid") == viewingRoomInfoBean!!.userUid) {
            mChatRoomIMFragment?.sendMessage("房主已退出", 4)
        } else {
            mChatRoomIMFragment?.sendMessage("退出影厅", 8)
        }

        RongIMClient.getInstance().quitChatRoom(viewingRoomInfoBean!!.chatroomId, QuitRoomCallback())
        val url = "/rongcloud/quitChatRoom?chatRoomId=" + viewingRoomInfoBean!!.chatroomId
        HttpClient.getInstance().doGet(url).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(responseData: ResponseData<*>) {
                        if(needFinish)
                            finish()
                    }

                    override fun onError(e: Throwable) {
                        if(needFinish)
                            finish()
                    }

                })
    }

    /**
     * Only the owner triggers this server call; the response goes to NoticePlayStatObserver.
     */
    internal fun noticePlayStat() {
        if (LoginManager.userInfo.get("uid") == viewingRoomInfoBean!!.userUid) {
            val url = "/rongcloud/receive_message?chatRoomId=" + viewingRoomInfoBean!!.chatroomId
            HttpClient.getInstance().doGet(url).observeOn(AndroidSchedulers.mainThread()).subscribe(NoticePlayStatObserver())
        }
    }

    /**
     * Builds a custom message of type 100 with empty content and the current time in milliseconds,
     * serialises it to JSON inside a ChatRoomTypeMsg and sends it to the room.
     */
    fun sendHeartMessage() {
        if (viewingRoomInfoBean == null)
            return
        val conversationType = Conversation.ConversationType.CHATROOM
        val targetId = viewingRoomInfoBean!!.chatroomId
        val customMessage = CustomMessage()
        customMessage.type = 100
        customMessage.content = ""
        customMessage.time = "" + System.currentTimeMillis().toString()
        val message = Message.obtain(targetId, conversationType, ChatRoomTypeMsg.obtain(mGson.toJson(customMessage)))
        RongIMClient.getInstance().sendMessage(message, null, null, HeartMessageCallback())
    }

    /**
     * Stops the heartbeat, ends the analytics page and turns local video off, remembering to
     * restore it.
     */
    override fun onPause() {
        super.onPause()
        heartMessageHandler!!.removeCallbacks(emptyMsgRunnable)
        MobclickAgent.onPageEnd("Android_cinemapage_pv")
        if(AGUtils.getInstance().isOpenLocalVideo()){
            needResumeLocalVideo = true
            AGUtils.getInstance().closeLocalVideo()
        }
    }

    /**
     * Pending heartbeats are removed before posting, so only one stays queued; the first one goes
     * out after a full sendDelay, not right away.
     */
    override fun onResume() {
        super.onResume()
        heartMessageHandler!!.removeCallbacks(emptyMsgRunnable)
        heartMessageHandler!!.postDelayed(emptyMsgRunnable, sendDelay)
        MobclickAgent.onPageStart("Android_cinemapage_pv")
        if(needResumeLocalVideo){
            needResumeLocalVideo = false
            AGUtils.getInstance().openLocalVideo()
        }
    }

    /**
     * After this the handler is null, so anything that dereferences it with !! would throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeSoftKeyBoardListener(findViewById<ConstraintLayout>(R.id.live_room_root))
        heartMessageHandler = null
    }

    /**
    接收到事件分发
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        if (me.action == MotionEvent.ACTION_DOWN) {  //把操作放在用户点击的时候
            if (mChatRoomIMFragment != null && mChatRoomIMFragment!!.isShouldHideKeyboard(me)) {
                mChatRoomIMFragment!!.resetKeyBorad()
            }
        }
        return super.dispatchTouchEvent(me)
    }

    /**
     * Forwards the event's media id, duration and show id to rewritePlayLog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWritePlayLog(event: OnWritePlayLogEvent) {
        var mediaOpenId = event.mediaOpenId
        var duration = event.duration
        var showopenid = event.showopenid
        rewritePlayLog(mediaOpenId,duration,showopenid)
    }
    /**
     * Ignored when the uid is empty or the chat fragment is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlock(event: BlockEvent) {
        if (!StringUtils.isEmpty(event.uid) && mChatRoomIMFragment != null) {
            if (event.isBlock) {
                mChatRoomIMFragment!!.block(event.uid)
            } else {
                 mChatRoomIMFragment!!.unBlock(event.uid)
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInviteUserUpMicEvent(event: InviteUserUpMicEvent) {
        if (!StringUtils.isEmpty(event.userId) && mChatRoomIMFragment != null) {
            mChatRoomIMFragment?.inviteUpMic(event.userId)
        }
    }
    /**
     * Handles KickOffUserEvent, the owner removing someone: a type 16 message carrying the uid
     * goes out, then the user is removed locally. Being kicked yourself is handled in
     * onKickOffByOwnerEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKickOffByOwner(event: KickOffUserEvent) {
        if (!StringUtils.isEmpty(event.uid) && mChatRoomIMFragment != null) {
            mChatRoomIMFragment?.sendMessage(event.uid, 16, null)
            mChatRoomIMFragment?.removeUser(event.uid)
        }
    }
    /**
     * Needs the chat fragment to exist, because it is dereferenced with !!.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveSpeakEvent(liveSpeakEvent: LiveSpeakEvent?) {
        if (liveSpeakEvent == null) {
            return
        }
        mChatRoomIMFragment!!.speak(liveSpeakEvent.uidList)
    }
    /**
     * Leaves full screen before showing the chooser; both views are dereferenced with !!.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelect(event: OnLiveSelectEvent) {
        MobclickAgent.onEvent(this, "Android_cinemapage_pickmovie_hits")
        if (mLivePlayView!!.isFullScreen) {
            mLivePlayView!!.setFullScreen()
        }
        mChooseFilmView!!.show()
    }
    /**
     * Picker labels use numberText when it is non-empty and number otherwise, so items with
     * numberText "" and number 3, and numberText "SP", show as 3 and "SP"; the wheel starts at
     * playPosition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectAnthologyEvent(event: OnSelectAnthologyEvent){
        if(mLivePlayView!=null){
            if(mLivePlayView?.getPlayList()!=null) {
                val list = ArrayList<Any>()
                for (item in mLivePlayView!!.getPlayList()!!) {
                    if (item.getNumberText() == null || item.getNumberText().length == 0) {
                        list.add(item.number)
                    } else {
                        list.add(item.numberText)
                    }
                }
                var pickerView = OptionsPickerBuilder(this, VipLivingRoomActivityOnSelectAnthologyOptionsListener(this))
                        .setBgColor(Color.parseColor("#0e0e0e"))
                        .setTitleBgColor(Color.parseColor("#0e0e0e"))
                        .setCancelColor(Color.parseColor("#999999"))
                        .setSubmitColor(Color.parseColor("#95E6DE"))
                        .setTextColorCenter(Color.parseColor("#ffffff"))
                        .setTextColorOut(Color.parseColor("#999999"))
                        .setItemVisibleCount(5)
                        .setSelectOptions(mLivePlayView!!.playPosition)
                        .build<Any>()
                        .apply {
                            setPicker(list)
                            show()
                        }
            }
        }
    }
    /**
     * Leaves full screen, then opens a report dialog for this chat room with the fixed arguments
     * "1" and "".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReport(event: OnLiveReportEvent) {
        if (mLivePlayView != null) {
            if (mLivePlayView!!.isFullScreen) {
                mLivePlayView!!.setFullScreen()
            }
        }
        val reportDialog = ReportDialog(this)
        reportDialog.show(viewingRoomInfoBean!!.chatroomId, "1", "")
    }
    /**
     * Leaves full screen only when the event says it is full screen, then shows the invite dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveInvite(event: OnLiveInviteEvent) {
        if (event.isFullScreen) {
            mLivePlayView?.setFullScreen()
        }
        val vipInviteDialog = VipInviteDialog()
        vipInviteDialog.showInvite(supportFragmentManager)
    }
    /**
     * Hides and clears both gift views only when blocking while full screen; any other case,
     * including blocking in portrait, shows them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveGiftBolck(event: OnLiveGiftBlockEvent) {
        isFullScreenGiftBlock = event.isBlock
        if (isFullScreenGiftBlock && mLivePlayView!!.isFullScreen) {
            findViewById<GiftMainView>(R.id.gift_main_view).hide()
            findViewById<GiftNoticeListView>(R.id.gift_notice_list_view).hide()
            findViewById<GiftMainView>(R.id.gift_main_view).clearGift()
            findViewById<GiftNoticeListView>(R.id.gift_notice_list_view).clearGift()
        } else {
            findViewById<GiftMainView>(R.id.gift_main_view).show()
            findViewById<GiftNoticeListView>(R.id.gift_notice_list_view).show()
        }
    }
    /**
     * Builds gift recipients. Open rooms add the owner and mic users with ids; private rooms add
     * every user with an id and mark isOwner on each bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveOpenGift(event: OnLiveOpenGiftEvent) {
        val userList = ArrayList<LiveRoomUserBean>()
        if (userData is OpenUserData) {
            val owner = (userData as OpenUserData).ownerUserBean
            if (!owner.userId.isNullOrEmpty()) {
                (userData as OpenUserData).ownerUserBean.let { userList.add(it) }
            }
            for (mic in (userData as OpenUserData).micUserBeans) {
                if (!mic.userId.isNullOrEmpty()) {
                    userList.add(mic)
                }
            }
        } else if (userData != null && userData!!.userBeans != null) {
            for (bean in userData!!.userBeans) {
                if (!bean.getUserId().isNullOrEmpty()) {
                    bean.isOwner = bean.getUserId() == ownerId
                    userList.add(bean)
                }
            }
        }
        // If the current user is in the list, the last match is found and that one entry is
        // removed, so you cannot gift yourself; with owner A, mic B and you C, the list becomes A
        // and B.
        var meBean: LiveRoomUserBean? = null
        for (dest in userList) {
            if (dest.userId == LoginManager.userInfo.get("uid")) {
                meBean = dest
            }
        }

        if (meBean != null) {
            userList.remove(meBean)
        }
        // Passes recipients, full-screen mode and the owner id to the selector, closes the chat
        // keyboard and then shows the selector.
        findViewById<GiftSelectView>(R.id.gift_select_view).setGiftUser(userList)
        findViewById<GiftSelectView>(R.id.gift_select_view).switchFull(event.isFullScreen)
        findViewById<GiftSelectView>(R.id.gift_select_view).setOwnerId(ownerId)
        mChatRoomIMFragment?.resetKeyBorad()
        findViewById<GiftSelectView>(R.id.gift_select_view).show()
    }
    /**
     * The gift content is parsed as JSON. The notice list skips it only when blocked and full
     * screen, the main animation runs only outside full screen, and the chat always records it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGift(event: OnSendGiftEvent) {
        val gson = Gson()
        val mGiftMessage = gson.fromJson(event.giftMessage.content, GiftMessage::class.java)
        if (isFullScreenGiftBlock) {
            if (!mLivePlayView!!.isFullScreen) {
                findViewById<GiftNoticeListView>(R.id.gift_notice_list_view).addNotice(mGiftMessage)
            }
        } else {
            findViewById<GiftNoticeListView>(R.id.gift_notice_list_view).addNotice(mGiftMessage)
        }
        if (!mLivePlayView!!.isFullScreen) {
            findViewById<GiftMainView>(R.id.gift_main_view).addGift(mGiftMessage)
        } else {
            findViewById<GiftMainView>(R.id.gift_main_view).clearGift()
        }
        mChatRoomIMFragment?.insertGiftMessage(event.giftMessage)
    }
    /**
     * Opening first needs the chat fragment to allow it. The first time a confirmation dialog is
     * shown, and mic state is then refreshed by a direct call, not by posting an event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenSelfMic(micEvent: OnLiveOpenSelfMicEvent) {
        if (micEvent.isOpen) {
            if (!mChatRoomIMFragment!!.isCanOpenMic()) {
                return
            }
            if (!hasShowMicDialog) {
                hasShowMicDialog = true
                CommonDialog(this).setContent("是否打开麦克风")
                        .setCallBack(object : CommonDialog.ClickCallBack {
                            override fun onOk(dialog: CommonDialog) {
                                if (AGUtils.getInstance().checkSelfPermissions()) {
                                    mChatRoomIMFragment!!.openSelfMic()
                                    refreshSelfMic(RefreshSelfMicEvent(micEvent.isOpen))
                                }
                                dialog.dismiss()
                            }

                            override fun onCancel(dialog: CommonDialog) {
                                dialog.dismiss()
                            }

                        }).show()
            } else {
                if (AGUtils.getInstance().checkSelfPermissions()) {
                    mChatRoomIMFragment!!.openSelfMic()
                    refreshSelfMic(RefreshSelfMicEvent(micEvent.isOpen))
                }
            }
        } else {
            mChatRoomIMFragment!!.closeSelfMic()
            refreshSelfMic(RefreshSelfMicEvent(micEvent.isOpen))
        }
    }
    /**
     * Only local video is switched here; the chat fragment's own camera view changes in
     * onVideoPublishStateChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenSelfCamera(event: OnLiveOpenSelfCameraEvent) {
        if (event.isOpen) {
            if (!hasShowCameraDialog) {
                hasShowCameraDialog = true
                CommonDialog(this).setContent("是否打开摄像头").setCallBack(OpenCameraCallback()).show()
            } else {
                if (AGUtils.getInstance().checkSelfCameraPermissions()) {
                    AGUtils.getInstance().openLocalVideo()
                }
            }
        } else {
            AGUtils.getInstance().closeLocalVideo()
        }
    }
    /**
     * Restarts the current video from the start and hides the completion overlay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReplay(event: OnLiveReplayEvent) {
        mLivePlayView?.seekTo(0)
        mLivePlayView?.start()
        mLivePlayView?.hideComplete()
    }
    /**
     * Shows the full-screen input with a spacer that hides the keyboard when tapped; the input's
     * hide callback hides the spacer again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveFullInputShow(event: OnLiveFullInputShowEvent) {
        mLivePlayView?.hideControl()

        findViewById<VipFullScreenKeyBoard>(R.id.full_screen_keyboard).showInput()
        findViewById<View>(R.id.v_space_input_horizontal).visibility = View.VISIBLE
        findViewById<View>(R.id.v_space_input_horizontal).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                KeyboardUtils.hideSoftInput(this@VipLivingRoomActivity);
            }
        })
        findViewById<VipFullScreenKeyBoard>(R.id.full_screen_keyboard).inputHideListener = (object : VipFullScreenKeyBoard.InputHideListener {
            override fun onInputHide() {
                findViewById<View>(R.id.v_space_input_horizontal).visibility = View.GONE
            }
        })
    }
    /**
     * Calls setFullScreen with no state check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLivePlayQuitFullSceenEvent(event: LivePlayQuitFullSceenEvent) {
        mLivePlayView?.setFullScreen()
    }

    /**
     * The chat list is moved between the fragment's container and the player's message container;
     * the old parent is cleared first, because a view can have only one parent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchFullScreenEvent(event: SwitchFullScreenEvent) {
        mLivePlayView?.switchCameraAndMessage(event.isFullScreen)
        mChatRoomIMFragment?.switchFullScreen(event.isFullScreen)
        if (event.isFullScreen) {
            mChatRoomIMFragment?.scollMessagetoEnd()
            mChatRoomIMFragment?.getChatMessageContainer()?.removeAllViews()
            mLivePlayView?.getMessageContainer()?.addView(mChatRoomIMFragment?.getChatMessageRv())
        } else {
            mChatRoomIMFragment?.scollMessagetoEnd()
            mLivePlayView?.getMessageContainer()?.removeAllViews()
            mChatRoomIMFragment?.getChatMessageContainer()?.addView(mChatRoomIMFragment?.getChatMessageRv())

        }
        // Gift notices are hidden only when blocked and full screen, and the main gift view is
        // hidden whenever it is full screen.
        if (isFullScreenGiftBlock && event.isFullScreen) {
            findViewById<GiftNoticeListView>(R.id.gift_notice_list_view).hide()
            findViewById<GiftNoticeListView>(R.id.gift_notice_list_view).clearGift()

        } else {
            findViewById<GiftNoticeListView>(R.id.gift_notice_list_view).show()
        }
        if (event.isFullScreen) {
            findViewById<GiftMainView>(R.id.gift_main_view).hide()
            findViewById<GiftMainView>(R.id.gift_main_view).clearGift()
        } else {
            findViewById<GiftMainView>(R.id.gift_main_view).show()
        }
    }

    /**
     * Shows the retry error view when loading chat users fails, and hides it on success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatUserResult(event: ChatUserResultEvent) {
        if(event.isSuccess){
            mPlayErrorView?.hide()
        }else {
            mPlayErrorView?.showError()
        }
    }

    /**
     * Pauses playback and leaves full screen while the room release dialog is up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomReleaseDialogShow(event: RoomReleaseDialogShowEvent) {
        mLivePlayView?.pause()
        if (mLivePlayView != null) {
            if (mLivePlayView!!.isFullScreen) {
                mLivePlayView?.setFullScreen()
            }
        }
    }
    /**
     * Leaves the room and finishes once the room is released.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomRelease(event: RoomReleaseEvent) {
        quitRoom(true)
    }
    /**
     * In full screen, quit only leaves full screen; otherwise it goes through the same steps as
     * the back key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveQuit(event: OnLiveQuitEvent) {
        if (event.isFullScreen) {
            mLivePlayView?.setFullScreen()
        } else {
            onBackPressed()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUserNumUpdate(event: OnLiveUserNumUpdateEvent) {
        mLivePlayView?.updateUserNum(event.num)
    }
    /**
     * Rebuilds the online list from the chat fragment's users; the fragment is dereferenced with
     * !!.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onlineUserUpdateEvent(event: OnlineUserUpdateEvent) {
        mVipOnlineUserFragment?.initUser(mChatRoomIMFragment!!.getUsers())
    }
    /**
     * Called by EventBus and also directly from onOpenSelfMic; it updates the play view first,
     * then the chat fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelfMic(event: RefreshSelfMicEvent) {
        if (event.isOpen) {
            mLivePlayView?.openSelfMic()
        } else {
            mLivePlayView?.closeSelfMic()
        }
        mChatRoomIMFragment?.refreshSelfMic(event.isOpen)
    }
     @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelfCamera(event: RefreshSelfCameraEvent) {
        if (event.isOpen) {
            mLivePlayView?.openSelfCamera()
        } else {
            mLivePlayView?.closeSelfCamera()
        }
        mChatRoomIMFragment?.refreshSelfCamera(event.isOpen)
    }
    /**
     * Moves to page 1, the online users tab in open rooms; in private rooms the pager has no
     * adapter, so the call does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInviteDialogInviteClickEvent(event: OnInviteDialogInviteClickEvent) {
        mViewPager?.setCurrentItem(1,true)
    }

    /**
     * Takes the current user off the mic by passing their own uid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfDownMicEvent(event: OnSelfDownMicEvent) {
        mChatRoomIMFragment?.downMic(LoginManager.userInfo.get("uid"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOwnerBanUserMicEvent(event: OnOwnerBanUserMicEvent) {
        if(event.isBan){
            mChatRoomIMFragment?.banMic(event.userId)
        }else {
            mChatRoomIMFragment?.unBanMic(event.userId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOwnerDownUserMicEvent(event: OnOwnerDownUserMicEvent) {
        mChatRoomIMFragment?.downMic(event.userId)
    }

    /**
     * Syncing is skipped when the owner id is "000000", and it does nothing when newShowOpenId is
     * empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSync(event: OnLiveSyncEvent) {
        if(!StringUtils.isEmpty(chat_broadcaster_userId) && "000000" == chat_broadcaster_userId) {
            ToastUtil.setToast("房主已退出，没有信息需要同步")
            return
        }
        if(!StringUtils.isEmpty(newShowOpenId)) {
            //不为空的情况
            if (newShowOpenId != showOpenId) {
                //与本机的原始showOpenId不同则更新showOpenId
                showOpenId = newShowOpenId
                // Called on the main thread, so runOnUiThread runs this at once. showOpenId is
                // already updated even if the early return skips the reload.
                runOnUiThread(object : Runnable {
                    override fun run() {
                        if (mChooseFilmView == null) {
                            return
                        }
                        var bundle = Bundle()
                        bundle.putSerializable("ViewingRoomInfo", viewingRoomInfoBean)
                        mLivePlayView?.initData(showOpenId,viewingRoomInfoBean!!)
                        if(!StringUtils.isEmpty(showOpenId)) {
                            loadInfo(showOpenId!!);
                            loadDetail(showOpenId!!);
                        }
                    }

                })
            }
            if (newMediaOpenId != mediaOpenId) {
                //mediaOpenId与本地不同则更换mediaopenid
                mediaOpenId = newMediaOpenId
                mLivePlayView?.setMediaOpenId(mediaOpenId)
            }
            // Both blocks above have just copied the new ids, so this check always passes here and
            // the seek runs after every non-empty sync.
            if (newShowOpenId == showOpenId && newMediaOpenId == mediaOpenId) {
                //同一视频时同步播放进度
                runOnUiThread(object : Runnable {
                    override fun run() {
                        mLivePlayView?.hideComplete()
                        mLivePlayView?.seekTo(media_playDuration)
                    }

                })
            }
        }
    }

    /**
     * The camera and mic list is refreshed in both the play view and the chat fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCameraMicListViewEvent(event: RefreshCameraMicListViewEvent){
        mLivePlayView?.refreshCamerListView()
        mChatRoomIMFragment?.refreshCamerListView()
    }

    /**
     * After the base class handles the event, playback pauses, full screen is left and the room is
     * quit without finishing the activity.
     */
    override fun onKickedOfflineByOtherEvent(event: KickedOfflineByOtherEvent) {
        super.onKickedOfflineByOtherEvent(event)
        mLivePlayView?.pause()
        if (mLivePlayView != null) {
            if (mLivePlayView!!.isFullScreen) {
                mLivePlayView?.setFullScreen()
            }
        }
        quitRoom(false)
    }

    /**
     * The dialog cannot be cancelled, so only its OK button finishes the activity; quitRoom(false)
     * keeps the server reply from closing the screen under the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKickOffByOwnerEvent(event: KickOffByOwnerEvent) {
        val dialog = CommonOkDialog(this).setContent("您已经被房主踢出房间").setCallBack(object : CommonOkDialog.ClickCallBack {
            override fun onOk(dialog: CommonOkDialog) {
                dialog.dismiss()
                finish()
            }

        })
        dialog.setCancelable(false)
        dialog.show()
        mLivePlayView?.pause()
        if (mLivePlayView != null) {
            if (mLivePlayView!!.isFullScreen) {
                mLivePlayView?.setFullScreen()
            }
        }
        quitRoom(false)
    }

}
