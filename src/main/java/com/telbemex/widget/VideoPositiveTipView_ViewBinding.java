/*
 * Fills four fields of a VideoPositiveTipView, three TextViews and a ConstraintLayout, by id under
 * the given root. unbind nulls them, and a second unbind throws.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbemex.R;

public class VideoPositiveTipView_ViewBinding implements Unbinder {
  private VideoPositiveTipView target;

  public VideoPositiveTipView_ViewBinding(VideoPositiveTipView target) {
    // The tip view is its own root for the lookups.
    this(target, target);
  }

  public VideoPositiveTipView_ViewBinding(VideoPositiveTipView target, View source) {
    this.target = target;

    // The field tv is bound to tv_video_positive_tip, not to an id named tv.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_video_positive_tip, "field 'tv'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // Each lookup fails with an exception when the id is absent or the view is not of the
    // requested type.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VideoPositiveTipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.tv_text2 = null;
    target.tv_text = null;
    target.rl = null;
  }
}
