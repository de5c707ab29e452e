/*
 * Connects a WadouChangeDialog to its views. It finds the content, OK and Cancel views under a
 * root view, stores them in the dialog's fields, and sends clicks to the dialog's onOk and
 * onCancel. unbind undoes this exactly once, clearing the fields and removing the listeners.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbemex.R;

public class WadouChangeDialog_ViewBinding implements Unbinder {
  private WadouChangeDialog target;

  private View tvOkView;
  private View tvCancelView;

  public WadouChangeDialog_ViewBinding(WadouChangeDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WadouChangeDialog_ViewBinding(final WadouChangeDialog target, View source) {
    this.target = target;

    View view;
    // Throws, quoting the given field description, if the id is absent or the view is not a
    // TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onOk'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    // Kept so unbind can still reach the view to remove its listener after the field is cleared.
    tvOkView = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one.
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
    WadouChangeDialog target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvOk = null;
    target.mTvCancel = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
