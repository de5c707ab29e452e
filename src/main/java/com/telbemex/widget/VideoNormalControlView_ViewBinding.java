/*
 * Binds a VideoNormalControlView's package-visible fields to the views with matching ids under a
 * source view, and clears them again. Each lookup throws if the id is missing or has the wrong
 * type, so the layout must contain all seven views. No listeners are attached, so unbind only
 * nulls the fields. It clears target first and throws on a second call.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbemex.R;

public class VideoNormalControlView_ViewBinding implements Unbinder {
  private VideoNormalControlView target;

  public VideoNormalControlView_ViewBinding(VideoNormalControlView target) {
    // Uses the view itself as the search root.
    this(target, target);
  }

  public VideoNormalControlView_ViewBinding(VideoNormalControlView target, View source) {
    this.target = target;

    target.mVideoTipView = Utils.findRequiredViewAsType(source, R.id.video_tip_view, "field 'mVideoTipView'", VideoTipView.class);
    target.mVideoTrailerTipView = Utils.findRequiredViewAsType(source, R.id.video_trailer_tip_view, "field 'mVideoTrailerTipView'", VideoTrailerTipView.class);
    target.mVideoPositiveTipView = Utils.findRequiredViewAsType(source, R.id.video_positive_tip_view, "field 'mVideoPositiveTipView'", VideoPositiveTipView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    VideoNormalControlView target = this.target;
    // target doubles as the bound flag, so only one unbind per binding succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoTipView = null;
    target.mVideoTrailerTipView = null;
    target.mVideoPositiveTipView = null;
    target.mIvPlay = null;
    target.tv_current = null;
    target.tv_duration = null;
    target.seekbar = null;
  }
}
