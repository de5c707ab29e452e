/*
 * Connects AgreementDialog's three annotated fields to views in the dialog window and routes taps
 * on tv_ender and tv_cancel to onOk and onCancel. The single-argument constructor searches the
 * window's decor view, so the dialog's content view must already be set. unbind reverses all of
 * this and can succeed only once.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbemex.R;

public class AgreementDialog_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, which treats null as the already-unbound marker.
   */
  private AgreementDialog target;

  /**
   * Kept only so unbind can detach the click listener later.
   */
  private View enderView;

  private View cancelView;

  @UiThread
  public AgreementDialog_ViewBinding(AgreementDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    // Throws if the view is absent or is not an AutoLinkStyleTextView; the quoted text names the
    // field in that error.
    target.tv_auto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tv_auto'",
        AutoLinkStyleTextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_ender, "field 'tv_ender' and method 'onOk'");
    target.tv_ender = Utils.castView(view, R.id.tv_ender, "field 'tv_ender'", TextView.class);
    enderView = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // fast double tap calls onOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onCancel'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementDialog target = this.target;
    // A second call throws here instead of failing on the listener references that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_auto = null;
    target.tv_ender = null;
    target.tv_cancel = null;

    // Detaching the listeners stops the views from calling into the dialog after unbinding.
    enderView.setOnClickListener(null);
    enderView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
