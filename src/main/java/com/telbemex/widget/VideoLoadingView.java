/*
 * Loading overlay that shows a frame-animated spinner with a status text and a speed text. It
 * inflates its own layout into itself when inflation finishes and starts hidden. The spinner's
 * AnimationDrawable runs while the view is attached or shown and stops on detach or hide. Callers
 * update the two texts through the setters and toggle the overlay with showLoading and
 * hideLoading.
 */
package com.telbemex.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbemex.R;

public class VideoLoadingView extends FrameLayout {

    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tv_loading)
    TextView mTvLoading;
    @BindView(R.id.tv_loading_speed)
    TextView mTvLoadingSpeed;
    /**
     * Context used for inflation. Every constructor stores it before onFinishInflate needs it.
     */
    Context mContext;

    public VideoLoadingView(@NonNull Context context) {
        super(context);
        mContext = context;
        // A view created in code is not inflated from XML, so onFinishInflate is called by hand
        // here to build the content.
        onFinishInflate();
    }

    public VideoLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public VideoLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Attaches the layout to this view. ButterKnife.bind must come after this, or the bound
        // ids would not be found.
        LayoutInflater.from(mContext).inflate(R.layout.view_video_loding, this, true);
        ButterKnife.bind(this);
        // Starts hidden; only showLoading makes it visible.
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        // The spinner's background must be an AnimationDrawable, or the cast throws. The animation
        // restarts on every attach.
        super.onAttachedToWindow();
        ((AnimationDrawable) mIvLoading.getBackground()).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((AnimationDrawable) mIvLoading.getBackground()).stop();
    }

    public void setLoadingSpeed(String speed) {
        mTvLoadingSpeed.setText(speed);
    }

    public void setLoadingText(String loadingText) {
        mTvLoading.setText(loadingText);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        ((AnimationDrawable) mIvLoading.getBackground()).start();
    }

    public void hideLoading() {
        setVisibility(GONE);
        ((AnimationDrawable) mIvLoading.getBackground()).stop();
    }

}
