/*
 * Binds the retry text view of a PlayErrorView by id and clears it on unbind.
 */
package com.telbemex.widget.loading;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbemex.R;

public class PlayErrorView_ViewBinding implements Unbinder {
  private PlayErrorView target;

  public PlayErrorView_ViewBinding(PlayErrorView target) {
    this(target, target);
  }

  public PlayErrorView_ViewBinding(PlayErrorView target, View source) {
    this.target = target;

    // Throws if tv_retry is missing from the source view or is not a TextView.
    target.mTvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'mTvRetry'",
        TextView.class);
  }

  @Override
  public void unbind() {
    PlayErrorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail with IllegalStateException.
    this.target = null;

    target.mTvRetry = null;
  }
}
