/*
 * Feeds synthetic DOWN, MOVE and UP events through dispatchTouchEvent on a 1000 x 800 layout and
 * records each listener callback as a label in calls. Each test compares the whole list, so an
 * extra callback, such as a tap or a stray seek, fails it too.
 */
package com.telbemex.widget.video;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player's gestures: a drag keeps the meaning its start gave it, and a seek ends on lift. */
@RunWith(RobolectricTestRunner.class)
public class VideoGestureRelativeLayoutTest {

    /**
     * Filled by the listener built in layout(); JUnit makes a new test instance per test method,
     * so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void aHorizontalDragStaysASeekAndEndsOnLift() {
        VideoGestureRelativeLayout layout = layout();
        long t = SystemClock.uptimeMillis();
        touch(layout, t, MotionEvent.ACTION_DOWN, 300, 400);
        // This first move is 100 px right and only 5 px down, so the drag begins as horizontal and
        // is reported as a seek.
        touch(layout, t + 10, MotionEvent.ACTION_MOVE, 400, 405);
        // A 295 px vertical jump still reports a seek: the meaning picked at the drag's start
        // holds until the finger lifts.
        touch(layout, t + 20, MotionEvent.ACTION_MOVE, 400, 700);
        touch(layout, t + 30, MotionEvent.ACTION_UP, 400, 700);
        assertEquals(List.of("down", "seek", "seek", "endSeek"), calls);
    }

    @Test
    public void aVerticalDragIsBrightnessOnTheLeftAndVolumeOnTheRight() {
        VideoGestureRelativeLayout layout = layout();
        long t = SystemClock.uptimeMillis();
        // x = 100 is in the left half of the 1000 px width; the move is 200 px up and 2 px
        // sideways, so it counts as vertical and expects brightness.
        touch(layout, t, MotionEvent.ACTION_DOWN, 100, 400);
        touch(layout, t + 10, MotionEvent.ACTION_MOVE, 102, 200);
        touch(layout, t + 20, MotionEvent.ACTION_UP, 102, 200);
        // A separate touch 1000 ms later at x = 900, in the right half, with the same vertical
        // move expects volume instead.
        touch(layout, t + 1000, MotionEvent.ACTION_DOWN, 900, 400);
        touch(layout, t + 1010, MotionEvent.ACTION_MOVE, 902, 200);
        touch(layout, t + 1020, MotionEvent.ACTION_UP, 902, 200);
        assertEquals(List.of("down", "brightness", "down", "volume"), calls);
    }

    private VideoGestureRelativeLayout layout() {
        VideoGestureRelativeLayout layout = new VideoGestureRelativeLayout(RuntimeEnvironment.getApplication());
        // Fixed bounds of 1000 x 800 give the coordinates used here their meaning: x = 100 and x =
        // 900 fall on opposite halves.
        layout.layout(0, 0, 1000, 800);
        layout.setVideoGestureListener(new VideoGestureRelativeLayout.VideoGestureListener() {
            @Override
            public void onDown(MotionEvent e) {
                calls.add("down");
            }

            @Override
            public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                calls.add("brightness");
            }

            @Override
            public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                calls.add("volume");
            }

            @Override
            public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                calls.add("seek");
            }

            @Override
            public void onSingleTapGesture(MotionEvent e) {
                calls.add("tap");
            }

            @Override
            public void onDoubleTapGesture(MotionEvent e) {
                calls.add("doubleTap");
            }

            @Override
            public void onEndFF_REW(MotionEvent e) {
                calls.add("endSeek");
            }
        });
        return layout;
    }

    private static void touch(VideoGestureRelativeLayout layout, long downTime, int action, float x, float y) {
        // downTime doubles as the event time and metaState is 0; the event is recycled right after
        // dispatch because the test keeps no reference to it.
        MotionEvent event = MotionEvent.obtain(downTime, downTime, action, x, y, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }
}
