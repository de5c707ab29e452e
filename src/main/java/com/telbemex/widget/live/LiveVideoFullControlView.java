/*
 * Full-screen live-room control overlay that inflates its own layout, binds its child views and
 * switches them between owner and viewer, no-select, locked and completed states, partly using
 * flags held by the base class. Gestures reported by the inner gesture layout change volume,
 * screen brightness and, for the owner only, the seek position. onDown snapshots the starting
 * volume, brightness and progress, and each later gesture callback offsets from that snapshot.
 * Most buttons post EventBus events instead of acting on the player themselves. mShowRunnable
 * hides the controls again after a delay while the player is playing.
 */
package com.telbemex.widget.live;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.telbemex.R;
import com.telbemex.bean.ViewingRoomInfoBean;
import com.telbemex.event.OnLiveFullInputShowEvent;
import com.telbemex.event.OnLiveGiftBlockEvent;
import com.telbemex.event.OnLiveInviteEvent;
import com.telbemex.event.OnLiveOpenGiftEvent;
import com.telbemex.event.OnLiveOpenSelfCameraEvent;
import com.telbemex.event.OnLiveOpenSelfMicEvent;
import com.telbemex.event.OnLiveQuitEvent;
import com.telbemex.event.OnLiveReplayEvent;
import com.telbemex.event.OnLiveReportEvent;
import com.telbemex.event.OnLiveSelectEvent;
import com.telbemex.event.OnLiveSyncEvent;
import com.telbemex.utils.LoginManager;
import com.telbemex.utils.ToastUtil;
import com.telbemex.widget.VideoLoadingView;
import com.telbemex.widget.VideoTipView;
import com.telbemex.widget.video.BrightnessHelper;
import com.telbemex.widget.video.ShowChangeLayout;
import com.telbemex.widget.video.VideoGestureRelativeLayout;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * 全屏时 播放控制
 */
public class LiveVideoFullControlView extends BaseLiveVideoControlView {

    /**
     * Lock toggle. It stays visible in the locked state so the user can unlock again.
     */
    @BindView(R.id.iv_video_lock)
    ImageView mIvVideoLock;
    @BindView(R.id.iv_video_mic)
    ImageView mIvMic;
    @BindView(R.id.iv_video_camera)
    ImageView mIvCamera;
    /**
     * Bottom control row. It is hidden in the no-select state, when locked and by hideControl.
     */
    @BindView(R.id.ll_cotl_horizontal)
    View mLLCotl;
    @BindView(R.id.ll_player_horizontal)
    View mLLplayer;
    /**
     * Overlay that shows an icon and a progress bar while a gesture is in progress. Its pbMax is
     * the scale used for every gesture progress value in this class.
     */
    private ShowChangeLayout showChangeLayout;
    @BindView(R.id.ll_player_horizontal_title)
    View mLLTitle;
    @BindView(R.id.rl_message_container)
    RelativeLayout mRlMessageContainer;
    @BindView(R.id.rl_no_select)
    RelativeLayout mRlNoSelect;
    @BindView(R.id.tv_video_title_horizontal)
    TextView mTvTitle;
    @BindView(R.id.ll_seekbar_horizontal)
    View mLLseekBar;
    @BindView(R.id.iv_select_horizontal)
    ImageView mTvSelect;
    @BindView(R.id.iv_sync_horizontal)
    ImageView mTvSync;
    @BindView(R.id.iv_play_horizontal)
    ImageView mIvPlay;
    @BindView(R.id.tv_Selected_horizontal)
    TextView mTvSelectSession;
    @BindView(R.id.video_tip_view)
    VideoTipView mVideoTipView;

