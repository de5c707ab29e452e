/*
 * Shows a single tip label inside a frame layout that starts hidden: showTip reveals it and
 * hideTip hides it again. A click listener can be attached to the label.
 */
package com.telbemex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbemex.R;

public class VideoTrailerTipView extends FrameLayout {

    @BindView(R.id.tv_video_trailer_tip)
    TextView mTvTip;

    public VideoTrailerTipView(Context context) {
        super(context);
        // Only XML inflation triggers onFinishInflate, so a view built in code calls it here to
        // inflate the layout and bind the label.
        onFinishInflate();
    }

    public VideoTrailerTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoTrailerTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_trailer_tip, this, true);
        ButterKnife.bind(this);

        // Stays hidden until showTip is called.
        setVisibility(View.GONE);
    }

    public void showTip() {
        setVisibility(View.VISIBLE);
        mTvTip.setText("观看正片");

        // After 3000 ms the label text is set again. This is skipped if the label field has been
        // cleared by then.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTvTip != null) {
                    mTvTip.setText("观看正片");
                }
            }
        }, 3000);
    }

    public void hideTip() {
        setVisibility(View.GONE);
    }

    /**
     * Needs the label to be bound first, which happens once onFinishInflate has run.
     */
    public void setOnTipClickListener(OnClickListener listener) {
        mTvTip.setOnClickListener(listener);
    }
}
