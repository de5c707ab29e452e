/*
 * Builds, in code, a translucent box centred in itself that holds a 40dp icon above a 100dp bar,
 * and starts hidden. Callers set the icon and the progress, then call show, which cancels any
 * pending hide and schedules a new one.
 */
package com.telbemex.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * The box in the middle of the player that shows what a gesture changes (volume, brightness, seek): an
 * icon over a progress bar of 0..pbMax. show() puts it up and it hides itself shortly after.
 */
public class ShowChangeLayout extends RelativeLayout {

    private static final long HIDE_DELAY_MS = 1000;

    /**
     * Read only once, in the constructor, where the bar's max is set; later changes don't reach
     * the bar.
     */
    public int pbMax = 100;

    private final ImageView mImage;
    private final ProgressBar mProgressBar;
    /**
     * Kept in a field so that removeCallbacks can find the same runnable that was posted before.
     */
    private final Runnable mHide = () -> setVisibility(GONE);

    public ShowChangeLayout(Context context) {
        this(context, null);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        box.setPadding(padding, padding, padding, padding);
        // Semi-transparent black.
        box.setBackgroundColor(0x99000000);
        mImage = new ImageView(context);
        box.addView(mImage, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(pbMax);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams((int) (100 * density), (int) (4 * density));
        barParams.topMargin = padding;
        box.addView(mProgressBar, barParams);
        LayoutParams boxParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boxParams.addRule(CENTER_IN_PARENT);
        addView(box, boxParams);
        setVisibility(GONE);
    }

    public void setImageResource(int resId) {
        mImage.setImageResource(resId);
    }

    public void setProgress(int progress) {
        // Progress is on the bar's 0..pbMax scale.
        mProgressBar.setProgress(progress);
    }

    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(mHide);
        // A new show within the second restarts the delay, so the box hides one second after the
        // last call.
        postDelayed(mHide, HIDE_DELAY_MS);
    }
}
