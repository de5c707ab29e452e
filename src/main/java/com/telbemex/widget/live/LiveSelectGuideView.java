/*
 * A guide overlay that inflates its layout into itself and hides when its read button is tapped,
 * then notifies an optional callback. The code-only constructor calls onFinishInflate itself,
 * because that callback only fires for views inflated from XML. In both paths the layout is
 * inflated and ButterKnife binds the click.
 */
package com.telbemex.widget.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbemex.R;

public class LiveSelectGuideView extends FrameLayout {


    public LiveSelectGuideView(Context context) {
        super(context);
        onFinishInflate();
    }

    public LiveSelectGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_select_guide, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_guide_read)
    public void onClickRead(View v) {
        // The view is hidden before the callback runs, and the callback is optional.
        setVisibility(GONE);
        if (onHideCallBack != null)
            onHideCallBack.onHide();
    }

    private OnHideCallBack onHideCallBack;

    public void setHideCallBack(OnHideCallBack onHideCallBack) {
        this.onHideCallBack = onHideCallBack;
    }

    public interface OnHideCallBack {
        void onHide();
    }
}
