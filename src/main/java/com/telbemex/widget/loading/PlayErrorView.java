/*
 * Failure overlay with just a retry control. It inflates and binds its layout in onFinishInflate,
 * and callers attach a retry listener and switch it between visible and gone.
 */
package com.telbemex.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbemex.R;

/**
 * @功能简介: 视频加载失败布局
 */
public class PlayErrorView extends FrameLayout {
  @BindView(R.id.tv_retry) TextView mTvRetry;

  public PlayErrorView(Context context) {
    super(context);
    // A view built in code needs this explicit call to inflate and bind its layout.
    onFinishInflate();
  }

  public PlayErrorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    LayoutInflater.from(getContext()).inflate(R.layout.view_play_error, this, true);
    ButterKnife.bind(this);
  }

  public void showError() {
    setVisibility(VISIBLE);
  }

  /**
   * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
   */
  public void hide(){
    setVisibility(GONE);
  }

  public void setOnRetryClickListener(View.OnClickListener onClickListener){
    mTvRetry.setOnClickListener(onClickListener);
  }
}
