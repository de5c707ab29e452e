/*
 * Provides the full-screen video control overlay: it inflates its layout, binds views with
 * ButterKnife and registers itself as the gesture listener of the VideoGestureRelativeLayout.
 * `onDown` records the starting progress, music volume and window brightness. The vertical-drag
 * handlers then set volume and brightness from those baselines, and the horizontal drag previews a
 * seek position that `onEndFF_REW` applies. A lock toggle makes every gesture handler except
 * `onDown` return early and hides the control panels. `mShowRunnable`, rescheduled on each
 * `showControl`, hides the controls after a delay while playback runs. `ShowChangeLayout` (`scl`)
 * shows the level being changed, scaled to its `pbMax`.
 */
package com.telbemex.widget;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.telbemex.R;
import com.telbemex.widget.video.BrightnessHelper;
import com.telbemex.widget.video.ShowChangeLayout;
import com.telbemex.widget.video.VideoGestureRelativeLayout;

public class VideoFullControlView extends BaseVideoControlView {
    private static final String TAG = "VideoNormalControlView";
    @BindView(R.id.ll_player_horizontal_title)
    View mLLTitle;
    @BindView(R.id.iv_play_horizontal)
    ImageView mIvPlay;
    @BindView(R.id.iv_video_lock)
    ImageView mIvVideoLock;
    @BindView(R.id.tv_current_horizontal)
    TextView tv_current;
    @BindView(R.id.tv_duration_horizontal)
    TextView tv_duration;
    @BindView(R.id.seekbar_horizontal)
    SeekBar seekbar;
    @BindView(R.id.ll_seekbar_horizontal)
    View mLLseekBar;
    @BindView(R.id.ll_player_horizontal)
    View mLLplayer;
    @BindView(R.id.video_tip_view)
    VideoTipView mVideoTipView;
    @BindView(R.id.video_positive_tip_view)
    VideoPositiveTipView mVideoPositiveTipView;
    @BindView(R.id.video_trailer_tip_view)
    VideoTrailerTipView mVideoTrailerTipView;

    @BindView(R.id.ll_cotl_horizontal)
    View mLLcotl;

    private VideoGestureRelativeLayout ly_VG;
    private ShowChangeLayout scl;
    private Window mWindow;
    private WindowManager.LayoutParams mLayoutParams;
    public VideoLoadingView videoLoadingView;
    /**
     * While true, the gesture handlers below return at once and `showControl` keeps the panels
     * hidden.
     */
    private boolean mIsLock = false;

    /**
     * The manager is used only for STREAM_MUSIC, to read the maximum and current volume and to set
     * the new one.
     */
    private AudioManager mAudioManager;
    /**
     * 最大声音
     */
    private int maxVolume = 0;
    /**
     * 当前声音
     */
    private int oldVolume = 0;
    /**
     * 新进度
     */
    private int newProgress = 0;
    /**
     * 旧进度
     */
    private int oldProgress = 0;
    /**
     * 亮度
     */
    private float brightness = 1.0f;
    private BrightnessHelper mBrightnessHelper;

    public VideoFullControlView(Context context) {
        super(context);
        // A view built in code has no XML inflation to trigger `onFinishInflate`, so this
        // constructor calls it itself; the XML constructors rely on the framework calling it.
        onFinishInflate();
    }

    public VideoFullControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoFullControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
    public VideoPositiveTipView getVideoPositiveTipView() {
        return mVideoPositiveTipView;
    }

    @Override
    public VideoTrailerTipView getVideoTrailerTipView() {
        return mVideoTrailerTipView;
    }

    @Override
    public void showControl() {
        mIsControlViewShow = true;
        if (!mIsLock) {
            mIvVideoLock.setVisibility(VISIBLE);
            mLLcotl.setVisibility(VISIBLE);
            mLLTitle.setVisibility(VISIBLE);
        } else {
            mIvVideoLock.setVisibility(GONE);
            mLLcotl.setVisibility(GONE);
            mLLTitle.setVisibility(GONE);
        }
        // After the branch the lock icon is shown in both cases, so a locked user can still tap it
        // to unlock.
        mIvVideoLock.setVisibility(VISIBLE);
        // Removing the pending runnable before posting restarts the auto-hide delay instead of
        // queuing a second hide.
        removeCallbacks(mShowRunnable);
        postDelayed(mShowRunnable, mControlShowDelayTime);

    }

