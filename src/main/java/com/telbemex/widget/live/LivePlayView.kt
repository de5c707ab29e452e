/*
 * Runs video playback for a shared viewing room: an IjkVideoView with a portrait control layer, a
 * landscape control layer, an episode picker, a definition picker and a slide-in camera panel.
 * initData stores the room and chooses one of three camera lists. loadSuccess parses the episode
 * list, marks the chosen episode in LiveRoomConstance.mSelectedList and posts GetVideoInfoEvent.
 * VideoSuccess then writes the room's media entries when the user is the owner, and starts
 * playback. Episode state (playPosition, mMediaOpenId, the shared selection list) is written from
 * several paths and must stay consistent. bindActivity must run before setFullScreen, and
 * loadSuccess before any episode selection, because those paths dereference mActivity,
 * mPlayInfoBean and the pickers with !!.
 */
package com.telbemex.widget.live

import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import butterknife.ButterKnife

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.nordera.qingwaplayer.AuthVideoInfo
import com.nordera.qingwaplayer.player.StreamTrackInfos
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.PlayInfoBean
import com.telbemex.bean.PlayInfoPositive
import com.telbemex.bean.PlayVideoBean
import com.telbemex.bean.ViewingRoomInfoBean
import com.telbemex.event.GetVideoInfoEvent
import com.telbemex.event.LiveRoomDetailSelectRefreshEvent
import com.telbemex.event.OnClickSelectEvent
import com.telbemex.event.SwitchFullScreenEvent
import com.telbemex.interf.LivePlayHorizontalItemClick
import com.telbemex.interf.PlayHorizonClick
import com.telbemex.interf.PlayHorizontalItemClick
import com.telbemex.interf.PlayerInterf
import com.telbemex.kotlin.ui.activity.VipLivingRoomActivity
import com.telbemex.kotlin.ui.widget.BasePrivateLiveUserData
import com.telbemex.kotlin.ui.widget.BaseUserCameraMicListView
import com.telbemex.kotlin.ui.widget.FullScreenFiveUserCameraListView
import com.telbemex.kotlin.ui.widget.FullScreenOpenUserCameraMicListView
import com.telbemex.kotlin.ui.widget.FullScreenTwoUserCameraListView
import com.telbemex.kotlin.ui.widget.OpenUserData
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.utils.LiveRoomConstance
import com.telbemex.utils.LoginManager
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.PlayDefinition
import com.telbemex.widget.video.media.IjkVideoView

import io.rong.imlib.RongIMClient

import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * As a LifecycleObserver, onStart, onStop and onDestroy run only after a lifecycle owner adds this
 * view as an observer. Several PlayerInterf callbacks are empty overrides here.
 */
class LivePlayView : FrameLayout, PlayerInterf, View.OnClickListener, LifecycleObserver {

    /**
     * mHandler (LivePlayViewHandler) handles PROGRESS_CHANGED and HRARTBEAT; TRY_TIME gets no
     * handling.
     */
    val HRARTBEAT = 10001
    val PROGRESS_CHANGED = 10000
    val TRY_TIME = 10002

    /**
     * destroyPlay sets this to null. The lifecycle methods, pause and the seekTo overloads guard
     * with ?.let, while the other methods dereference it with !!.
     */
    internal var sv_playview: IjkVideoView? = null
    internal var rl_video_control: RelativeLayout? = null
    internal var seekbar: AppCompatSeekBar? = null
    internal var progressBar: ProgressBar? = null
    internal var tv_duration: TextView? = null
    internal var tv_current: TextView? = null
    internal var iv_play: ImageView? = null
    internal var iv_Full: ImageView? = null
    private var ll_root: LinearLayout? = null
    private var rl_horizontal_control: RelativeLayout? = null
    var video_normal_controlView: LiveVideoNormalControlView? = null
    var video_full_controlView: LiveVideoFullControlView? = null

    private var iv_back_horizoutal: ImageView? = null
    private var tv_video_title_horizontal: TextView? = null
    internal var tv_current_horizontal: TextView? = null
    internal var tv_duration_horizontal: TextView? = null
    private var tv_Selected_horizontal: TextView? = null
    internal var tv_resolving_horizontal: TextView? = null
    private var iv_play_horizontal: ImageView? = null
    internal var seekbar_horizontal: AppCompatSeekBar? = null
    internal var progressBar_horizontal: ProgressBar? = null

    private var ll_cotl_horizontal: LinearLayout? = null

    private var ll_player_horizontal_title: LinearLayout? = null
    private var ll_seekbar_horizontal: LinearLayout? = null

    private var ll_player_horizontal: LinearLayout? = null

    /**
     * Built in addHorizontalView. The landscape definition button shows and hides it.
     */
    internal var playDefinition: PlayDefinition? = null

    /**
     * Mirrors whether playDefinition is visible. onClick flips it on each toggle and reads it to
     * choose the next action.
     */
    internal var isDefinitionshow: Boolean = false

    /**
     * Tracks whether the episode picker is shown. onClick, the picker's own toggle and an episode
     * click all update it.
     */
    private var isSelectedhorizontalshow: Boolean = false
    private var playSelectedHorizontal: LivePlaySelectedHorizontal? = null

    /**
     * Reset to 0 when the play list loads and when an episode is chosen through OnClickSelectList.
     */
    internal var isplayType = 0
    /**
     * Episode list type handed to LivePlaySelectedHorizontal and SelectViewRefresh. It comes from
     * meta.type (0 or 1) or from the type an episode click reports.
     */
    private var isplayTypeH = 0
    /**
     * sort and getStreamIndex read this with !!, so it must be assigned before either runs.
     */
    internal var trackInfos: List<StreamTrackInfos.StreamTrackInfo>? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var tracks: IntArray

    /**
     * One auth helper for the lifetime of the view. setPlayUrl replaces its listener on each call
     * instead of creating a new helper.
     */
    internal val mAuthVideoInfo = AuthVideoInfo()

    /**
     * True only after setFullScreen takes the portrait-to-landscape branch.
     */
    var isFullScreen = false

    /**
     * Remembers the camera panel choice across orientation switches. setFullScreen reads it when
     * entering landscape to decide whether to slide the panel in.
     */
    var isClCameraOpen = true

