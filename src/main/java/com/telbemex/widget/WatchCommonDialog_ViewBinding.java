/*
 * Connects a WatchCommonDialog to its layout. It finds the two content views and the two buttons
 * under a root view, writes them into the dialog's fields, and forwards button clicks to the
 * dialog's onOk and onCancel. unbind reverses all of this and can run only once.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbemex.R;

public class WatchCommonDialog_ViewBinding implements Unbinder {
  private WatchCommonDialog target;

  private View tvOkView;
  private View tvCancelView;

  public WatchCommonDialog_ViewBinding(WatchCommonDialog target) {
    // Looks views up from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WatchCommonDialog_ViewBinding(final WatchCommonDialog target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Like every required lookup, this one throws with the quoted field name if the view is
    // missing or has the wrong type.
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mTvContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onOk'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    // Held separately from the field so unbind can detach the listener.
    tvOkView = view;
    // Clicks that arrive before the main thread has handled the previous debounced click are
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onCancel'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WatchCommonDialog target = this.target;
    // Clearing target first makes any repeat call fail here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvContent2 = null;
    target.mTvOk = null;
    target.mTvCancel = null;

    // Removing the listeners stops later taps from reaching a dialog that is no longer bound.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
