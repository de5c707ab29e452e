/*
 * Portrait control overlay for a player that turns touch gestures into volume, brightness and seek
 * changes. onFinishInflate builds the layout and registers this view as the gesture layout's
 * listener. It also caches the audio stream's maximum, the hosting activity's window and that
 * window's current brightness. Each gesture starts with onDown, which snapshots progress, volume
 * and brightness. The gesture callbacks compute absolute values from that snapshot plus the total
 * drag distance and show them in the ShowChangeLayout. onEndFF_REW performs the actual seek, and
 * mShowRunnable hides the controls after mControlShowDelayTime while playback runs.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.telbemex.R;
import com.telbemex.widget.video.BrightnessHelper;
import com.telbemex.widget.video.ShowChangeLayout;
import com.telbemex.widget.video.VideoGestureRelativeLayout;

public class VideoNormalControlView extends BaseVideoControlView {

    @BindView(R.id.video_tip_view)
    VideoTipView mVideoTipView;
    @BindView(R.id.video_trailer_tip_view)
    VideoTrailerTipView mVideoTrailerTipView;
    @BindView(R.id.video_positive_tip_view)
    VideoPositiveTipView mVideoPositiveTipView;

    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.seekbar)
    SeekBar seekbar;

    private ShowChangeLayout scl;
    private AudioManager mAudioManager;
    /**
     * oldVolume and oldProgress are snapshots taken in onDown. newProgress is the last seek target
     * on the 0..scl.pbMax scale; onEndFF_REW uses it, and onDown falls back to it.
     */
    private int maxVolume = 0, oldVolume = 0, newProgress = 0, oldProgress = 0;
    public VideoLoadingView videoLoadingView;
    private WindowManager.LayoutParams mLayoutParams;
    private BrightnessHelper mBrightnessHelper;
    /**
     * Window brightness on the 0..1 scale at the start of the gesture.
     */
    private float brightness = 1f;
    private Window mWindow;
    private View llTitle;
    private View llControl;
    private VideoGestureRelativeLayout ly_VG;

    private static final String TAG = "VideoNormalControlView";

    public VideoNormalControlView(@NonNull Context context) {
        super(context);
        // A code-built instance gets no onFinishInflate call from an inflater, so it is invoked
        // here.
        onFinishInflate();
    }

    public VideoNormalControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoNormalControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        llControl.setVisibility(VISIBLE);
        llTitle.setVisibility(VISIBLE);
        // Removing the callback first restarts the hide timer. Repeated calls therefore keep the
        // controls up for a full delay after the last call.
        removeCallbacks(mShowRunnable);
        postDelayed(mShowRunnable, mControlShowDelayTime);
    }

    @Override
    public void hideControl() {
        mIsControlViewShow = false;
        llControl.setVisibility(GONE);
        llTitle.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_normal_control, this, true);
        ButterKnife.bind(this);
        ly_VG = findViewById(R.id.rl_video_control);
        // The gesture layout delivers onDown and the gesture callbacks below to this view.
        ly_VG.setVideoGestureListener(this);


        scl = findViewById(R.id.scl);
        videoLoadingView = findViewById(R.id.video_loading_view);
        llTitle = findViewById(R.id.ll_title);
        llControl = findViewById(R.id.ll_cotl);
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mBrightnessHelper = new BrightnessHelper(getContext());
        // The context must resolve to an Activity. Brightness changes apply to that activity's
        // window only, not to the whole system.
        mWindow = ActivityUtils.getActivityByContext(getContext()).getWindow();
        mLayoutParams = mWindow.getAttributes();
        brightness = mLayoutParams.screenBrightness;
    }

    public Runnable mShowRunnable = new Runnable() {
        @Override
        public void run() {
            // The controls hide only while playing, so paused playback keeps them visible.
            if (llControl != null && mPlayer != null && mPlayer.isPlaying()) {
                hideControl();
            }
        }
    };


    @Override
    public void onDown(MotionEvent e) {
        // The duration must be positive to avoid dividing by zero; otherwise the previous seek
        // target is kept.
        if (mPlayer != null && mPlayer.getMediaPlayer() != null && mPlayer.getMediaPlayer().getDuration() > 0) {
            // Multiplying before dividing keeps precision: position 120000 of a 600000 duration
            // with pbMax 100 gives 20.
            oldProgress = (int) (mPlayer.getMediaPlayer().getCurrentPosition() * scl.pbMax / mPlayer.getMediaPlayer().getDuration());
        } else {
            oldProgress = newProgress;
        }
        oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        brightness = mLayoutParams.screenBrightness;
        // -1 is WindowManager's no-override value, meaning the window follows the system
        // brightness.
        if (brightness == -1) {
            //没有设置过亮度，默认系统亮度
            brightness = mBrightnessHelper.getBrightness() / 255f;
        }

    }

    @Override
    public void onEndFF_REW(MotionEvent e) {
        // Clears the drag-seek flag that onFF_REWGesture set.
        isDragSeeking = false;
        if (mPlayer != null && mPlayer.getMediaPlayer() != null) {
            // Maps the 0..pbMax target back to a media position: 55 of 100 on a 600000 duration
            // seeks to 330000.
            mPlayer.seekTo((int) (newProgress * mPlayer.getMediaPlayer().getDuration() / scl.pbMax));
        }

    }

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        //音量修改
        LogUtils.d(TAG, "onVolumeGesture: oldVolume " + oldVolume);
        // Pixels of vertical drag per volume step, at least 1: a 1500 px layout with 15 steps
        // gives 100.
        int value = Math.max(1, ly_VG.getHeight() / maxVolume);
        // An upward drag counts as positive because Y grows downward. Dragging 250 px up from
        // volume 5 gives 7 after truncation.
        int newVolume = (int) ((e1.getY() - e2.getY()) / value + oldVolume);
        if (newVolume < 0) {
            newVolume = 0;
        } else if (newVolume > maxVolume) {
            newVolume = maxVolume;
        }
        // FLAG_SHOW_UI also shows the system volume panel.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_SHOW_UI);
        LogUtils.d(TAG, "onVolumeGesture: value" + value);
        LogUtils.d(TAG, "onVolumeGesture: newVolume " + newVolume);

        // Rescales the volume to the indicator's range: volume 7 of 15 with pbMax 100 gives 46.
        // That is under half, so the lower-volume icon is picked.
        int pbValue = (int) ((newVolume / Float.valueOf(maxVolume)) * scl.pbMax);
        if (pbValue >= scl.pbMax / 2) {
            scl.setImageResource(R.drawable.ic_video_volume_higher_w);
        } else if (pbValue > 0) {
            scl.setImageResource(R.drawable.ic_video_volume_lower_w);
        } else {
            scl.setImageResource(R.drawable.ic_video_volume_off_w);
        }
        scl.setProgress(pbValue);
        scl.show();
    }

    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        LogUtils.d(TAG, "onBrightnessGesture: old" + brightness);
        // A full-height drag changes brightness by 1.0: dragging 300 px up on a 1000 px layout
        // from 0.4 gives 0.7.
        float bright = brightness + ((e1.getY() - e2.getY()) / ly_VG.getHeight());

        LogUtils.d(TAG, "onBrightnessGesture: new" + bright);
        if (bright < 0) {
            bright = 0f;
        } else if (bright > 1) {
            bright = 1f;
        }

        mLayoutParams.screenBrightness = bright;
        // Writing the attributes back is what applies the new brightness to the window.
        mWindow.setAttributes(mLayoutParams);
        scl.setProgress((int) (bright * scl.pbMax));
        scl.setImageResource(R.drawable.ic_video_brightness_w);
        scl.show();
    }

    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mPlayer == null || mPlayer.getMediaPlayer() == null) {
            return;
        }
        // Marks a seek drag as in progress until onEndFF_REW clears the flag.
        isDragSeeking = true;
        // Showing the controls also restarts their auto-hide timer.
        showControl();
        float value = e2.getX() - e1.getX();
        LogUtils.d(TAG, "onFF_REWGesture: offset " + value);
        LogUtils.d(TAG, "onFF_REWGesture: ly_VG.getWidth()" + ly_VG.getWidth());
        LogUtils.d(TAG, "onFF_REWGesture: oldProgress" + oldProgress);
        if (value > 0) {
            //快进
            scl.setImageResource(R.drawable.ic_video_ff);
            // A full-width drag spans the whole 0..pbMax range. Dragging 500 px right on a 2000 px
            // layout from 30 with pbMax 100 gives 55, capped at pbMax.
            newProgress = (int) (oldProgress + (value / ly_VG.getWidth() * scl.pbMax));
            if (newProgress > scl.pbMax) {
                newProgress = scl.pbMax;
            }
        } else {
            //快退
            scl.setImageResource(R.drawable.ic_video_fr);
            // value is zero or negative here, so progress drops and is floored at 0.
            newProgress = (int) (oldProgress + (value / ly_VG.getWidth() * scl.pbMax));
            if (newProgress < 0) {
                newProgress = 0;
            }
        }
        LogUtils.d(TAG, "onFF_REWGesture: newProgress" + newProgress);
        scl.setProgress(newProgress);
        scl.show();

        LogUtils.d(TAG, "onEndFF_REW: seekto" + newProgress * mPlayer.getMediaPlayer().getDuration() / scl.pbMax);
        // The texts and seek bar only preview the target; the player itself seeks in onEndFF_REW.
        updateTextViewWithTimeFormat(tv_current, (int) (newProgress * mPlayer.getMediaPlayer().getDuration() / scl.pbMax));
        updateTextViewWithTimeFormat(tv_duration, (int) mPlayer.getMediaPlayer().getDuration());
        seekbar.setMax((int) mPlayer.getMediaPlayer().getDuration());
        seekbar.setProgress((int) (newProgress * mPlayer.getMediaPlayer().getDuration() / scl.pbMax));
    }
}