    /**
     * Drives the play/pause toggle. Only start and pause change it; completion and errors leave it
     * as it was.
     */
    private var isPlay = false

    /**
     * onDestroy clears all pending messages and then nulls this. Every later use through !! would
     * throw.
     */
    var mHandler: Handler? = LivePlayViewHandler(this)

    //当前播放的集数索引
    var playPosition = 0
        /**
         * Index into mPlayInfoBean.positive. loadSuccess, setMediaOpenId, an episode click and
         * OnClickSelectList all set it. Other classes can read it, but only this class can write
         * it.
         */
        private set
    /**
     * setFullScreen dereferences this with !!, so bindActivity must run first.
     */
    private var mActivity: BaseActivity<*>? = null

    /**
     * Points at whichever of the three camera lists initData made visible. refreshCamerListView
     * and switchCameraAndMessage act through this reference.
     */
    var userCameraListView: BaseUserCameraMicListView? = null
    var userCameraMicListView: FullScreenOpenUserCameraMicListView? = null
    var twoUserCameraListView: FullScreenTwoUserCameraListView? = null
    var fiveUserCameraListView: FullScreenFiveUserCameraListView? = null
    /**
     * True when the last entry of the selection list is 1, meaning the final episode is selected.
     * For example, [0,0,1] gives true.
     */
    private var isSelectedComplate: Boolean = false

    private var mPlayState = 0
    //视频时长
    private var duration = 0
    var textPosition = 0
    /**
     * The portrait height of the player container. It is cached on the first setFullScreen call
     * and restored when leaving landscape.
     */
    var playViewHeight = 0

    private var showVideoid: String? = null
    internal var chatRoomId: String? = null
    internal var ownerId: String? = null
    internal var clickDefinition: ArrayList<Int>? = null
    var playVideoBean: PlayVideoBean? = null
    internal var showOpenId: String? = null
    private var videoName: String? = null
    /**
     * The media id of the current episode. setMediaOpenId sets it before the list loads;
     * loadSuccess then uses it to choose the start episode, and VideoSuccess publishes it to the
     * chat room.
     */
    private var mMediaOpenId: String? = null
    internal var mPlayInfoBean: PlayInfoBean? = null
    private var mRoomInfoBean: ViewingRoomInfoBean? = null
    /**
     * Lets loadSuccess remove the previously added pickers before adding new ones, so repeated
     * loads don't stack panels.
     */
    var isAddView = false

    constructor(context: Context) : super(context) {
        // initView must come first because initListener attaches to views that initView looks up.
        initView()
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        initListener()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes only while attached, so OnClickSelectList receives events only while the view
        // is in a window. Detaching unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    fun bindActivity(activity: BaseActivity<*>?) {
        mActivity = activity
    }

    /**
     * Sets up the room without touching playback: ids, titles, owner flags and the camera list
     * layout. It also clears the episode selection until a play list arrives.
     */
    fun initData(showOpenId: String?, roomInfoBean: ViewingRoomInfoBean) {
        mRoomInfoBean = roomInfoBean
        chatRoomId = roomInfoBean.chatroomId
        this.showOpenId = showOpenId
        ownerId = roomInfoBean.userUid
        setVideoId(showOpenId)

        // Replaces the shared selection list with an empty one, so no episode reads as selected
        // until loadSuccess or setMediaOpenId fills it.
        LiveRoomConstance.mSelectedList = ArrayList()

        video_normal_controlView!!.showControl()
        // An empty showOpenId means nothing has been chosen to watch yet, so the placeholder view
        // is shown.
        if (!StringUtils.isEmpty(showOpenId)) {
            video_normal_controlView!!.hideNoSelectControlView()
        } else {
            video_normal_controlView!!.showNoSelectControlView()
        }

        video_normal_controlView!!.setTitle(roomInfoBean.chatRoomName)
        tv_video_title_horizontal!!.text = roomInfoBean.chatRoomName

        // Owner status comes from comparing the logged-in uid with the room's userUid. Both
        // control layers get the same flag.
        if (LoginManager.userInfo.get("uid") == ownerId) {
            video_normal_controlView!!.setIsOwner(true)
            video_full_controlView!!.setIsOwner(true)
        } else {
            video_normal_controlView!!.setIsOwner(false)
            video_full_controlView!!.setIsOwner(false)
        }
        video_normal_controlView!!.setRoomInfo(roomInfoBean)
        video_full_controlView!!.setRoomInfo(roomInfoBean)

        // openState 0 selects the open-room list. Otherwise a userCount of exactly 2 selects the
        // two-user list, and any other count, including null, selects the five-user list. For
        // example, userCount 2 gives the two-user list and 5 gives the five-user list.
        if (roomInfoBean.openState == 0) {
            userCameraListView = userCameraMicListView
            userCameraMicListView?.visibility = View.VISIBLE
            twoUserCameraListView?.visibility = View.GONE
            fiveUserCameraListView?.visibility = View.GONE
        } else {
            if (roomInfoBean.userCount != null && roomInfoBean.userCount!!.toDouble() == 2.0) {
                userCameraListView = twoUserCameraListView
                twoUserCameraListView?.visibility = View.VISIBLE
                fiveUserCameraListView?.visibility = View.GONE
                userCameraMicListView?.visibility = View.GONE
            } else {
                userCameraListView = fiveUserCameraListView
                twoUserCameraListView?.visibility = View.GONE
                fiveUserCameraListView?.visibility = View.VISIBLE
                userCameraMicListView?.visibility = View.GONE
            }
        }
        // Must run after mRoomInfoBean is assigned above, because setUserData branches on it in
        // the same way.
        setUserData()
    }

