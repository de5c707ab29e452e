/*
 * Wires the guide's read button to onClickRead through a debouncing click listener and undoes that
 * wiring on unbind. The one-argument constructor uses the target view itself as the root for the
 * lookup.
 */
package com.telbemex.widget.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbemex.R;

public class LiveSelectGuideView_ViewBinding implements Unbinder {
  private LiveSelectGuideView target;

  private View view7f090221;

  public LiveSelectGuideView_ViewBinding(LiveSelectGuideView target) {
    this(target, target);
  }

  public LiveSelectGuideView_ViewBinding(final LiveSelectGuideView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_guide_read, "method 'onClickRead'");
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRead(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090221.setOnClickListener(null);
    view7f090221 = null;
  }
}
