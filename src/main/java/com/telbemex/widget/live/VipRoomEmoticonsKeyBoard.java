/*
 * Swaps the parent keyboard's bar layout for one with mic and camera buttons, and routes their
 * clicks. A camera click posts an event asking for the opposite of isCameraOpen. The state and
 * icon change only when the caller answers with setOpenCamera, or setOpenMic for the mic.
 */
package com.telbemex.widget.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.telbemex.R;
import com.telbemex.event.OnLiveOpenSelfCameraEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The viewing room's input bar: the chat keyboard plus the room member's own mic and camera buttons,
 * which ask for the opposite of their current state (OnLiveOpenSelfMicEvent, OnLiveOpenSelfCameraEvent).
 */
public class VipRoomEmoticonsKeyBoard extends ChatEmoticonsKeyBoard {

    protected ImageView mBtnMic;
    protected ImageView mBtnCamera;
    protected boolean isCameraOpen = false;

    public interface OnEmojiSendListener extends ChatEmoticonsKeyBoard.OnEmojiSendListener {
    }

    public VipRoomEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateKeyboardBar() {
        // The layout must contain btn_mic and btn_camera, or initView fails on a null view.
        mInflater.inflate(R.layout.view_vip_room_emoticon_keyboard, this);
    }

    @Override
    protected void initView() {
        // The parent's views are set up before the two buttons are looked up.
        super.initView();
        mBtnMic = (ImageView) findViewById(R.id.btn_mic);
        mBtnCamera = (ImageView) findViewById(R.id.btn_camera);
        mBtnMic.setOnClickListener(this);
        mBtnCamera.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_camera) {
            EventBus.getDefault().post(new OnLiveOpenSelfCameraEvent(!isCameraOpen));
        } else {
            // Mic clicks, and every other click, go to the parent's handler.
            super.onClick(v);
        }
    }

    public void setCameraBtnVisible(boolean visible) {
        // GONE also frees the button's space in the bar.
        mBtnCamera.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOpenMic(boolean isOpen) {
        isMicOpen = isOpen;
        mBtnMic.setImageResource(isOpen ? R.mipmap.ic_video_full_mic_open : R.mipmap.ic_video_full_mic_close);
    }

    public void setOpenCamera(boolean isOpen) {
        isCameraOpen = isOpen;
        mBtnCamera.setImageResource(isOpen ? R.mipmap.ic_self_camera_open_full : R.mipmap.ic_self_camera_close_full);
    }
}
