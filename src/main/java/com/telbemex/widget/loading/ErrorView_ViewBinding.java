/*
 * Fills an ErrorView's image, message and retry fields by id lookup within a source view, and
 * nulls them on unbind.
 */
package com.telbemex.widget.loading;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbemex.R;

public class ErrorView_ViewBinding implements Unbinder {
  private ErrorView target;

  public ErrorView_ViewBinding(ErrorView target) {
    this(target, target);
  }

  public ErrorView_ViewBinding(ErrorView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or of another type, so the inflated view_error layout
    // must contain all three views.
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'",
        TextView.class);
    target.mIvError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'mIvError'",
        ImageView.class);
    target.mTvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'mTvRetry'",
        TextView.class);
  }

  @Override
  public void unbind() {
    ErrorView target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvError = null;
    target.mIvError = null;
    target.mTvRetry = null;
  }
}
