/*
 * Wires a CommonOkDialog to its layout. It looks up the content and OK text views under a source
 * view, stores them in the dialog's package-visible fields and routes OK clicks to onOk. unbind
 * undoes both and may run only once per instance.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbemex.R;

public class CommonOkDialog_ViewBinding implements Unbinder {
  private CommonOkDialog target;

  private View tvOkView;

  public CommonOkDialog_ViewBinding(CommonOkDialog target) {
    // The search root is the window's decor view, so the dialog's content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CommonOkDialog_ViewBinding(final CommonOkDialog target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onOk'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    tvOkView = view;
    // The debouncing listener suppresses rapid repeat taps, so one double tap does not run onOk
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonOkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind hit the exception above.
    this.target = null;

    target.mTvContent = null;
    target.mTvOk = null;

    // Removing the listener drops the view's hold on the anonymous class, which captured the
    // dialog.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