    /**
     * If the play list is not loaded yet, only the id is stored, and loadSuccess uses it later.
     * Otherwise the selection list is rebuilt with 1 at each matching episode. The event is posted
     * only when a match exists; with no match the list is all zeros and playPosition keeps its old
     * value.
     */
    fun setMediaOpenId(mediaOpenId: String?) {
        mMediaOpenId = mediaOpenId
        if (!StringUtils.isEmpty(mediaOpenId) && mPlayInfoBean != null && mPlayInfoBean?.positive != null) {
            if (mPlayInfoBean?.positive?.size!! > 0) {
                LiveRoomConstance.mSelectedList = ArrayList()
                var isHasMedia = false
                for (i in mPlayInfoBean?.positive!!.indices) {
                    if (mMediaOpenId == mPlayInfoBean?.positive!![i].mediaOpenId) {
                        LiveRoomConstance.mSelectedList.add(1)
                        // With duplicate ids, each match is marked 1, but playPosition ends on the
                        // last match.
                        playPosition = i
                        isHasMedia = true
                    } else {
                        LiveRoomConstance.mSelectedList.add(0)
                    }
                }
                if (isHasMedia)
                EventBus.getDefault().post(GetVideoInfoEvent(mPlayInfoBean?.positive!![playPosition].mediaOpenId))
            }
        }
    }

    fun showGuide() {
        video_normal_controlView?.showGuide()
    }

    fun hideGuide() {
        video_normal_controlView?.hideGuide()
    }

    fun hideControl() {
        video_full_controlView?.hideControl()
        video_normal_controlView?.hideControl()
    }

    /**
     * Every listener here routes to onClick. The three landscape containers have no case there;
     * setting a listener makes them clickable, so taps on them are consumed instead of passing to
     * views beneath.
     */
    protected fun initListener() {
        rl_video_control!!.setOnClickListener(this)
        iv_play!!.setOnClickListener(this)
        iv_Full!!.setOnClickListener(this)
        iv_back_horizoutal!!.setOnClickListener(this)

        iv_play_horizontal!!.setOnClickListener(this)
        tv_resolving_horizontal!!.setOnClickListener(this)
        tv_Selected_horizontal!!.setOnClickListener(this)

        ll_player_horizontal_title!!.setOnClickListener(this)
        ll_seekbar_horizontal!!.setOnClickListener(this)
        ll_player_horizontal!!.setOnClickListener(this)

        findViewById<ImageView>(R.id.iv_open_camera).setOnClickListener(this)
    }

    protected fun initView() {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_live_play, this, true)
        ButterKnife.bind(this)
        sv_playview = findViewById(R.id.sv_playview)
        rl_video_control = findViewById(R.id.rl_video_control)
        seekbar = findViewById(R.id.seekbar)
        progressBar = findViewById(R.id.progressbar)
        tv_duration = findViewById(R.id.tv_duration)
        tv_current = findViewById(R.id.tv_current)
        iv_play = findViewById(R.id.iv_play)
        iv_Full = findViewById(R.id.iv_Full)
        ll_root = findViewById(R.id.ll_root)

        rl_horizontal_control = findViewById(R.id.rl_horizontal_control)

        video_normal_controlView = findViewById(R.id.video_normal_control)
        video_full_controlView = findViewById(R.id.video_full_control)

        iv_back_horizoutal = findViewById(R.id.iv_back_horizoutal)
        tv_video_title_horizontal = findViewById(R.id.tv_video_title_horizontal)
        tv_current_horizontal = findViewById(R.id.tv_current_horizontal)
        tv_duration_horizontal = findViewById(R.id.tv_duration_horizontal)
        tv_Selected_horizontal = findViewById(R.id.tv_Selected_horizontal)
        tv_resolving_horizontal = findViewById(R.id.tv_resolving_horizontal)
        iv_play_horizontal = findViewById(R.id.iv_play_horizontal)
        seekbar_horizontal = findViewById(R.id.seekbar_horizontal)
        progressBar_horizontal = findViewById(R.id.progressbar_horizontal)
        ll_cotl_horizontal = findViewById(R.id.ll_cotl_horizontal)
        ll_player_horizontal_title = findViewById(R.id.ll_player_horizontal_title)
        ll_seekbar_horizontal = findViewById(R.id.ll_seekbar_horizontal)
        ll_player_horizontal = findViewById(R.id.ll_player_horizontal)
        userCameraMicListView = findViewById(R.id.user_camera_mic_list)
        twoUserCameraListView = findViewById(R.id.two_user_camera_list)
        fiveUserCameraListView = findViewById(R.id.five_user_camera_list)