    @BindView(R.id.iv_replay)
    ImageView iv_replay;
    @BindView(R.id.iv_room_type)
    ImageView iv_room_type;
    @BindView(R.id.tv_user_num)
    TextView tv_user_num;
    @BindView(R.id.iv_more_horizontal)
    ImageView iv_more;
    @BindView(R.id.iv_gift_block_horizontal)
    ImageView iv_gift_block_horizontal;
    @BindView(R.id.cl_complete)
    ConstraintLayout cl_complete;
    @BindView(R.id.cl_complete_owner)
    ConstraintLayout cl_complete_owner;
    @BindView(R.id.seekbar_horizontal)
    AppCompatSeekBar seekBar;
    @BindView(R.id.progressbar_horizontal)
    ProgressBar progressBar;
    @BindView(R.id.tv_current_horizontal)
    TextView tv_current;
    @BindView(R.id.tv_duration_horizontal)
    TextView tv_duration;

    private static final String TAG = "VideoNormalControlView";

    /**
     * Source of the gesture callbacks. Its height and width turn drag distances into volume,
     * brightness and seek changes.
     */
    private VideoGestureRelativeLayout videoGestureLayout;
    /**
     * When true, volume, brightness, seek and double-tap gestures are ignored, and showControl
     * hides everything except the lock button.
     */
    private boolean mIsLock = false;
    private AudioManager mAudioManager;
    /**
     * Host activity window. Brightness changes are written to its attributes, so they apply to
     * this window and not to the system setting.
     */
    private Window mWindow;
    private WindowManager.LayoutParams mLayoutParams;
    private BrightnessHelper mBrightnessHelper;
    public VideoLoadingView videoLoadingView;

    /**
     * Set only by setRoomInfo. Until room info arrives, showControl never reveals the camera
     * button.
     */
    private boolean needShowCameraBtn = false;

    @BindView(R.id.tv_id)
    TextView tv_id;
    /**
     * Local gift-block state. It starts unblocked and is flipped on each click.
     */
    private boolean isGiftBlock = false;

    /**
     * A view created in code is never inflated from XML, so onFinishInflate is called here to
     * build the child layout. The XML constructors rely on the framework calling it after
     * inflation.
     */
    public LiveVideoFullControlView(Context context) {
        super(context);

        onFinishInflate();
    }

    public LiveVideoFullControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVideoFullControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ViewingRoomInfoBean viewingRoomInfoBean;
    /**
     * Sets the room ID label and the room-type icon, and decides whether the camera button may
     * appear. In a public room (openState 0), only the user whose uid matches the room's user uid
     * gets the camera button. For any other openState, everyone gets it.
     */
    @Override
    void setRoomInfo(ViewingRoomInfoBean viewingRoomInfoBean) {
        this.viewingRoomInfoBean = viewingRoomInfoBean;
        tv_id.setText("ID:" + viewingRoomInfoBean.getChatroomId());
        if (viewingRoomInfoBean.getOpenState() == 0) {


            //公开
            iv_room_type.setImageResource(R.mipmap.ic_public_room);

            //房主本人
            if (viewingRoomInfoBean.getUserUid().equals(LoginManager.userInfo.get("uid"))) {
                needShowCameraBtn = true;
            } else {
                //不是房主，不可以开摄像头
                needShowCameraBtn = false;
            }

        } else {
            //不公开
            iv_room_type.setImageResource(R.mipmap.ic_private_room);
            needShowCameraBtn = true;
        }
    }

    @Override
    void setUserNum(int userNum) {
        // Shows the online viewer count in the label.
        tv_user_num.setText("在线:"+userNum +"人");
    }

    @Override
    public VideoTipView getVideoTipView() {
        return mVideoTipView;
    }

    @Override
    public ImageView getPlayView() {
        return mIvPlay;
    }

    public RelativeLayout getMessageContainer() {
        return mRlMessageContainer;
    }


    @Override
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * The parent calls this for each child inflated from XML attributes. Resetting the density
     * first, with a 375 base on the width axis, makes child dimensions scale with the landscape
     * width.
     */
    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {

        //横屏是以宽度为标准的。
        AutoSizeCompat.autoConvertDensity(getResources(), 375, true);
        return super.generateLayoutParams(attrs);
    }

