/*
 * Wires a VideoFullControlView to the horizontal-layout views found under a source view, and
 * releases them again. The constructor looks up each required id, casts it to the field's type and
 * assigns it to the target's package-visible fields. The lock icon also gets a debounced click
 * listener that forwards to onLockClick. unbind can succeed only once: it clears the target
 * reference first, then nulls every field and removes the lock listener, so a second call throws.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbemex.R;

public class VideoFullControlView_ViewBinding implements Unbinder {
  /**
   * Bound view. unbind sets it to null, so it also serves as the already-unbound flag.
   */
  private VideoFullControlView target;

  /**
   * Keeps the lock icon so unbind can remove the click listener installed on it.
   */
  private View view7f0901e3;

  public VideoFullControlView_ViewBinding(VideoFullControlView target) {
    // Binds against the view itself, so the search covers the target's own children.
    this(target, target);
  }

  public VideoFullControlView_ViewBinding(final VideoFullControlView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the quoted string only names the
    // field in that error.
    target.mLLcotl = Utils.findRequiredView(source, R.id.ll_cotl_horizontal, "field 'mLLcotl'");
    target.mLLplayer = Utils.findRequiredView(source, R.id.ll_player_horizontal, "field 'mLLplayer'");
    target.mLLTitle = Utils.findRequiredView(source, R.id.ll_player_horizontal_title, "field 'mLLTitle'");
    target.mLLseekBar = Utils.findRequiredView(source, R.id.ll_seekbar_horizontal, "field 'mLLseekBar'");
    // The lock icon is fetched as a plain View first, so the same reference can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_video_lock, "field 'mIvVideoLock' and method 'onLockClick'");
    target.mIvVideoLock = Utils.castView(view, R.id.iv_video_lock, "field 'mIvVideoLock'", ImageView.class);
    view7f0901e3 = view;
    // The debouncing listener filters out rapid repeat taps before it calls onLockClick with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLockClick(p0);
      }
    });
    target.mVideoTipView = Utils.findRequiredViewAsType(source, R.id.video_tip_view, "field 'mVideoTipView'", VideoTipView.class);
    target.mVideoTrailerTipView = Utils.findRequiredViewAsType(source, R.id.video_trailer_tip_view, "field 'mVideoTrailerTipView'", VideoTrailerTipView.class);
    target.mVideoPositiveTipView = Utils.findRequiredViewAsType(source, R.id.video_positive_tip_view, "field 'mVideoPositiveTipView'", VideoPositiveTipView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play_horizontal, "field 'mIvPlay'", ImageView.class);
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current_horizontal, "field 'tv_current'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration_horizontal, "field 'tv_duration'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar_horizontal, "field 'seekbar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    VideoFullControlView target = this.target;
    // A second unbind call reaches this check and throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLcotl = null;
    target.mLLplayer = null;
    target.mLLTitle = null;
    target.mLLseekBar = null;
    target.mIvVideoLock = null;
    target.mVideoTipView = null;
    target.mVideoTrailerTipView = null;
    target.mVideoPositiveTipView = null;
    target.mIvPlay = null;
    target.tv_current = null;
    target.tv_duration = null;
    target.seekbar = null;

    // Detaching the listener drops the anonymous class's captured reference to target.
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
  }
}