        // Must follow the lookups, because it registers listeners on sv_playview and binds both
        // control layers to it. seekBarChange likewise needs both seek bars.
        initPlayer()
        seekBarChange()
    }

    fun setVideoId(vid: String?) {
        showVideoid = vid
    }

    fun initPlayer() {
        playerInit()
        OnSufaceCallBack()
        OnErrorListener()
        OnCompletionListener()
        OnPreparedListener()
        OnInfoListener()
        OnBufferingUpdateListener()
        OnSeekComplete()
        OnLoadIngStatus()
        OnStateChanged()
        OnTrackChange()
        // Both control layers are bound to the same player instance.
        video_normal_controlView!!.bindPlay(sv_playview)
        video_full_controlView!!.bindPlay(sv_playview)
    }

    //拖动播放进度条
    fun seekBarChange() {
        // Touching either bar removes the pending progress refresh, so the 100 ms tick can't
        // overwrite the thumb mid-drag. The seek-complete listener restarts the refresh after
        // seekTo. Progress values are milliseconds, because max is set to the duration.
        seekbar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only the portrait bar updates its time label here. This also fires for progress
                // set in code, not just for drags.
                updateTextViewWithTimeFormat(tv_current!!, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mHandler!!.removeCallbacks(mShowProgress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress
                // Progress is in milliseconds, so it is passed straight to seekTo.
                sv_playview!!.seekTo(progress)
            }
        })
        seekbar_horizontal!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mHandler!!.removeCallbacks(mShowProgress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress
                sv_playview!!.seekTo(progress)
            }
        })
    }

    /**
     * A code of "0" means success. On success the loading overlay is shown, the episode list is
     * parsed, the start episode is chosen and its video info is requested, and the landscape
     * pickers are rebuilt.
     */
    fun loadSuccess(data: ResponseData<*>) {
        if ("0" == data.code) {
            hideComplete()

            video_normal_controlView!!.videoLoadingView.setLoadingText("努力加载中...")
            video_full_controlView!!.videoLoadingView.setLoadingText("努力加载中...")
            video_normal_controlView!!.videoLoadingView.showLoading()
            video_full_controlView!!.videoLoadingView.showLoading()

            video_normal_controlView!!.hideNoSelectControlView()
            video_full_controlView!!.hideNoSelectControlView()

            data.data
            // data.data is serialized back to JSON and parsed as PlayInfoBean, which turns the
            // untyped payload into the typed bean.
            mPlayInfoBean = Gson().fromJson(Gson().toJson(data.data), PlayInfoBean::class.java)
            if (mPlayInfoBean == null) return

            videoName = mPlayInfoBean!!.meta.title
            // Defaults to the first episode when mMediaOpenId matches nothing.
            playPosition = 0

            // 判断初始化播放第几集；mMediaOpenId代表播放第几个id
            if (mPlayInfoBean!!.positive?.size != 0) {
                // Example: episode ids [a, b, c] with mMediaOpenId b give the list [0,1,0] and
                // playPosition 1. With no match the list is [0,0,0] and episode 0 plays.
                LiveRoomConstance.mSelectedList = ArrayList()
                for (i in mPlayInfoBean!!.positive!!.indices) {
                    if (!StringUtils.isEmpty(mMediaOpenId) && mMediaOpenId == mPlayInfoBean!!.positive[i].mediaOpenId) {
                        LiveRoomConstance.mSelectedList.add(1)
                        playPosition = i
                    } else {
                        LiveRoomConstance.mSelectedList.add(0)
                    }
                }
            } else {
                // This branch runs only when the list has size 0, so the loop adds nothing and the
                // selection list ends up empty.
                if (mPlayInfoBean!!.positive?.size == 0) {
                    LiveRoomConstance.mSelectedList = ArrayList()
                    for (i in mPlayInfoBean!!.positive?.indices!!) {
                        LiveRoomConstance.mSelectedList.add(0)
                    }
                }
            }

            // 判断是否播放的最后一集，是否显示已完结
            mMediaOpenId = mPlayInfoBean!!.positive?.getOrNull(playPosition)?.mediaOpenId
            // An empty list gives false. Otherwise the flag is true only when the last episode is
            // the marked one.
            isSelectedComplate = LiveRoomConstance.mSelectedList.size > 0 &&
                    LiveRoomConstance.mSelectedList[LiveRoomConstance.mSelectedList.size - 1] == 1

            // Any meta.type other than 0 or 1 is only logged, and isplayTypeH keeps its previous
            // value.
            if (mPlayInfoBean!!.positive?.size != 0) {
                isplayType = 0
                if (mPlayInfoBean!!.meta.type == 0) {
                    isplayTypeH = 0
                } else if (mPlayInfoBean!!.meta.type == 1) {
                    isplayTypeH = 1
                } else {
                    LogUtils.e("该片为花絮或者其他类型，观影室页面不支持")
                }
                EventBus.getDefault().post(GetVideoInfoEvent(mPlayInfoBean!!.positive?.get(playPosition)?.mediaOpenId))
            }

            // Drops the previous pickers before building new ones from the freshly parsed list.
            if (isAddView) {
                removeHorizontalView()
            }
            //初始化全屏设置
            addHorizontalView()
            // Must come after addHorizontalView, since it wires the adapter of the picker just
            // created.
            selectedViewUpdateList()
        } else {
            LogUtils.e("test====LivePlayView====loadSuccess====data====$data")
            // On failure the server's message is shown as a toast and no state changes.
            ToastUtil.setToast(data.msg)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Clears every pending message and runnable, including the progress tick, before the
        // handler is dropped.
        mHandler!!.removeCallbacksAndMessages(null)
        mHandler = null
        destroyPlay()
    }

    private fun destroyPlay() {
        sv_playview!!.release(true)
        sv_playview = null
    }

    /**
     * Wires the landscape episode picker so that choosing an item switches episodes. Without a
     * picker or an adapter nothing is wired.
     */
    fun selectedViewUpdateList() {
        //剧集改变
        if (null != playSelectedHorizontal) {

            val adapter = playSelectedHorizontal!!.adapter
            if (null != adapter) {
                adapter.setOnItemViewClick(object : LivePlayHorizontalItemClick {
                    override fun OnClickItemListSelected(mSelectedList: List<Int>, pos: Int, type: Int) {
                        isplayTypeH = type
                        // Only types 0, 1 and 2 switch episodes. Any other type just updates
                        // isplayTypeH.
                        if (type == 0 || type == 1 || type == 2) {
                            playPosition = pos
                            // Adopts the adapter's list as the shared selection list.
                            LiveRoomConstance.mSelectedList = mSelectedList
                            playSelectedHorizontal!!.setViewGone()
                            isSelectedhorizontalshow = false
                            setViewVisibieHorizontal()
                            // 设置当前选择是第几集
                            mMediaOpenId = mPlayInfoBean?.positive?.get(playPosition)?.mediaOpenId
                            EventBus.getDefault().post(LiveRoomDetailSelectRefreshEvent())
                            // The current stream stops before the new episode's info is requested,
                            // so playback is idle until the new video arrives through
                            // VideoSuccess.
                            sv_playview!!.stop()
                            playSelectedHorizontal!!.SelectViewRefresh(LiveRoomConstance.mSelectedList, isplayTypeH)
                            EventBus.getDefault().post(GetVideoInfoEvent(mPlayInfoBean!!.positive?.get(pos)?.mediaOpenId))
                            setVideoId(mPlayInfoBean!!.positive?.get(pos)?.mediaOpenId)
                            // Same last-episode rule as loadSuccess, applied to the list the
                            // adapter supplied.
                            isSelectedComplate =
                                        LiveRoomConstance.mSelectedList[LiveRoomConstance.mSelectedList.size - 1] == 1
                        }
                    }

                    override fun OnClickDefinitionItem(pos: Int, p: Int) {

                    }
                })
            }
        }
    }

    /**
     * Switches episodes when an OnClickSelectEvent arrives, on the main thread. It needs
     * mPlayInfoBean and the episode picker, so loadSuccess must have run. The shared selection
     * list is reused as it stands; this method does not mark event.pos in it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnClickSelectList(event: OnClickSelectEvent) {
        playPosition = event.pos
        isplayType = 0
        isplayTypeH = mPlayInfoBean!!.meta.type
        sv_playview!!.stop()
        playSelectedHorizontal!!.SelectViewRefresh(LiveRoomConstance.mSelectedList, isplayTypeH)
        mMediaOpenId = mPlayInfoBean!!.positive?.get(event.pos)?.mediaOpenId
        EventBus.getDefault().post(GetVideoInfoEvent(mPlayInfoBean!!.positive?.get(event.pos)?.mediaOpenId))
        setVideoId(mPlayInfoBean!!.positive?.get(event.pos)?.mediaOpenId)
        isSelectedComplate = LiveRoomConstance.mSelectedList[LiveRoomConstance.mSelectedList.size - 1] == 1
    }

    /**
     * Handles the play-address response. The owner publishes what is playing to the chat room,
     * then every viewer starts the stream.
     */
    fun VideoSuccess(data: ResponseData<*>) {
        if ("0" == data.code) {

            // Cleared for each new video.
            clickDefinition = ArrayList()

            playVideoBean = Gson().fromJson(Gson().toJson(data.data), PlayVideoBean::class.java)
            if (playVideoBean == null) return


            // Only the room owner publishes. Each entry passes true to request a room notification
            // and false so the entry is kept. The callbacks are empty, so a failed write does not
            // stop playback.
            if (LoginManager.userInfo != null) {
                if (LoginManager.userInfo.get("uid") == ownerId) {
                    RongIMClient.getInstance().forceSetChatRoomEntry(chatRoomId, "media_showOpenId", showOpenId, true, false, "QWUpdateMsg", object : RongIMClient.OperationCallback() {
                        override fun onSuccess() {

                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode?) {

                        }
                    })

                    RongIMClient.getInstance().forceSetChatRoomEntry(chatRoomId, "media_videoName", videoName, true, false, "QWUpdateMsg", object : RongIMClient.OperationCallback() {
                        override fun onSuccess() {

                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode?) {

                        }
                    })
                    RongIMClient.getInstance().forceSetChatRoomEntry(chatRoomId, "media_mediaOpenId", mMediaOpenId, true, false, "QWUpdateMsg", object : RongIMClient.OperationCallback() {
                        override fun onSuccess() {

                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode?) {

                        }
                    })
                    // Resets the shared position to "0" seconds for the new video. seekTo(String)
                    // reads this value in seconds.
                    RongIMClient.getInstance().setChatRoomEntry(chatRoomId, "media_playDuration", "0", true, false, "QWUpdateMsg", object : RongIMClient.OperationCallback() {
                        override fun onSuccess() {

                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode?) {

                        }
                    })

                    // The activity state update happens only when this view sits inside a
                    // VipLivingRoomActivity.
                    if (ActivityUtils.getActivityByContext(context) is VipLivingRoomActivity) {
                        (ActivityUtils.getActivityByContext(context) as VipLivingRoomActivity).setKVplaystate("1")
                    }
                }
            }

            // The video id and openApiUrl go in as vid and playAuth. start then switches both play
            // icons to pause and sets isPlay.
            setPlayUrl(playVideoBean!!.`object`.videoId, playVideoBean!!.openApiUrl)
            start()
        }
    }

    override fun playerInit() {

    }

    override fun OnLoadIngStatus() {

    }


    override fun setPlayUrl(vid: String, playAuth: String) {
        // The listener is replaced on every call. When the auth request succeeds it lists the
        // definitions and opens the 540P stream (or the first one).
        mAuthVideoInfo.setOnVideoInfoListener(LivePlayViewSetPlayUrlListener(this))

        mAuthVideoInfo.getVideo(playAuth)
    }

    /**
     * Keeps both play icons and isPlay in step with the player.
     */
    override fun start() {
        sv_playview!!.start()
        iv_play!!.setImageResource(R.mipmap.video_pause)
        iv_play_horizontal!!.setImageResource(R.mipmap.video_pause)
        isPlay = true
    }

    override fun stop() {
        sv_playview!!.stop()
    }


    /**
     * The player is paused only if it is playing, but the icons and isPlay always switch to the
     * paused state.
     */
    override fun pause() {
        sv_playview?.let {
            if (it.isPlaying) {
                sv_playview!!.pause()
            }
        }
        iv_play!!.setImageResource(R.mipmap.video_play)
        iv_play_horizontal!!.setImageResource(R.mipmap.video_play)
        isPlay = false
    }

    /**
     * Input is in milliseconds despite the parameter name. Example: 3725000 ms is 3725 s, which
     * shows as 01:02:05. 65000 ms shows as 01:05 because the hour part is dropped when it is zero.
     */
    override fun updateTextViewWithTimeFormat(view: TextView, second: Int) {
        val second1 = second / 1000
        val hh = second1 / 3600
        val mm = second1 % 3600 / 60
        val ss = second1 % 60
        val strTemp: String = if (0 != hh) {
            String.format("%02d:%02d:%02d", hh, mm, ss)
        } else {
            String.format("%02d:%02d", mm, ss)
        }
        view.text = strTemp
    }

    /**
     * Shows the finished overlay on both layers. isPlay and the icons are left unchanged.
     */
    override fun OnCompletionListener() {
        sv_playview!!.setOnCompletionListener(IMediaPlayer.OnCompletionListener { mp ->
            video_normal_controlView!!.showComplete()
            video_full_controlView!!.showComplete()
        })
    }

    override fun OnErrorListener() {
        // Every error shows a toast with its what code. Only server-died and unknown/timed-out are
        // logged separately. The listener returns false.
        sv_playview!!.setOnErrorListener { _, what, extra ->
            ToastUtil.setToast("播放发生错误" + what)
            when (what) {
                IMediaPlayer.MEDIA_ERROR_SERVER_DIED -> LogUtils.d("MEDIA_ERROR_SERVER_DIED")
                IMediaPlayer.MEDIA_ERROR_UNKNOWN -> when (extra) {
                    IMediaPlayer.MEDIA_ERROR_TIMED_OUT -> LogUtils.d("MEDIA_ERROR_TIMED_OUT")
                }
            }
            false
        }
    }

    override fun OnPreparedListener() {
        sv_playview!!.setOnPreparedListener(LivePlayViewOnPreparedListener(this))
    }

    /**
     * Maps each track's definition code to a height and returns the heights sorted from highest to
     * lowest. Example: [SD, FD, HD] becomes [720, 360, 1080], which sorts to [360, 720, 1080] and
     * reverses to [1080, 720, 360]. An unrecognized code leaves 0 in its slot, so it ends up last.
     */
    fun sort(): IntArray {
        val map = HashMap<Int, String>()
        val list = ArrayList<Int>()
        val set = TreeSet<Int>()
        val array = IntArray(trackInfos!!.size)
        for (i in 0..trackInfos!!.size - 1) {
            when (trackInfos!![i].definition) {
                "FD" -> {
                    set.add(360)
                    list.add(360)
                    array[i] = 360
                }
                "LD" -> {
                    set.add(540)
                    list.add(540)
                    array[i] = 540
                }
                "SD" -> {
                    set.add(720)
                    list.add(720)
                    array[i] = 720
                }
                "HD" -> {
                    set.add(1080)
                    list.add(1080)
                    array[i] = 1080
                }
                "OD" -> {
                    set.add(2160)
                    list.add(2160)
                    array[i] = 2160
                }
            }
        }
        // Bubble sort in ascending order. Pass i carries the largest of the first size - i values
        // to position size - i - 1, so the inner bound shrinks by one each pass.
        for (i in 0..array.size - 1) {
            for (j in 0..array.size - i - 2) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                }
            }
        }
        // Reverses in place, turning the ascending order into descending.
        ArrayUtils.reverse(array)
        return array
    }

    /**
     * Returns the index of the last track whose code maps to num. Example: tracks [FD, LD, LD]
     * with num 540 give 2. When nothing matches the result is 0, the same as the first track.
     */
    fun getStreamIndex(num: Int): Int {
        var index = 0
        for (i in 0 until trackInfos!!.size) {
            when (trackInfos!![i].definition) {
                "FD" -> {
                    if (num == 360) {
                        index = i
                    }
                }
                "LD" -> {
                    if (num == 540) {
                        index = i
                    }
                }
                "SD" -> {
                    if (num == 720) {
                        index = i
                    }
                }
                "HD" -> {
                    if (num == 1080) {
                        index = i
                    }
                }
                "OD" -> {
                    if (num == 2160) {
                        index = i
                    }
                }
            }
        }
        return index
    }

    /**
     * Buffering start and end show and hide the loading view on both layers, and bandwidth reports
     * update its speed text. Other codes are only logged. Returning false leaves the player's own
     * handling in place.
     */
    override fun OnInfoListener() {
        //设置信息监听
        sv_playview!!.setOnInfoListener(object : IMediaPlayer.OnInfoListener {
            override fun onInfo(mp: IMediaPlayer, arg1: Int, extra: Int): Boolean {
                when (arg1) {
                    IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING -> LogUtils.d("MEDIA_INFO_BAD_INTERLEAVING:")
                    IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE -> LogUtils.d("MEDIA_INFO_NOT_SEEKABLE:")
                    IMediaPlayer.MEDIA_INFO_METADATA_UPDATE -> LogUtils.d("MEDIA_INFO_METADATA_UPDATE:")
                    IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT -> LogUtils.d("MEDIA_INFO_SUBTITLE_TIMED_OUT:")
                    IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED -> LogUtils.d("MEDIA_INFO_VIDEO_ROTATION_CHANGED: $extra")
                    IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START -> LogUtils.d("MEDIA_INFO_AUDIO_RENDERING_START:")
                    IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                        video_full_controlView!!.videoLoadingView.setLoadingText("努力加载中...")
                        video_full_controlView!!.videoLoadingView.showLoading()
                        video_normal_controlView!!.videoLoadingView.setLoadingText("努力加载中...")
                        video_normal_controlView!!.videoLoadingView.showLoading()
                    }
                    IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                        video_full_controlView!!.videoLoadingView.hideLoading()
                        video_normal_controlView!!.videoLoadingView.hideLoading()
                    }
                    IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH -> {
                        video_full_controlView!!.videoLoadingView.setLoadingSpeed("$extra/kbs")
                        video_normal_controlView!!.videoLoadingView.setLoadingSpeed("$extra/kbs")
                    }
                    IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> LogUtils.d("MEDIA_INFO_VIDEO_RENDERING_START:")
                    IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING -> LogUtils.d("MEDIA_INFO_VIDEO_TRACK_LAGGING:")
                    IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE -> LogUtils.d("MEDIA_INFO_UNSUPPORTED_SUBTITLE:")
                }

                return false
            }
        })
    }

    override fun OnSufaceCallBack() {

    }

    override fun OnRenderingStart() {

    }

    override fun OnSeekComplete() {
        //设置seek监听
        sv_playview!!.setOnSeekCompleteListener {
            // Removing before posting keeps exactly one progress loop running. Two seeks in a row
            // would otherwise queue two ticks.
            mHandler!!.removeCallbacks(mShowProgress)
            mHandler!!.post(mShowProgress)
        }
    }

    fun OnBufferingUpdateListener() {
        //设置缓冲监听
        sv_playview!!.setOnBufferingUpdateListener { mp, percent ->
            if (sv_playview == null) return@setOnBufferingUpdateListener
            // Buffered percent converts to milliseconds of duration. Example: a 200000 ms video at
            // 35% gives 70000 on all four bars.
            seekbar!!.secondaryProgress = sv_playview!!.duration * percent / 100
            progressBar!!.secondaryProgress = sv_playview!!.duration * percent / 100
            seekbar_horizontal!!.secondaryProgress = sv_playview!!.duration * percent / 100
            progressBar_horizontal!!.secondaryProgress = sv_playview!!.duration * percent / 100
        }
    }

    // 刷新播放进度
    internal val mShowProgress: Runnable = LivePlayViewShowProgress(this)

    override fun OnStateChanged() {

    }

    override fun OnTrackChange() {

    }

    /**
     * Builds both landscape pickers hidden and adds them to the landscape control layer. The
     * episode picker is built from the current mPlayInfoBean, isplayTypeH and selection list, so
     * this must run after loadSuccess has filled them.
     */
    fun addHorizontalView() {
        isAddView = true
        // 清晰度控件

        playDefinition = PlayDefinition(context)
        playDefinition!!.setViewGone()
        rl_horizontal_control!!.addView(playDefinition)
        playDefinition!!.setOnClick(object : PlayHorizonClick {
            override fun OnClickSeletect() {
                // Hides the definition picker without changing isDefinitionshow.
                playDefinition!!.setViewGone()
            }

            override fun OnClickItemHorizonListSelected(position: Int) {

            }
        })
        val clickDefinitionAdapter = playDefinition!!.adapter
        if (null != clickDefinitionAdapter) {
            clickDefinitionAdapter.setOnItemViewClick(LivePlayViewAddHorizontalViewListener(this))
        }

        // 集数控件
        playSelectedHorizontal = LivePlaySelectedHorizontal(context, mPlayInfoBean, isplayTypeH, LiveRoomConstance.mSelectedList)
        playSelectedHorizontal!!.setViewGone()
        rl_horizontal_control!!.addView(playSelectedHorizontal)
        // The picker's own toggle flips only its visibility and isSelectedhorizontalshow. Unlike
        // the onClick path, it leaves the full-screen controls as they are.
        playSelectedHorizontal!!.setOnClick(object : PlayHorizonClick {
            override fun OnClickSeletect() {
                if (!isSelectedhorizontalshow) {
                    playSelectedHorizontal!!.setViewVisible()
                    isSelectedhorizontalshow = true
                } else {
                    playSelectedHorizontal!!.setViewGone()
                    isSelectedhorizontalshow = false
                }
            }

            override fun OnClickItemHorizonListSelected(position: Int) {

            }
        })
    }

    /**
     * Undoes addHorizontalView and clears isAddView so the next load can add fresh pickers.
     */
    private fun removeHorizontalView() {
        if (rl_horizontal_control != null) {
            rl_horizontal_control!!.removeView(playDefinition)
        }
        if (playSelectedHorizontal != null) {
            rl_horizontal_control!!.removeView(playSelectedHorizontal)
        }
        isAddView = false
    }


    override fun prepare() {

    }

    /**
     * Returns null when the auth helper has no track info yet.
     */
    fun getTrackInfo(): List<StreamTrackInfos.StreamTrackInfo>? {
        val streamTrackInfos = mAuthVideoInfo.streamTrackInfos
        return streamTrackInfos?.streamTrackInfoList
    }

    /**
     * The branch follows the current configuration orientation, not isFullScreen. Landscape
     * returns to portrait with the cached height; portrait goes to landscape with a full-size
     * player. Example: the first call in portrait caches a 600 px height, and the next call in
     * landscape restores 600. If the orientation is neither, no branch runs, but the params are
     * reapplied and the controls shown.
     */
    fun setFullScreen() {
        val layout = findViewById<RelativeLayout>(R.id.cl_playview)
        val linearParams = layout.getLayoutParams()
        if (playViewHeight == 0) {
            playViewHeight = linearParams.height
        }
        val configuration = resources.configuration//获取设置的配置信息
        val ori = configuration.orientation //获取屏幕方向

        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            BarUtils.setStatusBarVisibility(mActivity!!, true)
            //设置播放器高度
            linearParams.height = playViewHeight
            //设置播放器宽度
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            //设置竖屏
            mActivity!!.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            rl_horizontal_control!!.visibility = View.INVISIBLE
            rl_video_control!!.visibility = View.VISIBLE
            isFullScreen = false
            // The camera toggle and camera panel are hidden in portrait.
            findViewById<ImageView>(R.id.iv_open_camera).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_camera).visibility = View.GONE
            EventBus.getDefault().post(SwitchFullScreenEvent(false))
        }

        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //隐藏status
            BarUtils.setStatusBarVisibility(mActivity!!, false)
            //设置播放器高度
            linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            //设置播放器宽度
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            //设置横屏
            mActivity!!.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            rl_horizontal_control!!.visibility = View.VISIBLE
            rl_video_control!!.visibility = View.INVISIBLE
            isFullScreen = true
            findViewById<ImageView>(R.id.iv_open_camera).visibility = View.VISIBLE
            // Restores the panel according to the last choice. When open, it slides in from the
            // right edge.
            if (isClCameraOpen) {
                findViewById<ImageView>(R.id.iv_open_camera).setBackgroundResource(R.mipmap.iv_close_camera_layout_full)
                showClCamera()
                findViewById<ConstraintLayout>(R.id.cl_camera).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_open_camera).setBackgroundResource(R.mipmap.iv_open_camera_layout_full)
                findViewById<ConstraintLayout>(R.id.cl_camera).visibility = View.GONE
            }

            // Tells subscribers the new full-screen state, matching the false posted in the other
            // branch.
            EventBus.getDefault().post(SwitchFullScreenEvent(true))
        }
        //设置播放器大小
        layout.layoutParams = linearParams
        video_full_controlView!!.showControl()
    }

    private fun setViewGoneHorizontal() {
        video_full_controlView!!.hideControl()
    }

    internal fun setViewVisibieHorizontal() {
        video_full_controlView!!.showControl()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        sv_playview?.let {
            // start runs only if the player already reports playing, so a video the user paused
            // stays paused when the owner restarts.
            if (sv_playview!!.isPlaying)
                start()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        sv_playview?.let {
            // pause updates the icons and isPlay only when playing. The player is paused in either
            // case.
            if (sv_playview!!.isPlaying)
                pause()
            sv_playview!!.pause()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The full-screen button and the landscape back button both toggle orientation through
            // setFullScreen.
            R.id.iv_Full, R.id.iv_back_horizoutal
            // 切换竖屏与横屏
            -> setFullScreen()
            //摄像头开关
            R.id.iv_open_camera -> {
                // Closing slides the panel off the right edge but leaves it visible. Opening makes
                // it visible first so the slide-in is seen.
                if (isClCameraOpen) {
                    isClCameraOpen = false
                    findViewById<ImageView>(R.id.iv_open_camera).setBackgroundResource(R.mipmap.iv_open_camera_layout_full)
                    closeClCamera()

                } else {
                    isClCameraOpen = true
                    findViewById<ImageView>(R.id.iv_open_camera).setBackgroundResource(R.mipmap.iv_close_camera_layout_full)
                    findViewById<ConstraintLayout>(R.id.cl_camera).visibility = View.VISIBLE
                    showClCamera()
                }
            }
            // 横屏状态下的切换  清晰度按钮的显示隐藏
            R.id.tv_resolving_horizontal//Definition
            -> if (!isDefinitionshow) {
                // The full-screen controls are hidden while the definition picker is open and
                // restored when it closes.
                playDefinition!!.setViewVisble()
                isDefinitionshow = true
                setViewGoneHorizontal()
            } else {
                playDefinition!!.setViewGone()
                isDefinitionshow = false
                setViewVisibieHorizontal()
            }
            R.id.tv_Selected_horizontal -> {
                if (!isSelectedhorizontalshow) {
                    playSelectedHorizontal!!.setViewVisible()
                    isSelectedhorizontalshow = true
                    setViewGoneHorizontal()
                } else {
                    playSelectedHorizontal!!.setViewGone()
                    isSelectedhorizontalshow = false
                    setViewVisibieHorizontal()
                }

            }

            // Both play buttons toggle on isPlay, not on the player's own state.
            R.id.iv_play_horizontal, R.id.iv_play -> if (isPlay) {
                pause()
            } else {
                start()
            }

            else -> {
            }
        }
    }

    /**
     * Takes a position in seconds. Example: "90" becomes 90000 ms. It seeks only when that is
     * before the video's duration, so a 60000 ms video ignores "90". A non-numeric string throws
     * NumberFormatException.
     */
    fun seekTo(media_playDuration: String?) {
        sv_playview?.let {
            if (!StringUtils.isEmpty(media_playDuration)) {
                // 参数单位为秒，播放器时长单位为毫秒
                if (media_playDuration!!.toLong() * 1000 < it.duration) {
                    it.seekTo(media_playDuration.toInt() * 1000)
                }
            }
        }
    }

    /**
     * Takes milliseconds and does nothing once the player has been released.
     */
    fun seekTo(time: Int) {
        sv_playview?.let {
            it.seekTo(time)
        }
    }

    /**
     * Mic and camera flags are forwarded to the full-screen control layer only.
     */
    fun openSelfMic(){
        video_full_controlView?.setMicOpen(true)
    }

    fun closeSelfMic(){
        video_full_controlView?.setMicOpen(false)
    }

    fun openSelfCamera(){
        video_full_controlView?.setCameraOpen(true)
    }

    fun closeSelfCamera(){
        video_full_controlView?.setCameraOpen(false)
    }

    fun hideComplete() {
        video_normal_controlView!!.hideComplete()
        video_full_controlView!!.hideComplete()
    }

    fun updateUserNum(num: Int) {
        video_normal_controlView!!.setUserNum(num)
        video_full_controlView!!.setUserNum(num)
    }

    fun getPlayList():List<PlayInfoPositive>? {
        return mPlayInfoBean?.positive
    }

    /**
     * Passes the activity's user data to the list that initData chose, using the same branch
     * rules. Open rooms cast it to OpenUserData and other rooms to BasePrivateLiveUserData. If the
     * context's activity is not a VipLivingRoomActivity, or the data has another type, the cast
     * throws. A null room falls to the five-user branch.
     */
    fun setUserData(){
        if (mRoomInfoBean != null && mRoomInfoBean?.openState == 0){
            if (userCameraMicListView != null){
                userCameraMicListView?.setUserData((ActivityUtils.getActivityByContext(context) as VipLivingRoomActivity).userData as OpenUserData)
            }
        }else if (mRoomInfoBean != null && mRoomInfoBean?.userCount != null && mRoomInfoBean!!.userCount!!.toDouble() == 2.0){
            if (twoUserCameraListView != null){
                twoUserCameraListView?.setUserData((ActivityUtils.getActivityByContext(context) as VipLivingRoomActivity).userData as BasePrivateLiveUserData)
            }
        }else{
            if (fiveUserCameraListView != null){
                fiveUserCameraListView?.setUserData((ActivityUtils.getActivityByContext(context) as VipLivingRoomActivity).userData as BasePrivateLiveUserData)
            }
        }
    }

    /**
     * Acts on whichever list userCameraListView currently points to. It does nothing before
     * initData has chosen one.
     */
    fun refreshCamerListView(){
        //更新底层全屏UI
        userCameraListView?.refreshUI()
    }

    fun getMessageContainer(): RelativeLayout? {
        return video_full_controlView?.mRlMessageContainer
    }

    /**
     * Does nothing if initData has not yet chosen a camera list.
     */
    fun switchCameraAndMessage(isFullScreen: Boolean) {
        //切换聊天室显示隐藏
        userCameraListView?.switchFullScreen(isFullScreen)
    }

    /**
     * Slides the camera panel in by animating its right margin from minus its width to 0 over 500
     * ms. Example: a 300 px wide panel moves through margins -300 to 0. A panel not yet laid out
     * has width 0, so it does not move. The panel's parent must be a RelativeLayout for the params
     * cast.
     */
    fun showClCamera() {
        val valueAnimator =
            ValueAnimator.ofInt(-findViewById<ConstraintLayout>(R.id.cl_camera).width, 0)
                .setDuration(500)
        valueAnimator.addUpdateListener {
            if (it.getAnimatedValue("") != null){
                val ivParams = findViewById<ConstraintLayout>(R.id.cl_camera).layoutParams as RelativeLayout.LayoutParams
                ivParams.rightMargin = it.getAnimatedValue("") as Int
                findViewById<ConstraintLayout>(R.id.cl_camera).layoutParams = ivParams
            }
        }
        valueAnimator.start()
    }

    /**
     * Mirror of showClCamera: it animates the right margin from 0 to minus the width, which leaves
     * the panel just off screen but still visible.
     */
    fun closeClCamera() {
        val valueAnimator =
            ValueAnimator.ofInt(0,  -findViewById<ConstraintLayout>(R.id.cl_camera).width)
                .setDuration(500)
        valueAnimator.addUpdateListener {
            val ivParams = findViewById<ConstraintLayout>(R.id.cl_camera).layoutParams as RelativeLayout.LayoutParams
            ivParams.rightMargin = it.getAnimatedValue("") as Int
            findViewById<ConstraintLayout>(R.id.cl_camera).layoutParams = ivParams
        }
        valueAnimator.start()
    }
}
