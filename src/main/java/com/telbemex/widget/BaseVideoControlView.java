/*
 * Base class for video player overlays: subclasses supply the play button, three tip views and
 * showControl/hideControl, and this class adds shared behaviour on top of them. Gestures arrive
 * through VideoGestureListener. A single tap toggles the overlay according to mIsControlViewShow,
 * and a double tap toggles pause and play on the player given to bindPlay. Each tip helper checks
 * its view for null first, so a subclass can return null for tips it lacks. bindPlay must be
 * called before setPlayStatus, and until then a double tap does nothing.
 */
package com.telbemex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.telbemex.R;
import com.telbemex.widget.video.VideoGestureRelativeLayout;
import com.telbemex.widget.video.media.IjkVideoView;

public abstract class BaseVideoControlView extends FrameLayout implements VideoGestureRelativeLayout.VideoGestureListener {
    /**
     * Assigned only through bindPlay and null until then.
     */
    protected IjkVideoView mPlayer;
    /**
     * 控制显示时长
     */
    protected int mControlShowDelayTime = 5 * 1000;

    /**
     * 是否显示控制视图
     */
    protected boolean mIsControlViewShow = true;
    /**
     * 快进滑动标识
     */
    protected boolean isDragSeeking = false;

    public BaseVideoControlView(@NonNull Context context) {
        super(context);
    }

    public BaseVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This class never changes the flag, so it stays false unless a subclass updates it.
     */
    public boolean isDragSeeking() {
        return isDragSeeking;
    }

    public void bindPlay(IjkVideoView player) {
        this.mPlayer = player;
    }

    public abstract ImageView getPlayView();

    public abstract VideoTipView getVideoTipView();

    public abstract VideoPositiveTipView getVideoPositiveTipView();

    public abstract VideoTrailerTipView getVideoTrailerTipView();

    /**
     * Logs the tip text, then shows it; does nothing when the subclass has no tip view.
     */
    public void showTip(String tip) {
        if (getVideoTipView() != null) {
            LogUtils.e("video", "showTip" + tip);
            getVideoTipView().show(tip);
        }
    }

    public void hideTip() {
        if (getVideoTipView() != null) {
            getVideoTipView().hide();
        }
    }

    public void showPositiveTip() {
        if (getVideoPositiveTipView() != null) {
            getVideoPositiveTipView().showTip();
        }
    }

    public void hidePositiveTip() {
        if (getVideoPositiveTipView() != null) {
            getVideoPositiveTipView().hideTip();
        }
    }

    public void showTrailerTip() {
        if (getVideoTrailerTipView() != null) {
            getVideoTrailerTipView().showTip();
        }
    }

    /**
     * 预览试探时间提示 点击事件
     *
     * @param onTrailerTipClick
     */
    public void setOnTrailerTipClick(View.OnClickListener onTrailerTipClick) {
        if (getVideoTrailerTipView() != null) {
            getVideoTrailerTipView().setOnTipClickListener(onTrailerTipClick);
        }
    }

    /**
     * 正片提示 点击事件
     *
     * @param onPositiveTipClick
     */
    public void setOnPositiveTipClick(View.OnClickListener onPositiveTipClick) {
        if (getVideoPositiveTipView() != null) {
            getVideoPositiveTipView().setOnPosClickListener(onPositiveTipClick);
        }
    }


    /**
     * Shows the pause icon while the player is playing and the play icon otherwise; mPlayer is
     * read without a null check, so bindPlay has to come first.
     */
    public void setPlayStatus() {
        if (getPlayView() != null) {
            if (mPlayer.isPlaying()) {
                getPlayView().setImageResource(R.mipmap.video_pause);
            } else {
                getPlayView().setImageResource(R.mipmap.video_play);
            }
        }
    }

    public void hideTrailerTip() {
        if (getVideoTrailerTipView() != null) {
            LogUtils.e("video", "hideTip");
            getVideoTrailerTipView().hideTip();
        }
    }

    /**
     * These gesture callbacks are empty defaults, and subclasses override only the ones they
     * handle.
     */
    @Override
    public void onDown(MotionEvent e) {
    }

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

    }

    /**
     * Depends on subclasses keeping mIsControlViewShow in step inside showControl and hideControl;
     * otherwise every tap takes the same branch.
     */
    @Override
    public void onSingleTapGesture(MotionEvent e) {
        if (mIsControlViewShow) {
            hideControl();
        } else {
            showControl();
        }
    }

    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    /**
     * Pauses a playing player or starts a paused one, then sets the icon to the action now
     * available, matching setPlayStatus.
     */
    @Override
    public void onDoubleTapGesture(MotionEvent e) {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                getPlayView().setImageResource(R.mipmap.video_play);
            } else {
                mPlayer.start();
                getPlayView().setImageResource(R.mipmap.video_pause);
            }
        }
    }

    @Override
    public void onEndFF_REW(MotionEvent e) {

    }

    public abstract void showControl();

    public abstract void hideControl();

    /**
     * Empty hook that subclasses may override to show a message.
     */
    protected void makeToast(String message) {
    }

    /**
     * Takes milliseconds, truncates to whole seconds and adds the hour field only when it is
     * nonzero; for example 3725000 gives 3725 s, hh 1, mm 2, ss 5 and "01:02:05", while 125000
     * gives "02:05".
     */
    public void updateTextViewWithTimeFormat(TextView view, int second) {
        second = second / 1000;
        int hh = second / 3600;
        int mm = second % 3600 / 60;
        int ss = second % 60;
        String strTemp;
        if (0 != hh) {
            strTemp = String.format("%02d:%02d:%02d", hh, mm, ss);
        } else {
            strTemp = String.format("%02d:%02d", mm, ss);
        }
        view.setText(strTemp);
    }
}
