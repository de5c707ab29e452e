/*
 * Feeds every touch to a GestureDetector whose callbacks forward to one VideoGestureListener.
 * onDown resets mScrollMode, the first onScroll of a gesture fixes it, and later scrolls go to the
 * matching callback. onTouchEvent ends the gesture on up or cancel, reporting the end of a seek.
 * With no listener set, events are still consumed but nothing is forwarded.
 */
package com.telbemex.widget.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The player's gesture area. A scroll is read once, at its start, as a seek (horizontal), a brightness
 * change (vertical, left half) or a volume change (vertical, right half), and keeps that meaning until
 * the finger lifts; taps and double taps are passed on as such.
 */
public class VideoGestureRelativeLayout extends RelativeLayout {

    private static final int NONE = 0;
    private static final int VOLUME = 1;
    private static final int BRIGHTNESS = 2;
    private static final int FF_REW = 3;

    /**
     * NONE between gestures; it is set once per scroll gesture and cleared on down, up and cancel.
     */
    private int mScrollMode = NONE;
    private VideoGestureListener mVideoGestureListener;
    private final GestureDetector mGestureDetector;

    public VideoGestureRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Each new finger-down starts with no mode chosen.
                mScrollMode = NONE;
                if (mVideoGestureListener != null) {
                    mVideoGestureListener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1 can be null when the down event was not seen; such scrolls are dropped.
                if (e1 == null || mVideoGestureListener == null) {
                    return false;
                }
                if (mScrollMode == NONE) {
                    // The mode is decided from the first step only. For example, distanceX 12 and
                    // distanceY 5 make it a seek for the rest of the gesture, even if the finger
                    // later moves vertically.
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        mScrollMode = FF_REW;
                    } else {
                        // The side is picked by where the gesture began, not by where the finger
                        // is now.
                        mScrollMode = e1.getX() < getWidth() / 2f ? BRIGHTNESS : VOLUME;
                    }
                }
                if (mScrollMode == FF_REW) {
                    // distanceX and distanceY are the previous position minus the current one, so
                    // a drag to the right gives a negative distanceX.
                    mVideoGestureListener.onFF_REWGesture(e1, e2, distanceX, distanceY);
                } else if (mScrollMode == BRIGHTNESS) {
                    mVideoGestureListener.onBrightnessGesture(e1, e2, distanceX, distanceY);
                } else {
                    mVideoGestureListener.onVolumeGesture(e1, e2, distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Called only when no second tap follows, so a double tap never also produces a
                // single tap.
                if (mVideoGestureListener != null) {
                    mVideoGestureListener.onSingleTapGesture(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mVideoGestureListener != null) {
                    mVideoGestureListener.onDoubleTapGesture(e);
                }
                return true;
            }
        });
    }

    public void setVideoGestureListener(VideoGestureListener videoGestureListener) {
        mVideoGestureListener = videoGestureListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector gets the event before the up/cancel check, so it handles the final event
        // while the mode still holds.
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Only seeks get an end callback; brightness and volume gestures end without one.
            if (mScrollMode == FF_REW && mVideoGestureListener != null) {
                mVideoGestureListener.onEndFF_REW(event);
            }
            mScrollMode = NONE;
        }
        // Always returns true, so this layout keeps receiving the whole gesture.
        return true;
    }

    public interface VideoGestureListener {

        void onDown(MotionEvent e);

        void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onSingleTapGesture(MotionEvent e);

        void onDoubleTapGesture(MotionEvent e);

        void onEndFF_REW(MotionEvent e);
    }
}
