/*
 * Inflates view_empty into itself in onFinishInflate and binds tvEmpty there; show and hide switch
 * between VISIBLE and GONE.
 */
package com.telbemex.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.telbemex.R;

/**
 * @功能简介: 空布局
 */
public class EmptyView extends FrameLayout {
  /**
   * Null until onFinishInflate has bound it.
   */
  @BindView(R.id.tv_empty) TextView tvEmpty;

  public EmptyView(Context context) {
    super(context);
    // Built in code, no inflater calls onFinishInflate, so it is called here to inflate and bind.
    onFinishInflate();
  }

  public EmptyView(Context context, AttributeSet attrs) {
    // When built from XML, the inflater calls onFinishInflate after construction.
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    LayoutInflater.from(getContext()).inflate(R.layout.view_empty, this, true);
    ButterKnife.bind(this);
  }

  public void setEmptyText(String text) {
    // The view must already be inflated, or tvEmpty is null.
    tvEmpty.setText(text);
  }

  public void show() {
    setVisibility(VISIBLE);
  }

  public void hide() {
    setVisibility(GONE);
  }
}
