/*
 * Binds the two tip labels of a VideoTipView to its mTvTip and mTvTip2 fields by view id, and
 * clears them again on unbind.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbemex.R;

public class VideoTipView_ViewBinding implements Unbinder {
  private VideoTipView target;

  public VideoTipView_ViewBinding(VideoTipView target) {
    this(target, target);
  }

  public VideoTipView_ViewBinding(VideoTipView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view found there is not a
    // TextView.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_video_tip, "field 'mTvTip'", TextView.class);
    target.mTvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_video_tip2, "field 'mTvTip2'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoTipView target = this.target;
    // A second unbind call throws, because the first one has already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mTvTip2 = null;
  }
}
