/*
 * Tip overlay with two texts and one action text inside a ConstraintLayout. It inflates its layout
 * and then starts hidden. showTip shows the two texts on a rounded background, and 5000 ms later
 * collapses to just the action text with a fixed label and no background. hideTip only hides the
 * whole view.
 */
package com.telbemex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbemex.R;

public class VideoPositiveTipView extends FrameLayout {

    @BindView(R.id.tv_video_positive_tip)
    TextView tv;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text)
    TextView tv_text;

    @BindView(R.id.rl)
    ConstraintLayout rl;

    public VideoPositiveTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPositiveTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoPositiveTipView(@NonNull Context context) {
        super(context);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_positive_tip, this, true);
        ButterKnife.bind(this);
        // Stays hidden until showTip is called.
        setVisibility(GONE);
    }

    public void showTip() {
        setVisibility(VISIBLE);
        tv_text.setVisibility(VISIBLE);
        tv_text2.setVisibility(VISIBLE);
        rl.setBackgroundResource(R.drawable.bg_round5_black);
        tv.setVisibility(GONE);
        // Each call posts its own collapse 5000 ms later, which hides both texts and leaves only
        // tv.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_text2.setVisibility(GONE);
                tv_text.setVisibility(GONE);
                rl.setBackground(null);
                tv.setVisibility(VISIBLE);
                tv.setText("购买正片");
            }
        }, 5000);
    }

    public void hideTip() {
        setVisibility(GONE);
    }

    public void setOnPosClickListener(View.OnClickListener onClickListener) {
        // Only texts visible at call time get the listener, so the result depends on whether the
        // collapse has already run. tv always receives it.
        if (tv_text.getVisibility() == VISIBLE)
            tv_text.setOnClickListener(onClickListener);
        if (tv_text2.getVisibility() == VISIBLE)
            tv_text2.setOnClickListener(onClickListener);
        tv.setOnClickListener(onClickListener);
    }
}