    @Override
    public void showNoSelectControlView() {
        super.showNoSelectControlView();

        // No-select state: only the no-select panel is shown, and the control row and message area
        // are hidden.
        mRlNoSelect.setVisibility(VISIBLE);
        mLLCotl.setVisibility(GONE);
        mRlMessageContainer.setVisibility(GONE);
    }

    @Override
    public void hideNoSelectControlView() {
        super.hideNoSelectControlView();
        mRlNoSelect.setVisibility(GONE);
        mLLCotl.setVisibility(VISIBLE);
        mRlMessageContainer.setVisibility(VISIBLE);
    }


    /**
     * Marks the controls shown, then applies the no-select, role and lock rules in that order.
     * Later blocks override earlier ones for the same views.
     */
    @Override
    public void showControl() {
        mIsControlViewShow = true;
        if (!isNoSelect) {
            mLLCotl.setVisibility(VISIBLE);
            mRlMessageContainer.setVisibility(VISIBLE);
        } else {
            mLLCotl.setVisibility(GONE);
            mRlMessageContainer.setVisibility(GONE);
        }


        // Same role split as setIsOwner. It is repeated here so each show reapplies the owner or
        // viewer layout.
        if (isOwner) {
            //房主
            mTvSelect.setVisibility(VISIBLE);
            mTvSync.setVisibility(GONE);
            mTvSelectSession.setVisibility(VISIBLE);
            seekBar.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
        } else {
            //用户
            mTvSelect.setVisibility(GONE);
            mTvSync.setVisibility(VISIBLE);
            mTvSelectSession.setVisibility(GONE);
            seekBar.setVisibility(GONE);
            progressBar.setVisibility(VISIBLE);
        }


        // This block runs after the no-select block. When unlocked it keeps the no-select setting
        // for mLLCotl and mRlMessageContainer; when locked it hides them. The camera button is
        // shown only when setRoomInfo allowed it.
        if (!mIsLock) {
            //不锁屏
            mIvVideoLock.setVisibility(VISIBLE);
            mLLTitle.setVisibility(VISIBLE);
            if (!isNoSelect) {
                mLLCotl.setVisibility(VISIBLE);
                mRlMessageContainer.setVisibility(VISIBLE);
            }
            mIvMic.setVisibility(VISIBLE);
            if (needShowCameraBtn)
                mIvCamera.setVisibility(VISIBLE);

        } else {
            //锁屏
            mIvVideoLock.setVisibility(GONE);
            mLLTitle.setVisibility(GONE);
            mLLCotl.setVisibility(GONE);
            mRlMessageContainer.setVisibility(GONE);
            mIvMic.setVisibility(GONE);
            mIvCamera.setVisibility(GONE);
        }

        // Re-shows the lock button after the locked branch hid it, so a locked screen can still be
        // unlocked.
        mIvVideoLock.setVisibility(VISIBLE);


        // The hide timer is not scheduled in the no-select state, so those controls stay. Removing
        // the old callback first restarts the delay instead of stacking several hides.
        if (!isNoSelect) {
            //过一会，再消失
            removeCallbacks(mShowRunnable);
            postDelayed(mShowRunnable, mControlShowDelayTime);
        }

    }

