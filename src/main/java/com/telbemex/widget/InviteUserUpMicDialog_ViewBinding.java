/*
 * Connects an InviteUserUpMicDialog to its layout. Both text views are looked up as required
 * views, cast to TextView, stored in the dialog and given listeners that call onContent and
 * onCancel. unbind reverses this once, and a second call throws IllegalStateException.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbemex.R;

public class InviteUserUpMicDialog_ViewBinding implements Unbinder {
  private InviteUserUpMicDialog target;

  private View contentView;

  private View cancelView;

  public InviteUserUpMicDialog_ViewBinding(InviteUserUpMicDialog target) {
    // The decor view holds these views only after setContentView has run, which is why the
    // dialog's constructor sets the content before binding.
    this(target, target.getWindow().getDecorView());
  }

  public InviteUserUpMicDialog_ViewBinding(final InviteUserUpMicDialog target, View source) {
    this.target = target;

    // The untyped lookup followed by castView keeps the plain View, which is then saved in
    // contentView for listener removal.
    View view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onContent'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContent(p0);
      }
    });
    // The local is reused, and contentView still holds the first view.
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
  public void unbind() {
    InviteUserUpMicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvCancel = null;

    // The listeners are removed through the saved views, because the dialog's fields were already
    // nulled above.
    contentView.setOnClickListener(null);
    contentView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
