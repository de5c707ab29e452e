/*
 * Shows short tip messages in two stacked text slots, each hidden 3000 ms after it was last set.
 * show picks a slot based on which slots are visible and whether both the current and the new text
 * are switch-status messages. A switch-status message is exactly '切换中' or contains '成功切换至'. Such
 * messages replace each other in the first slot instead of stacking. hide clears both slots and
 * cancels their pending timers.
 */
package com.telbemex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbemex.R;
import com.telbemex.utils.StringUtils;

public class VideoTipView extends FrameLayout {

    int isChange;
    @BindView(R.id.tv_video_tip)
    TextView mTvTip;
    @BindView(R.id.tv_video_tip2)
    TextView mTvTip2;

    public VideoTipView(@NonNull Context context) {
        super(context);
        // A code-built instance gets no onFinishInflate call from an inflater, so it is invoked
        // here.
        onFinishInflate();
    }

    public VideoTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_tip2, this, true);
        ButterKnife.bind(this);
    }

    public void hide() {
        mTvTip.setVisibility(GONE);
        mTvTip2.setVisibility(GONE);
        // Cancelling stops an old timer from hiding a tip that is shown after this call.
        removeCallbacks(mRunnable1);
        removeCallbacks(mRunnable2);
    }

    public void show(String tip) {
        // Empty tips change nothing.
        if (StringUtils.isEmpty(tip)) return;
        if (mTvTip.getVisibility() == GONE && mTvTip2.getVisibility() == GONE) {
            // Removing before posting restarts the 3000 ms countdown, so an older timer cannot
            // hide the new text early.
            removeCallbacks(mRunnable1);
            mTvTip.setText(tip);
            mTvTip.setVisibility(VISIBLE);
            postDelayed(mRunnable1, 3000);
        } else if (mTvTip.getVisibility() == VISIBLE && mTvTip2.getVisibility() == GONE) {
            // When a switch-status message follows another one, it overwrites the first slot; any
            // other pair goes to the second slot.
            if (("切换中".equals(mTvTip.getText()) || mTvTip.getText().toString().contains("成功切换至"))
                    && ("切换中".equals(tip) || tip.contains("成功切换至"))) {
                removeCallbacks(mRunnable1);
                mTvTip.setText(tip);
                mTvTip.setVisibility(VISIBLE);
                postDelayed(mRunnable1, 3000);
            } else {
                removeCallbacks(mRunnable2);
                mTvTip2.setText(tip);
                mTvTip2.setVisibility(VISIBLE);
                postDelayed(mRunnable2, 3000);
            }
        } else if (mTvTip.getVisibility() == GONE && mTvTip2.getVisibility() == VISIBLE) {
            // Only the second slot is showing. A switch-status update moves into the first slot,
            // and the second slot is hidden with its timer cancelled. Any other tip fills the
            // empty first slot.
            if (("切换中".equals(mTvTip2.getText()) || mTvTip2.getText().toString().contains("成功切换至"))
                    && ("切换中".equals(tip) || tip.contains("成功切换至"))) {
                removeCallbacks(mRunnable1);
                mTvTip.setText(tip);
                mTvTip.setVisibility(VISIBLE);
                mTvTip2.setVisibility(GONE);
                removeCallbacks(mRunnable2);
                postDelayed(mRunnable1, 3000);
            } else {
                removeCallbacks(mRunnable1);
                mTvTip.setText(tip);
                mTvTip.setVisibility(VISIBLE);
                postDelayed(mRunnable1, 3000);
            }
        } else if (mTvTip.getVisibility() == VISIBLE && mTvTip2.getVisibility() == VISIBLE) {
            // Both slots are busy, so the second slot is overwritten unless the switch-status rule
            // applies to the first.
            if (("切换中".equals(mTvTip.getText()) || mTvTip.getText().toString().contains("成功切换至"))
                    && ("切换中".equals(tip) || tip.contains("成功切换至"))) {
                removeCallbacks(mRunnable1);
                mTvTip.setText(tip);
                mTvTip.setVisibility(VISIBLE);
                postDelayed(mRunnable1, 3000);
            } else {
                removeCallbacks(mRunnable2);
                mTvTip2.setText(tip);
                mTvTip2.setVisibility(VISIBLE);
                postDelayed(mRunnable2, 3000);
            }
        }
    }


    /**
     * Hides the first slot; show posts this runnable and hide cancels it.
     */
    public Runnable mRunnable1 = new Runnable() {
        @Override
        public void run() {
            if (mTvTip != null) {
                mTvTip.setVisibility(GONE);
            }
        }
    };
    /**
     * Hides the second slot; show posts it for second-slot tips, and hide or a move to the first
     * slot cancels it.
     */
    public Runnable mRunnable2 = new Runnable() {
        @Override
        public void run() {
            if (mTvTip2 != null) {
                mTvTip2.setVisibility(GONE);
            }

        }
    };

}
