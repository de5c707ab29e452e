/*
 * Binds the OK button of a ViewListDialog to its mTvOk field and routes the button's clicks to
 * onOk. On unbind it nulls the field and removes the click listener.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbemex.R;

public class ViewListDialog_ViewBinding implements Unbinder {
  private ViewListDialog target;

  private View mTvOkView;

  public ViewListDialog_ViewBinding(ViewListDialog target) {
    // A dialog is not a view, so its window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ViewListDialog_ViewBinding(final ViewListDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onOk'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    mTvOkView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViewListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOk = null;

    // The button is kept in mTvOkView so that its listener can be removed here.
    mTvOkView.setOnClickListener(null);
    mTvOkView = null;
  }
}
