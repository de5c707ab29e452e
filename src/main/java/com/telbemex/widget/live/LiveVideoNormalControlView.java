/*
 * Drives the overlay on a live viewing room's video: title bar, bottom control bar, no-select
 * panel, guide state and end-of-video panels, plus swipe gestures for volume, brightness and
 * seeking. What is visible depends on flags shared with the base class (isNoSelect, isComplete,
 * isOwner, mIsControlViewShow) and on isShowGuide kept here, and the gesture handlers check these
 * flags first. Owners get a draggable seek bar and select and anthology buttons, while other
 * members get a read-only progress bar and a sync button. Buttons do not act on the player
 * directly but post events on the default EventBus. onFinishInflate must run before the other
 * methods, since it creates the views and services they use.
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
import com.blankj.utilcode.util.LogUtils;
import com.telbemex.R;
import com.telbemex.bean.ViewingRoomInfoBean;
import com.telbemex.event.OnLiveInviteEvent;
import com.telbemex.event.OnLiveQuitEvent;
import com.telbemex.event.OnLiveReplayEvent;
import com.telbemex.event.OnLiveReportEvent;
import com.telbemex.event.OnLiveSelectEvent;
import com.telbemex.event.OnLiveSyncEvent;
import com.telbemex.event.OnSelectAnthologyEvent;
import com.telbemex.utils.ToastUtil;
import com.telbemex.widget.VideoLoadingView;
import com.telbemex.widget.VideoTipView;
import com.telbemex.widget.video.BrightnessHelper;
import com.telbemex.widget.video.ShowChangeLayout;
import com.telbemex.widget.video.VideoGestureRelativeLayout;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

public class LiveVideoNormalControlView extends BaseLiveVideoControlView {
    private static final String TAG = "VideoNormalControlView";
    @BindView(R.id.video_tip_view)
    VideoTipView mVideoTipView;
    @BindView(R.id.tv_video_title)
    TextView mTvTitle;

    @BindView(R.id.rl_no_select)
    RelativeLayout mRlNoSelect;
    @BindView(R.id.iv_select)
    ImageView mTvSelect;
    @BindView(R.id.iv_sync)
    ImageView mTvSync;

    @BindView(R.id.iv_play)
    ImageView mIvPlay;

    @BindView(R.id.seekbar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.tv_duration)
    TextView tv_duration;

    @BindView(R.id.cl_complete)
    ConstraintLayout cl_complete;
    @BindView(R.id.cl_complete_owner)
    ConstraintLayout cl_complete_owner;

    @BindView(R.id.iv_more)
    ImageView iv_more;

    @BindView(R.id.tv_id)
    TextView tv_id;

    @BindView(R.id.tv_user_num)
    TextView tv_user_num;

    @BindView(R.id.iv_room_type)
    ImageView iv_room_type;

    @BindView(R.id.iv_select_anthology)
    ImageView iv_select_anthology;

    private ShowChangeLayout scl;

    private VideoGestureRelativeLayout ly_VG;//VG是VideoGesture的简写

    public VideoLoadingView videoLoadingView;

    private View llTitle;
    private View llControl;

    /**
     * Hides the overlay once the delay posted by showControl elapses, but only while the player is
     * playing, so paused video keeps its controls visible.
     */
    public Runnable mShowRunnable = new Runnable() {
        @Override
        public void run() {
            if (llControl != null) {
                if (mPlayer != null && mPlayer.isPlaying()) {
                    hideControl();
                }
            }
        }
    };

    private AudioManager mAudioManager; //音量控制

    private WindowManager.LayoutParams mLayoutParams; //亮度控制
    private Window mWindow;
    private BrightnessHelper mBrightnessHelper;

    /**
     * onDown takes a snapshot of the volume and progress here, and the swipe handlers compute each
     * new value as an offset from that snapshot rather than adding up per-event deltas.
     */
    private int maxVolume = 0; //滑动最大音量
    private int oldVolume = 0; //滑动原始音量
    private int newProgress = 0; //滑动后的进度
    private int oldProgress = 0; //滑动原始进度
    /**
     * Window brightness in the 0..1 range, re-read on each down event; it starts at full override,
     * but onFinishInflate replaces it with the window's current value.
     */
    private float brightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL; //亮度

    private ViewingRoomInfoBean viewingRoomInfoBean;

    /**
     * True while a guide is shown; it keeps the no-select panel and control bar hidden and stops
     * showControl from arming the auto-hide timer.
     */
    private boolean isShowGuide = false;

    /**
     * Instances created in code get no inflate callback from the framework, so this constructor
     * calls onFinishInflate itself to build the views; the XML constructors rely on the framework
     * calling it.
     */
    public LiveVideoNormalControlView(Context context) {
        super(context);
        onFinishInflate();
    }

    public LiveVideoNormalControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVideoNormalControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void setRoomInfo(ViewingRoomInfoBean viewingRoomInfoBean) {
        this.viewingRoomInfoBean = viewingRoomInfoBean;

        tv_id.setText("ID:" + viewingRoomInfoBean.getChatroomId());

        if (viewingRoomInfoBean.getOpenState() == 0) {
            iv_room_type.setImageResource(R.mipmap.ic_public_room);
        } else {
            iv_room_type.setImageResource(R.mipmap.ic_private_room);
        }
    }

    @Override
    void setUserNum(int userNum) {
        tv_user_num.setText("在线:" + userNum + "人");
    }

    @Override
    public VideoTipView getVideoTipView() {
        return mVideoTipView;
    }

    @Override
    public ImageView getPlayView() {
        return mIvPlay;
    }

    @Override
    public void showNoSelectControlView() {
        // While the guide is up, the no-select panel stays hidden; hideGuide clears the flag and
        // calls this method again to bring the panel back.
        if (isShowGuide) return;
        super.showNoSelectControlView();

        mRlNoSelect.setVisibility(VISIBLE);
        llControl.setVisibility(GONE);
    }

    @Override
    public void hideNoSelectControlView() {
        super.hideNoSelectControlView();
        mRlNoSelect.setVisibility(GONE);
        llControl.setVisibility(VISIBLE);
    }

    public void showGuide() {
        isShowGuide = true;
        mRlNoSelect.setVisibility(GONE);
        llControl.setVisibility(GONE);
    }

    public void hideGuide() {
        isShowGuide = false;
        showNoSelectControlView();
    }

    @Override
    public void setIsOwner(boolean isOwner) {
        super.setIsOwner(isOwner);
        if (isOwner) {
            mTvSelect.setVisibility(VISIBLE);
            mTvSync.setVisibility(GONE);
            iv_select_anthology.setVisibility(View.VISIBLE);

            seekBar.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            mTvSelect.setVisibility(GONE);
            mTvSync.setVisibility(VISIBLE);
            iv_select_anthology.setVisibility(View.GONE);

            seekBar.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    @Override
    public void showControl() {
        mIsControlViewShow = true;
        if (!isNoSelect && !isShowGuide) {
            llControl.setVisibility(VISIBLE);
        } else {
            llControl.setVisibility(GONE);
        }
        if (isOwner) {
            mTvSelect.setVisibility(VISIBLE);
            mTvSync.setVisibility(GONE);
            iv_select_anthology.setVisibility(View.VISIBLE);

            seekBar.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            mTvSelect.setVisibility(GONE);
            mTvSync.setVisibility(VISIBLE);
            iv_select_anthology.setVisibility(View.GONE);

            seekBar.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
        llTitle.setVisibility(VISIBLE);

        if (!isNoSelect && !isShowGuide) {
            removeCallbacks(mShowRunnable);
            postDelayed(mShowRunnable, mControlShowDelayTime);
        }
    }

    @Override
    public void hideControl() {
        // In no-select mode this returns without change, leaving mIsControlViewShow and both bars
        // as they were.
        if (isNoSelect) return;
        mIsControlViewShow = false;
        llControl.setVisibility(GONE);
        llTitle.setVisibility(GONE);
    }

    @Override
    public void showComplete() {
        isComplete = true;
        llTitle.setVisibility(VISIBLE);

        if (isOwner) {
            cl_complete_owner.setVisibility(VISIBLE);
            cl_complete.setVisibility(GONE);
        } else {
            cl_complete.setVisibility(VISIBLE);
            cl_complete_owner.setVisibility(GONE);
        }
    }

    @Override
    public void hideComplete() {
        llTitle.setVisibility(GONE);
        isComplete = false;
        cl_complete.setVisibility(GONE);
        cl_complete_owner.setVisibility(GONE);
    }

    @OnClick(R.id.iv_select)
    public void onSelect(View view) {
        EventBus.getDefault().post(new OnLiveSelectEvent(false));
    }

    @OnClick(R.id.iv_more)
    public void onReport(View view) {
        showMorePop();
    }

    @OnClick(R.id.iv_back)
    public void onBack(View v) {
        ActivityUtils.getActivityByContext(getContext()).onBackPressed();
    }

    @OnClick(R.id.iv_select_anthology)
    public void onSelectAnthology(View v) {
        EventBus.getDefault().post(new OnSelectAnthologyEvent(false));
    }

    @OnClick(R.id.iv_sync)
    public void onSync(View v) {
        // Rooms whose getRobotRoom() is 1 get a toast instead of the sync event; if no room info
        // has been set yet, the event is posted.
        if (viewingRoomInfoBean != null && viewingRoomInfoBean.getRobotRoom() == 1) {
            ToastUtil.setToast("该房间暂不支持同步");
            return;
        }
        EventBus.getDefault().post(new OnLiveSyncEvent(false));
    }

    @OnClick({R.id.tv_replay, R.id.iv_replay})
    public void onReplay(View v) {
        EventBus.getDefault().post(new OnLiveReplayEvent());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_video_normal_control, this, true);
        ButterKnife.bind(this);

        ly_VG = findViewById(R.id.rl_video_control);
        ly_VG.setVideoGestureListener(this);

        scl = findViewById(R.id.scl);

        videoLoadingView = findViewById(R.id.video_loading_view);

        llTitle = findViewById(R.id.ll_title);
        llControl = findViewById(R.id.ll_cotl);

        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        mBrightnessHelper = new BrightnessHelper(getContext());

        mWindow = ActivityUtils.getActivityByContext(getContext()).getWindow();
        mLayoutParams = mWindow.getAttributes();
        brightness = mLayoutParams.screenBrightness;
    }


    @Override
    public void onDown(MotionEvent e) {
        if (isNoSelect || isComplete) {
            return;
        }

        // 首先获取oldProgress和oldVolume和亮度
        if (mPlayer != null
                && mPlayer.getMediaPlayer() != null
                && mPlayer.getMediaPlayer().getDuration() > 0) {
            oldProgress = (int) (mPlayer.getMediaPlayer().getCurrentPosition() * scl.pbMax
                    / mPlayer.getMediaPlayer().getDuration());
        } else {
            oldProgress = newProgress;
        }
        oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);


        brightness = mLayoutParams.screenBrightness;
        // A window with no brightness override reports BRIGHTNESS_OVERRIDE_NONE, so the start
        // value is read from the helper instead and divided by 255 into the window's 0..1 range.
        if (brightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            brightness = mBrightnessHelper.getBrightness() / 255f;
        }

    }

    /**
     * 手势快进快退，手势结束
     */
    @Override
    public void onEndFF_REW(MotionEvent e) {
        // Only the owner can seek by gesture; for other members the swipe ends without a seek.
        if (isNoSelect || !isOwner) {
            return;
        }
        if (isComplete) {
            return;
        }
        /**手势seek*/
        isDragSeeking = false;
        // Maps the 0..scl.pbMax value back to a play position: 55 with a pbMax of 100 on a 120000
        // ms video seeks to 66000 ms.
        if (mPlayer != null && mPlayer.getMediaPlayer() != null) {
            mPlayer.seekTo((int) (newProgress * mPlayer.getMediaPlayer().getDuration() / scl.pbMax));
        }
    }

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (isNoSelect || isComplete) {
            return;
        }

        LogUtils.d(TAG, "onVolumeGesture: oldVolume " + oldVolume);

        // Pixels per volume step, kept at 1 or more so the division below is never by zero;
        // maxVolume itself must be non-zero here. With a 1500 px tall area and 15 steps, each step
        // is 100 px, so dragging up 250 px from volume 5 gives 7.5, truncated to 7, and the result
        // is clamped to 0..maxVolume.
        int value = Math.max(1, ly_VG.getHeight() / maxVolume);
        int newVolume = (int) ((e1.getY() - e2.getY()) / value + oldVolume);
        if (newVolume < 0) {
            newVolume = 0;
        } else if (newVolume > maxVolume) {
            newVolume = maxVolume;
        }

        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

        LogUtils.d(TAG, "onVolumeGesture: value" + value);
        LogUtils.d(TAG, "onVolumeGesture: newVolume " + newVolume);

        // Scales the volume to the indicator's range: half or above shows the high icon, above
        // zero the low icon, and zero the muted icon. Volume 7 of 15 with a pbMax of 100 gives 46,
        // which shows the low icon.
        int progress = (int) ((newVolume / Float.valueOf(maxVolume)) * scl.pbMax);
        if (progress >= scl.pbMax / 2) {// 滑到中部或者超过中部
            scl.setImageResource(R.drawable.ic_video_volume_higher_w);
        } else if (progress > 0) {
            scl.setImageResource(R.drawable.ic_video_volume_lower_w);
        } else {
            scl.setImageResource(R.drawable.ic_video_volume_off_w);
        }

        scl.setProgress(progress);
        scl.show();
    }

    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (isNoSelect || isComplete) {
            return;
        }
        LogUtils.d(TAG, "onBrightnessGesture: old" + brightness);

        // The full height of the gesture area spans the whole 0..1 range: on a 1000 px area,
        // dragging up 300 px from 0.4 gives 0.7. The sum is clamped to 0..1 before it is written
        // to the window attributes.
        float value = ly_VG.getHeight();
        float offset = (e1.getY() - e2.getY()) / value;
        float newBrightness = brightness + offset;

        LogUtils.d(TAG, "onBrightnessGesture: new" + newBrightness);

        if (newBrightness < 0) {
            newBrightness = 0f;
        } else if (newBrightness > 1) {
            newBrightness = 1f;
        }
        // 设置进屏幕
        mLayoutParams.screenBrightness = newBrightness;
        mWindow.setAttributes(mLayoutParams);

        scl.setProgress((int) (newBrightness * scl.pbMax));
        scl.setImageResource(R.drawable.ic_video_brightness_w);
        scl.show();
    }

    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Gesture seeking is owner-only and needs a player; isDragSeeking and showControl are
        // reached only after these checks, and showControl also restarts the auto-hide delay while
        // the swipe lasts.
        if (isNoSelect || !isOwner) {
            return;
        }
        if (isComplete) {
            return;
        }
        if (mPlayer == null || mPlayer.getMediaPlayer() == null) {
            return;
        }
        isDragSeeking = true;
        showControl();

        //快进退
        float offset = e2.getX() - e1.getX();
        // The offset is measured from the down point, not the previous event, so newProgress is
        // oldProgress plus the swipe's total share of the width. On a 1000 px area, 250 px to the
        // right from 30 with a pbMax of 100 gives 55; only the bound the swipe heads toward is
        // clamped.
        LogUtils.d(TAG, "onFF_REWGesture: offset " + offset);
        LogUtils.d(TAG, "onFF_REWGesture: ly_VG.getWidth()" + ly_VG.getWidth());

        //原坐标系 [0,scl.pbMax - 0]
        if (offset > 0) {//右滑快进
            scl.setImageResource(R.drawable.ic_video_ff);
            // 当e1像素坐标是0,e2的坐标是ly_VG.getWidth()时， offset是ly_VG.getWidth() 此时的progress应该是scl.pbMax,即+100%

            newProgress = (int) (oldProgress + (offset / ly_VG.getWidth()) * scl.pbMax);
            if (newProgress > scl.pbMax) {
                newProgress = scl.pbMax;
            }
        } else {//左滑快退
            scl.setImageResource(R.drawable.ic_video_fr);
            // 当e1像素坐标是ly_VG.getWidth(),e2的坐标是0时，offset是-ly_VG.getWidth() 此时的progress应该是0,即+0%
            newProgress = (int) (oldProgress + (offset / ly_VG.getWidth()) * scl.pbMax);
            if (newProgress < 0) {
                newProgress = 0;
            }
        }

        scl.setProgress(newProgress);
        scl.show();

        //时间
        updateTextViewWithTimeFormat(tv_current, (int) ((newProgress * mPlayer.getMediaPlayer().getDuration()) / scl.pbMax));

        updateTextViewWithTimeFormat(tv_duration, (int) (mPlayer.getMediaPlayer().getDuration()));

        // Both bars are rescaled to milliseconds and set to the previewed position, while the seek
        // itself waits for onEndFF_REW.
        seekBar.setMax((int) mPlayer.getMediaPlayer().getDuration());
        seekBar.setProgress((int) ((newProgress * mPlayer.getMediaPlayer().getDuration()) / scl.pbMax));

        progressBar.setMax((int) mPlayer.getMediaPlayer().getDuration());
        progressBar.setProgress((int) ((newProgress * mPlayer.getMediaPlayer().getDuration()) / scl.pbMax));

    }

    @Override
    public void onSingleTapGesture(MotionEvent e) {
        // After playback completes, a tap only brings the title and controls back instead of using
        // the base class's tap handling; double taps are ignored in that state.
        if (isComplete) {
            showControl();
            return;
        }
        super.onSingleTapGesture(e);
    }

    @Override
    public void onDoubleTapGesture(MotionEvent e) {
        if (isComplete) {
            return;
        }
        super.onDoubleTapGesture(e);
    }

    /**
     * Builds a new 100 x 120 dp popup on each call, anchored below the more button and shifted 70
     * dp to the left. Each entry dismisses the popup and posts its own event.
     */
    private void showMorePop() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_live_more, null);
        PopupWindow popupWindow = new PopupWindow(view,
                AutoSizeUtils.dp2px(getContext(), 100),
                AutoSizeUtils.dp2px(getContext(), 120),
                true);

        popupWindow.showAsDropDown(iv_more, -AutoSizeUtils.dp2px(getContext(), 70), 0);

        //邀请
        view.findViewById(R.id.tv_share).setOnClickListener(v1 -> {
            popupWindow.dismiss();
            EventBus.getDefault().post(new OnLiveInviteEvent(false));
        });
        //投诉
        view.findViewById(R.id.tv_report).setOnClickListener(v1 -> {
            EventBus.getDefault().post(new OnLiveReportEvent(false));
            popupWindow.dismiss();
        });
        //退出
        view.findViewById(R.id.tv_quit).setOnClickListener(v1 -> {
            popupWindow.dismiss();
            EventBus.getDefault().post(new OnLiveQuitEvent(false));
        });
    }

}
