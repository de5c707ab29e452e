/*
 * Assigns the loading icon, loading text and speed text of a VideoLoadingView from its layout by
 * id. unbind clears the three fields again, and may run only once.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbemex.R;

public class VideoLoadingView_ViewBinding implements Unbinder {
  private VideoLoadingView target;

  public VideoLoadingView_ViewBinding(VideoLoadingView target) {
    // The view's own children are searched.
    this(target, target);
  }

  public VideoLoadingView_ViewBinding(VideoLoadingView target, View source) {
    this.target = target;

    // Throws if an id is missing or if its view has another type.
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
    target.mTvLoadingSpeed = Utils.findRequiredViewAsType(source, R.id.tv_loading_speed, "field 'mTvLoadingSpeed'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoLoadingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call fails at the check above.
    this.target = null;

    target.mIvLoading = null;
    target.mTvLoading = null;
    target.mTvLoadingSpeed = null;
  }
}
