/*
 * An abstract overlay for a live video player that turns gestures from VideoGestureRelativeLayout
 * into player and control actions. A single tap shows or hides the controls, and a double tap
 * pauses or resumes the IjkVideoView given to bindPlay and swaps the play icon. Subclasses supply
 * the play icon, the tip view and the show and hide behaviour. Every player path checks mPlayer
 * for null, so gestures before bindPlay only touch the controls. Room role and mic and camera
 * flags are stored here for subclasses to read.
 */
package com.telbemex.widget.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.telbemex.R;
import com.telbemex.bean.ViewingRoomInfoBean;
import com.telbemex.widget.VideoTipView;
import com.telbemex.widget.video.VideoGestureRelativeLayout;
import com.telbemex.widget.video.media.IjkVideoView;

public abstract class BaseLiveVideoControlView extends FrameLayout implements VideoGestureRelativeLayout.VideoGestureListener {
    protected int mControlShowDelayTime = 5000;
    /**
     * onSingleTapGesture reads this flag to choose between hiding and showing. This class never
     * changes it after it starts as true, so showControl and hideControl must update it; otherwise
     * every single tap calls hideControl.
     */
    protected boolean mIsControlViewShow = true;
    /**
     * Set only through showNoSelectControlView and hideNoSelectControlView below.
     */
    protected boolean isNoSelect = true;
    protected boolean isOwner = false;
    protected boolean isMicOpen = false;
    protected boolean isCameraOpen = false;
    //是否手动
    protected boolean isDragSeeking = false;

    protected boolean isComplete = false;


    public BaseLiveVideoControlView(Context context) {
        super(context);
    }

    public BaseLiveVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLiveVideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected IjkVideoView mPlayer;

    public void bindPlay(IjkVideoView player) {
        this.mPlayer = player;

    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setMicOpen(boolean micOpen) {
        isMicOpen = micOpen;
    }

    public void setCameraOpen(boolean cameraOpen) {
        isCameraOpen = cameraOpen;
    }

    public boolean isDragSeeking() {
        return isDragSeeking;
    }

    abstract void setUserNum(int userNum);

    abstract void setRoomInfo(ViewingRoomInfoBean roomInfo);

    public abstract void setTitle(String title);

    public abstract ImageView getPlayView();


    public abstract void showControl();

    public abstract void hideControl();

    public abstract void showComplete();

    public abstract void hideComplete();

    /**
     * Does nothing when the subclass supplies no tip view; otherwise it logs the message and shows
     * it.
     */
    public void showTip(String msg) {
        if (getVideoTipView() != null) {
            LogUtils.e("video", "showTip" + msg);
            getVideoTipView().show(msg);
        }
    }

    public void hideTip() {
        if (getVideoTipView() != null)
            getVideoTipView().hide();
    }

    public abstract VideoTipView getVideoTipView();

    protected void makeToast(String mes) {
    }

    public void showNoSelectControlView() {
        isNoSelect = true;

    }

    public void hideNoSelectControlView() {
        isNoSelect = false;
    }


    /**
     * Makes the play icon match the player: a pause icon while playing, a play icon otherwise. It
     * does nothing if either the icon view or the player is missing.
     */
    public void setPlayStatus() {
        if (getPlayView() != null && mPlayer != null) {
            if (mPlayer.isPlaying()) {
                getPlayView().setImageResource(R.mipmap.video_pause);
            } else {
                getPlayView().setImageResource(R.mipmap.video_play);
            }
        }
    }

    @Override
    public void onSingleTapGesture(MotionEvent e) {
        if (mIsControlViewShow) {
            hideControl();
        } else {
            showControl();
        }
    }

    /**
     * Toggles playback and sets the icon to the action now available. It ends by showing the
     * controls even when no player is bound.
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
        showControl();
    }

    @Override
    public void onDown(MotionEvent e) {

    }

    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

    }

    @Override
    public void onEndFF_REW(MotionEvent e) {
    }

    /**
     * 亮度调节
     */
    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    /***
     * 声音调节
     */
    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }


    /**
     * Despite its name, the parameter is in milliseconds and is cut down to whole seconds. For
     * example, 3725000 gives 3725 s, which is 1 h, 2 min and 5 s, shown as "01:02:05". 65000 gives
     * "01:05", because the hour field is left out when it is zero.
     */
    public void updateTextViewWithTimeFormat(TextView view, int second) {
        int cs = second / 1000;//秒
        int hour = cs / 3600;
        int minute = (cs % 3600) / 60;
        int second1 = cs % 60;
        String time;
        if (hour != 0) {
            time = String.format("%02d:%02d:%02d", hour, minute, second1);
        } else {
            time = String.format("%02d:%02d", minute, second1);
        }
        view.setText(time);
    }

}
