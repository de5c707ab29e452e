/*
 * Binds a CommonTitileDialog to its layout. It finds the title, message, OK and Cancel views under
 * a source view, assigns them to the dialog's fields and attaches listeners that call onOk and
 * onCancel. unbind nulls the fields, detaches both listeners and may run only once.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class CommonTitileDialog_ViewBinding implements Unbinder {
  private CommonTitileDialog target;

  private View tvOkView;

  private View tvCancelView;

  public CommonTitileDialog_ViewBinding(CommonTitileDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonTitileDialog_ViewBinding(final CommonTitileDialog target, View source) {
    this.target = target;

    // The title id comes from the imported R class, while the remaining ids are written as
    // com.telbemex.R.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, com.telbemex.R.id.tv_content, "field 'mTvContent'", TextView.class);
    View view = Utils.findRequiredView(source, com.telbemex.R.id.tv_ok, "field 'mTvOk' and method 'onOk'");
    target.mTvOk = Utils.castView(view, com.telbemex.R.id.tv_ok, "field 'mTvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk(p0);
      }
    });
    // The local view is reused for the Cancel lookup, and tvOkView still holds the OK view for
    // unbind.
    view = Utils.findRequiredView(source, com.telbemex.R.id.tv_cancel, "field 'mTvCancel' and method 'onCancel'");
    target.mTvCancel = Utils.castView(view, com.telbemex.R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // Each listener captures the final target parameter rather than the field, so it keeps
    // reaching the dialog after this.target is nulled, until the listener is removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonTitileDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvOk = null;
    target.mTvCancel = null;

    // Both listeners are detached through the saved views, because the dialog's fields were nulled
    // just above.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
