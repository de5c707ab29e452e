/*
 * Shows an error image, a message and a retry control. showNetError and showServerError each swap
 * the image and text before making the view visible, and hide takes it out of layout. The children
 * exist only after onFinishInflate has inflated and bound them, so every other method depends on
 * that call.
 */
package com.telbemex.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbemex.R;

/**
 * @功能简介: 错误布局
 */
public class ErrorView extends FrameLayout {
  @BindView(R.id.iv_error) ImageView mIvError;
  @BindView(R.id.tv_error) TextView mTvError;
  @BindView(R.id.tv_retry) TextView mTvRetry;

  public ErrorView(Context context) {
    super(context);
    // A view built in code gets no onFinishInflate call from the framework, so the constructor
    // calls it to inflate the children.
    onFinishInflate();
  }

  public ErrorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    LayoutInflater.from(getContext()).inflate(R.layout.view_error, this, true);
    ButterKnife.bind(this);
  }

  public void showNetError() {
    mIvError.setImageResource(R.mipmap.ic_base_no_network);
    mTvError.setText("网络遇到问题了，请检查网络后刷新页面");
    setVisibility(VISIBLE);
  }

  public void showServerError() {
    mIvError.setImageResource(R.mipmap.ic_base_error);
    mTvError.setText("服务器开小差啦，请稍后刷新页面");
    setVisibility(VISIBLE);
  }

  public void hide(){
    setVisibility(GONE);
  }

  /**
   * Only the retry text takes clicks, and a later call replaces the earlier listener.
   */
  public void setOnRetryClickListener(View.OnClickListener onClickListener){
    mTvRetry.setOnClickListener(onClickListener);
  }
}
