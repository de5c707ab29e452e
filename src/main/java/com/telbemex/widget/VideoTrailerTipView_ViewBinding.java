/*
 * Binds the trailer tip label of a VideoTrailerTipView to its mTvTip field and nulls that field on
 * unbind.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbemex.R;

public class VideoTrailerTipView_ViewBinding implements Unbinder {
  private VideoTrailerTipView target;

  public VideoTrailerTipView_ViewBinding(VideoTrailerTipView target) {
    this(target, target);
  }

  public VideoTrailerTipView_ViewBinding(VideoTrailerTipView target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view found there is not a TextView.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_video_trailer_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoTrailerTipView target = this.target;
    // Clearing twice throws, because the first unbind drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
  }
}
