/*
 * Connects CodeDialog's four view fields to views in the dialog window and routes taps on tv_ok
 * and tv_cancel to onOk and onCancel. The single-argument constructor searches the window's decor
 * view, so the dialog's content view must already be set. unbind reverses this and can succeed
 * only once.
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

public class CodeDialog_ViewBinding implements Unbinder {

  private CodeDialog target;

  private View okView;

  private View cancelView;

  @UiThread
  public CodeDialog_ViewBinding(CodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeDialog_ViewBinding(final CodeDialog target, View source) {
    this.target = target;

    // Uses the id from io.rong.imkit.R, matching the @BindView on mTvTitle, and throws if no such
    // TextView is in the layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, and the quoted text names both in
    // the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onOk'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    okView = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // quick double tap reaches onOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onCancel'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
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
    CodeDialog target = this.target;
    // A null target marks an instance that is already unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtContent = null;
    target.mTvOk = null;
    target.mTvCancel = null;

    // Detaching the listeners stops the views from calling into the dialog after unbinding.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