    /**
     * The owner gets the select button, the session label and a draggable seek bar. A viewer gets
     * the sync button and a read-only progress bar instead.
     */
    @Override
    public void setIsOwner(boolean isOwner) {
        super.setIsOwner(isOwner);
        if (isOwner) {
            //房主
            mTvSelect.setVisibility(VISIBLE);
            mTvSync.setVisibility(GONE);
            mTvSelectSession.setVisibility(VISIBLE);
            seekBar.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);


        } else {
            //用户
            mTvSelect.setVisibility(GONE);
            mTvSync.setVisibility(VISIBLE);
            mTvSelectSession.setVisibility(GONE);
            seekBar.setVisibility(GONE);
            progressBar.setVisibility(VISIBLE);
        }
    }


    @Override
    public void hideControl() {
        // In the no-select state, the no-select layout is left untouched and mIsControlViewShow is
        // not cleared.
        if (isNoSelect) {
            return;
        }
        mIsControlViewShow = false;
        //隐藏全部控制按钮
        mIvVideoLock.setVisibility(GONE);
        mLLTitle.setVisibility(GONE);
        mLLCotl.setVisibility(GONE);
        mRlMessageContainer.setVisibility(GONE);
        mIvMic.setVisibility(GONE);
        mIvCamera.setVisibility(GONE);
    }

    /**
     * While isComplete is set, the gesture handlers and taps return early. The owner and the
     * viewer each see a different completion panel.
     */
    @Override
    public void showComplete() {
        isComplete = true;

        mLLTitle.setVisibility(VISIBLE);
        if (isOwner) {
            cl_complete_owner.setVisibility(VISIBLE);
            cl_complete.setVisibility(GONE);
        } else {
            cl_complete.setVisibility(VISIBLE);
            cl_complete_owner.setVisibility(GONE);
        }
    }

    /**
     * Clears the completion flag so gestures work again, and hides both completion panels and the
     * title.
     */
    @Override
    public void hideComplete() {
        isComplete = false;

        mLLTitle.setVisibility(GONE);
        cl_complete.setVisibility(GONE);
        cl_complete_owner.setVisibility(GONE);
    }

    /**
     * Inflation must come before ButterKnife.bind, because the bound IDs only exist once the
     * layout has been attached to this view. The window lookup expects the context to resolve to
     * an activity. screenBrightness may be -1, Android's "no override" value, which onDown
     * handles.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


        LayoutInflater.from(getContext()).inflate(R.layout.view_live_video_full_control, this, true);
        ButterKnife.bind(this);

        videoGestureLayout = findViewById(R.id.rl_horizontal_control);
        videoGestureLayout.setVideoGestureListener(this);
        showChangeLayout = findViewById(R.id.scl);
        videoLoadingView = findViewById(R.id.video_loading_view);

        // 获取系统最大音量
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        mBrightnessHelper = new BrightnessHelper(getContext());

        mWindow = ActivityUtils.getActivityByContext(getContext()).getWindow();
        mLayoutParams = mWindow.getAttributes();
        brightness = mLayoutParams.screenBrightness;


    }

    /**
     * Only changes the icon. A mic click posts a request and does not touch the icon, so the icon
     * follows whatever state is later passed back here.
     */
    @Override
    public void setMicOpen(boolean isMicOpen) {
        super.setMicOpen(isMicOpen);
        if (isMicOpen) {
            mIvMic.setImageResource(R.mipmap.ic_video_full_mic_open);

        } else {
            mIvMic.setImageResource(R.mipmap.ic_video_full_mic_close);
        }

    }

    @Override
    public void setCameraOpen(boolean isCameraOpen) {
        super.setCameraOpen(isCameraOpen);
        if (isCameraOpen) {
            mIvCamera.setImageResource(R.mipmap.ic_self_camera_open_full);
        } else {
            mIvCamera.setImageResource(R.mipmap.ic_self_camera_close_full);
        }
    }


    /**
     * Asks listeners to open session selection. The button is visible only to the owner.
     */
    @OnClick(R.id.iv_select_horizontal)
    public void onSelect(View v) {
        EventBus.getDefault().post(new OnLiveSelectEvent(true));
    }

    @OnClick(R.id.iv_more_horizontal)
    public void onReport(View v) {
        showMorePop();
    }

    /**
     * Both the repeat text and the replay icon post the same replay request.
     */
    @OnClick({R.id.tv_repeat, R.id.iv_replay})
    public void onReplay(View v) {
        EventBus.getDefault().post(new OnLiveReplayEvent());

    }

    /**
     * Flips the lock and swaps its icon, then calls showControl. That applies the locked or
     * unlocked layout immediately and restarts the auto-hide timer.
     */
    @OnClick(R.id.iv_video_lock)
    public void onLockClick(View v) {
        mIsLock = !mIsLock;
        if (mIsLock)
            mIvVideoLock.setImageResource(R.mipmap.ic_video_lock);
        else
            mIvVideoLock.setImageResource(R.mipmap.ic_video_unlock);
        showControl();
    }

    @OnClick(R.id.iv_video_mic)
    public void onMicClick(View v) {
        // Requests the opposite of the current mic flag. It is not toggled locally.
        EventBus.getDefault().post(new OnLiveOpenSelfMicEvent(!isMicOpen));
    }

    @OnClick(R.id.iv_video_camera)
    public void onCameraClick(View v) {
        EventBus.getDefault().post(new OnLiveOpenSelfCameraEvent(!isCameraOpen));
    }

    /**
     * For a robot room (getRobotRoom() == 1) a toast is shown instead of a sync request. A null
     * room info falls through and posts the sync event.
     */
    @OnClick(R.id.iv_sync_horizontal)
    public void onSync(View v) {
        if (viewingRoomInfoBean != null && viewingRoomInfoBean.getRobotRoom() == 1) {

            ToastUtil.setToast("该房间暂不支持同步");

        } else {
            EventBus.getDefault().post(new OnLiveSyncEvent(true));
        }


    }

    @OnClick(R.id.tv_input)
    public void onClickInput(View v) {
        EventBus.getDefault().post(new OnLiveFullInputShowEvent());
    }

    @OnClick(R.id.iv_gift_block_horizontal)
    public void onClickGiftBlock(View v) {
        // The icon is chosen from the old value before the flip. For example, from false the block
        // icon is set, the flag becomes true, and true is posted.
        if (isGiftBlock)
            iv_gift_block_horizontal.setBackgroundResource(R.mipmap.ic_gift_unblock_horizontal);
        else
            iv_gift_block_horizontal.setBackgroundResource(R.mipmap.ic_gift_block_horizontal);
        isGiftBlock = !isGiftBlock;
        //是否禁止礼物
        EventBus.getDefault().post(new OnLiveGiftBlockEvent(isGiftBlock));
    }

    @OnClick(R.id.iv_gift_horizontal)
    public void onClickGift(View v) {
        EventBus.getDefault().post(new OnLiveOpenGiftEvent(true));

    }

    /**
     * Filled from STREAM_MUSIC in onFinishInflate, and used as the upper bound in onVolumeGesture.
     */
    private int maxVolume = 0;
    /**
     * Volume captured at onDown. A volume drag is measured from it.
     */
    private int oldVolume = 0;

    /**
     * Last seek target in pbMax units, set while dragging and turned into milliseconds in
     * onEndFF_REW. It also serves as the fallback start point in onDown when the duration is
     * unknown.
     */
    private int newProgress = 0;
    private int oldProgress = 0;
    /**
     * Brightness in 0 to 1 captured at onDown. A brightness drag is added to it.
     */
    private float brightness = 1.0f;

    // 播放中时，延时隐藏控制栏
    public Runnable mShowRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLLplayer != null && mPlayer != null && mPlayer.isPlaying()) {
                hideControl();
            }
        }
    };


    /********
     * 手势相关回调
     ********/
    @Override
    public void onDown(MotionEvent e) {

        // Without a player or a positive duration, the last target is kept as the start point.
        // Otherwise the position is scaled into pbMax units. For example, 30000 ms of 120000 ms
        // with a pbMax of 100 gives 25.
        if (mPlayer == null || mPlayer.getMediaPlayer() == null || mPlayer.getMediaPlayer().getDuration() <= 0) {
            oldProgress = newProgress;
        } else {
            oldProgress = (int) ((mPlayer.getMediaPlayer().getCurrentPosition() * showChangeLayout.pbMax) / mPlayer.getMediaPlayer().getDuration());
        }
        oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // -1 means the window has no brightness override. The system value is read instead and
        // divided by 255 to get the same 0 to 1 scale.
        brightness = mLayoutParams.screenBrightness;
        if (brightness == -1) {
            // 一开始是默认亮度的时候，获取系统亮度，计算比例值
            brightness = mBrightnessHelper.getBrightness() / 255.0f;
        }

    }

    /**
     * Gesture end: applies the dragged target by converting pbMax units back to milliseconds. For
     * example, 45 of 100 on a 120000 ms video seeks to 54000. Viewers, a locked screen and a
     * completed video skip the seek.
     */
    @Override
    public void onEndFF_REW(MotionEvent e) {
        if (!isOwner) return;
        if (mIsLock)
            return;
        if (isComplete)
            return;
        isDragSeeking = false;
        if (mPlayer == null || mPlayer.getMediaPlayer() == null) {
            return;
        }
        mPlayer.seekTo((int) (newProgress * mPlayer.getMediaPlayer().getDuration() / showChangeLayout.pbMax));
    }

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        if (mIsLock)
            return;
        if (isComplete)
            return;

        // Pixels per volume step, kept at least 1 so the division below never divides by zero on a
        // short view. For example, a height of 1080 with 15 steps gives 72 px per step.
        int mVolumeSlop = Math.max(1, videoGestureLayout.getHeight() / maxVolume);
        // An upward drag (e1 below e2) raises the volume. For example, 144 px up from volume 5
        // with a 72 px step gives 7, and the result is then clamped to 0 through maxVolume.
        int offset = (int) ((e1.getY() - e2.getY()) / mVolumeSlop + oldVolume);
        if (offset < 0) {
            offset = 0;
        } else if (offset > maxVolume) {
            offset = maxVolume;
        }
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, offset, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

        // Converts the volume to overlay units. Half of pbMax or more shows the high icon,
        // anything above zero the low icon, and zero the muted icon.
        int pro = offset * showChangeLayout.pbMax / maxVolume;
        if (pro >= showChangeLayout.pbMax / 2) {
            showChangeLayout.setImageResource(R.drawable.ic_video_volume_higher_w);
        } else if (pro > 0) {
            showChangeLayout.setImageResource(R.drawable.ic_video_volume_lower_w);
        } else {
            showChangeLayout.setImageResource(R.drawable.ic_video_volume_off_w);
        }

        showChangeLayout.setProgress(pro);

        showChangeLayout.show();
    }

    /**
     * 滑动改变亮度
     *
     * @param e1        The first down motion event that started the scrolling.
     * @param e2        The move motion event that triggered the current onScroll.
     * @param distanceX The distance along the X axis that has been scrolled since the last
     *                  call to onScroll. This is NOT the distance between {@code e1}
     *                  and {@code e2}.
     * @param distanceY The distance along the Y axis that has been scrolled since the last
     *                  call to onScroll. This is NOT the distance between {@code e1}
     *                  and {@code e2}.
     */
    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mIsLock)
            return;
        if (isComplete)
            return;
        // The drag is taken as a fraction of the view height, counted from the gesture start. For
        // example, 270 px up on a 1080 px view from brightness 0.5 gives 0.75.
        float percent = (e1.getY() - e2.getY()) / videoGestureLayout.getHeight();
        float brightnessTemp = brightness + percent;
        if (brightnessTemp < 0.0f)
            brightnessTemp = 0.0f;
        if (brightnessTemp > 1.0f)
            brightnessTemp = 1.0f;

        // 亮度调节最小可以是0
        mLayoutParams.screenBrightness = brightnessTemp;
        mWindow.setAttributes(mLayoutParams);

        // 显示亮度
        showChangeLayout.setProgress((int) (brightnessTemp * showChangeLayout.pbMax));
        showChangeLayout.setImageResource(R.drawable.ic_video_brightness_w);
        showChangeLayout.show();
    }

    /**
     * 快退快进  可拖拽
     *
     * @param e1        The first down motion event that started the scrolling.
     * @param e2        The move motion event that triggered the current onScroll.
     * @param distanceX The distance along the X axis that has been scrolled since the last
     *                  call to onScroll. This is NOT the distance between {@code e1}
     *                  and {@code e2}.
     * @param distanceY The distance along the Y axis that has been scrolled since the last
     *                  call to onScroll. This is NOT the distance between {@code e1}
     *                  and {@code e2}.
     */
    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // Only the owner can drag-seek. A viewer's horizontal drags do nothing here.
        if (!isOwner) return;

        if (mIsLock)
            return;
        if (isComplete)
            return;
        if (mPlayer == null || mPlayer.getMediaPlayer() == null) {
            return;
        }

        // Flags the drag for the base class and shows the controls, which also restarts the
        // auto-hide delay during each move.
        isDragSeeking = true;
        showControl();
        // Total horizontal distance since the gesture began, not the per-event delta. Because of
        // this, progress is recomputed from the oldProgress snapshot each time.
        float mMoveX = e2.getX() - e1.getX();

        if (mMoveX > 0) {
            showChangeLayout.setImageResource(R.drawable.ic_video_ff);
            // A full view width equals the whole pbMax range. For example, 384 px right on a 1920
            // px view from 25 gives 25 + 0.2 × 100 = 45, capped at pbMax.
            newProgress = (int) (oldProgress+mMoveX/videoGestureLayout.getWidth()*showChangeLayout.pbMax);
            if (newProgress>showChangeLayout.pbMax)
                newProgress = showChangeLayout.pbMax;
        } else {
            showChangeLayout.setImageResource(R.drawable.ic_video_fr);
            // A leftward drag is handled the same way with a negative distance, and the result is
            // floored at 0.
            newProgress = (int) (oldProgress+mMoveX/videoGestureLayout.getWidth()*showChangeLayout.pbMax);
            if (newProgress<0)
                newProgress = 0;

        }
        showChangeLayout.setProgress(newProgress);
        showChangeLayout.show();
        //实时更新时间，进度条
        updateTextViewWithTimeFormat(tv_current, (int) (newProgress * mPlayer.getMediaPlayer().getDuration() / showChangeLayout.pbMax));
        updateTextViewWithTimeFormat(tv_duration, (int) (mPlayer.getMediaPlayer().getDuration()));

        seekBar.setMax((int) mPlayer.getMediaPlayer().getDuration());
        seekBar.setProgress((int) (newProgress * mPlayer.getMediaPlayer().getDuration() / showChangeLayout.pbMax));
        progressBar.setMax((int) mPlayer.getMediaPlayer().getDuration());
        progressBar.setProgress((int) (newProgress * mPlayer.getMediaPlayer().getDuration() / showChangeLayout.pbMax));

    }


    /**
     * 单击
     *
     * @param e
     */
    @Override
    public void onSingleTapGesture(MotionEvent e) {

        // Single taps are not blocked by the lock, unlike double taps, so a tap still reaches the
        // base handling on a locked screen.
        if (isComplete)
            return;
        super.onSingleTapGesture(e);
    }

    /**
     * 双击
     *
     * @param e
     */
    @Override
    public void onDoubleTapGesture(MotionEvent e) {

        //锁屏了，不处理点击事件
        if (mIsLock)
            return;
        if (isComplete)
            return;
        super.onDoubleTapGesture(e);
    }


    /**
     * Builds a new focusable popup of 100 by 120 dp on each call and drops it below the more
     * button, shifted 70 dp to the left. Each item dismisses the popup and posts its own request.
     */
    private void showMorePop() {


        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_live_more, null);
        final PopupWindow popupWindow = new PopupWindow(view, dip2px(100), dip2px(120), true);
        popupWindow.showAsDropDown(iv_more, - dip2px(70), 0);
        view.findViewById(R.id.tv_share).setOnClickListener(v -> {
            popupWindow.dismiss();
            EventBus.getDefault().post(new OnLiveInviteEvent(true));

        });


        view.findViewById(R.id.tv_report).setOnClickListener(v -> {

            EventBus.getDefault().post(new OnLiveReportEvent(true));
            popupWindow.dismiss();

        });


        view.findViewById(R.id.tv_quit).setOnClickListener(v -> {
            popupWindow.dismiss();
            EventBus.getDefault().post(new OnLiveQuitEvent(true));

        });


    }


    /**
     * Multiplies by the display density and adds 0.5 so the int cast rounds to nearest. For
     * example, 70 dp at density 2.75 gives 192.5 + 0.5, which becomes 193.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
