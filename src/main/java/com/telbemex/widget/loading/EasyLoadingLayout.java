/*
 * Wraps an error view and an empty view in one frame so a screen can show an empty state, a
 * network error or a server error, and passes retry taps from the error view on to a registered
 * callback. The children are inflated and bound in onFinishInflate, so every show method needs
 * that to have run first.
 */
package com.telbemex.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbemex.R;

/**
 * @功能简介: 快捷使用error/empty布局
 */
public class EasyLoadingLayout extends FrameLayout {
  @BindView(R.id.error_view) ErrorView mErrorView;
  @BindView(R.id.empty_view) EmptyView mEmptyView;

  private OnRetryCallBack onRetryCallBack;

  public EasyLoadingLayout(Context context) {
    super(context);
    // A view built in code is not inflated from XML, so the framework never calls onFinishInflate
    // for it; calling it here inflates and binds the children.
    onFinishInflate();
  }

  public EasyLoadingLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    LayoutInflater.from(getContext()).inflate(R.layout.view_easy_loading_layout, this, true);
    ButterKnife.bind(this);

    // The listener reads onRetryCallBack on each tap, so a callback set later still gets taps;
    // while none is set, taps do nothing.
    mErrorView.setOnRetryClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        if (onRetryCallBack != null) {
          onRetryCallBack.onRetry();
        }
      }
    });
  }

  public void setEmptyText(String text){
    mEmptyView.setEmptyText(text);
  }

  public void showEmpty() {
    setVisibility(VISIBLE);

    mErrorView.hide();
    mEmptyView.show();
  }

  public void showNetError() {
    setVisibility(VISIBLE);
    mEmptyView.hide();

    mErrorView.showNetError();
  }

  public void showServerError() {
    setVisibility(VISIBLE);
    mEmptyView.hide();

    mErrorView.showServerError();
  }

  public void setOnRetryCallBack(OnRetryCallBack onRetryCallBack) {
    this.onRetryCallBack = onRetryCallBack;
  }

  public void hide(){
    setVisibility(GONE);
  }

  /**
   * 重试接口回调
   */
  public interface OnRetryCallBack {
    void onRetry();
  }
}
