package com.telbemex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.telbemex.event.HideCreateLayoutEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The dim background behind the "create room" overlay (CreateLayout): while shown it takes every touch,
 * and a tap on it closes the overlay.
 */
public class CreateLayoutBg extends FrameLayout {

    public CreateLayoutBg(Context context) {
        super(context);
    }

    public CreateLayoutBg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            EventBus.getDefault().post(new HideCreateLayoutEvent());
        }
        return true;
    }
}