    @Override
    public void hideControl() {
        mIsControlViewShow = false;
        mIvVideoLock.setVisibility(GONE);
        mLLcotl.setVisibility(GONE);
        mLLTitle.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflation must come before `ButterKnife.bind`, because the bound views only exist once
        // this layout has been added.
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_full_control, this, true);
        ButterKnife.bind(this);
        ly_VG = (VideoGestureRelativeLayout) findViewById(R.id.rl_horizontal_control);
        ly_VG.setVideoGestureListener(this);
        scl = (ShowChangeLayout) findViewById(R.id.scl);
        videoLoadingView = (VideoLoadingView) findViewById(R.id.video_loading_view);
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mBrightnessHelper = new BrightnessHelper(getContext());
        // The host activity's window is used so that brightness changes apply to the whole screen;
        // the context must resolve to an Activity.
        mWindow = ActivityUtils.getActivityByContext(getContext()).getWindow();
        mLayoutParams = mWindow.getAttributes();
        // This keeps the window's own value, which can be -1, meaning no override; `onDown`
        // handles that case.
        brightness = mLayoutParams.screenBrightness;
    }

    @OnClick(R.id.iv_video_lock)
    public void onLockClick(View view) {
        mIsLock = !mIsLock;
        if (mIsLock)
            mIvVideoLock.setImageResource(R.mipmap.ic_video_lock);
        else
            mIvVideoLock.setImageResource(R.mipmap.ic_video_unlock);
        showControl();
    }

    @Override
    public void onDown(MotionEvent e) {
        // The duration check avoids dividing by zero; e.g. at position 30000 ms of a 120000 ms
        // video with `pbMax` 100, the starting progress is 25.
        if (mPlayer != null && mPlayer.getMediaPlayer() != null && mPlayer.getMediaPlayer().getDuration() > 0) {
            /*公式：当前位置/总时间 = 当前进度/进度的最大值
             * 由此得出：当前进度 = 当前位置 * 进度的最大值 / 总时间
             * 总时间 = 当前位置 * 进度的最大值 / 当前进度*/
            oldProgress = (int) (mPlayer.getMediaPlayer().getCurrentPosition() * scl.pbMax / mPlayer.getMediaPlayer().getDuration());
        } else {
            // Without a usable player, the previous gesture's progress becomes the baseline.
            oldProgress = newProgress;
        }

        // 获取当前音量
        oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        /* 屏幕亮度 */
        brightness = mLayoutParams.screenBrightness;

        // When the window does not override brightness, the helper's reading is divided by 255 to
        // give the 0 to 1 range used by `screenBrightness`.
        if (brightness == -1) {
            brightness = mBrightnessHelper.getBrightness() / 255f;
        }
    }

    @Override
    public void onEndFF_REW(MotionEvent e) {
        if (mIsLock) return;
        // This clears the drag flag that `onFF_REWGesture` sets.
        isDragSeeking = false;
        if (mPlayer != null && mPlayer.getMediaPlayer() != null) {
            // Progress is converted back to milliseconds, e.g. 50 of `pbMax` 100 on a 120000 ms
            // video seeks to 60000.
            mPlayer.seekTo((int) (newProgress * mPlayer.getMediaPlayer().getDuration() / scl.pbMax));
        }
    }

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mIsLock) return;
        // e1 Down点
        // e2 Move点
        // 每一档音量对应的滑动高度
        int stepHeight = Math.max(1, ly_VG.getHeight() / maxVolume);
        // Dragging up gives a positive change; e.g. a 1500 px view with 15 volume steps gives a
        // 100 px step, so dragging up 250 px from volume 5 yields 7.5, truncated to 7. The `max(1,
        // …)` keeps the step from being 0 on short views.
        int mVolume = (int) ((e1.getY() - e2.getY()) / stepHeight + oldVolume);
        if (mVolume < 0) {
            mVolume = 0;
        } else if (mVolume > maxVolume) {
            mVolume = maxVolume;
        }

        // This flag suppresses the system's sound and vibration feedback while the volume is
        // adjusted.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        // This local shadows the field, so a volume gesture does not change the seek progress that
        // `onEndFF_REW` uses. The icon shows high from half of `pbMax` up, low above zero, and off
        // at zero.
        int newProgress = mVolume * scl.pbMax / maxVolume;
        if (newProgress >= scl.pbMax / 2) {
            scl.setImageResource(R.drawable.ic_video_volume_higher_w);
        } else if (newProgress > 0) {
            scl.setImageResource(R.drawable.ic_video_volume_lower_w);
        } else {
            scl.setImageResource(R.drawable.ic_video_volume_off_w);
        }
        scl.setProgress(newProgress);
        scl.show();
    }

    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mIsLock) return;
        LogUtils.d(TAG, "onBrightnessGesture: old" + brightness);
        // A drag over the full view height changes brightness by 1.0; e.g. dragging up 300 px on a
        // 1500 px view from 0.4 gives 0.6.
        float mBrightness = (((e1.getY() - e2.getY()) / ly_VG.getHeight()) + brightness);

        LogUtils.d(TAG, "onBrightnessGesture: new" + mBrightness);
        if (mBrightness < 0) {
            mBrightness = 0;
        } else if (mBrightness > 1f) {
            mBrightness = 1f;
        }

        // The same LayoutParams object read in `onFinishInflate` is changed and written back, so
        // the new brightness stays on the activity window.
        mLayoutParams.screenBrightness = mBrightness;
        mWindow.setAttributes(mLayoutParams);
        scl.setProgress((int) (mBrightness * scl.pbMax));
        scl.setImageResource(R.drawable.ic_video_brightness_w);
        scl.show();
    }

    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // e1 Down点
        // e2 Move点
        if (mIsLock) return;
        if (mPlayer != null && mPlayer.getMediaPlayer() != null) {
            isDragSeeking = true;
            showControl();
            // A positive offset means a rightward drag, which seeks forward.
            float newPorgressOffsets = (e2.getX() - e1.getX());
            LogUtils.d(TAG, "onFF_REWGesture: offset " + newPorgressOffsets);
            LogUtils.d(TAG, "onFF_REWGesture: ly_VG.getWidth()" + ly_VG.getWidth());

            if (newPorgressOffsets > 0) {
                scl.setImageResource(R.drawable.ic_video_ff);
                // A drag across the full width moves by `pbMax`; e.g. 500 px on a 2000 px view
                // from 25 with `pbMax` 100 gives 50.
                newProgress = (int) (oldProgress + (newPorgressOffsets / ly_VG.getWidth()) * scl.pbMax);
                if (newProgress > scl.pbMax) {
                    newProgress = scl.pbMax;
                    //已经快进到尽头
                }
            } else {
                scl.setImageResource(R.drawable.ic_video_fr);
                newProgress = (int) (oldProgress + (newPorgressOffsets / ly_VG.getWidth()) * scl.pbMax);
                if (newProgress < 0) {
                    newProgress = 0;
                    //已经快退到尽头
                }
            }
            scl.setProgress(newProgress);
            scl.show();

            // During the drag only the labels and seek bar are updated; the real seek waits for
            // `onEndFF_REW`.
            updateTextViewWithTimeFormat(tv_current, (int) (newProgress * mPlayer.getMediaPlayer().getDuration() / scl.pbMax));
            updateTextViewWithTimeFormat(tv_duration, (int) mPlayer.getMediaPlayer().getDuration());
            // The seek bar's maximum is set to the duration, so its progress is in milliseconds
            // here.
            seekbar.setMax((int) mPlayer.getMediaPlayer().getDuration());
            seekbar.setProgress((int) (newProgress * mPlayer.getMediaPlayer().getDuration() / scl.pbMax));
        }
    }

    @Override
    public void onDoubleTapGesture(MotionEvent e) {
        if (mIsLock) return;
        super.onDoubleTapGesture(e);
    }

    /**
     * Hides the controls only while the video is playing, so a paused video keeps them visible.
     * The null check on `mLLplayer` covers the view not being bound yet.
     */
    public Runnable mShowRunnable = new Runnable() {
        @Override
        public void run() {
            if (mLLplayer != null && mPlayer != null && mPlayer.isPlaying()) {
                hideControl();
            }
        }
    };
}
