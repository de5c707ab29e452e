/*
 * Connects OwnerMicDialog's views to its field and click methods. It looks up four views by id in
 * a root view, stores tv_ban_mic into tvBan, and gives each view a click listener that calls the
 * matching dialog method. unbind reverses this by dropping tvBan and every listener, and it may be
 * called only once.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbemex.R;

public class OwnerMicDialog_ViewBinding implements Unbinder {
  private OwnerMicDialog target;

  private View viewBan;

  private View viewCancel;

  private View viewDownMic;

  private View viewInfo;

  public OwnerMicDialog_ViewBinding(OwnerMicDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OwnerMicDialog_ViewBinding(final OwnerMicDialog target, View source) {
    this.target = target;

    View view;
    // The description string only names what is being bound, for ButterKnife's error if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_ban_mic, "field 'tvBan' and method 'onBan'");
    target.tvBan = Utils.castView(view, R.id.tv_ban_mic, "field 'tvBan'", TextView.class);
    viewBan = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a fast double tap reaches onBan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_mic, "method 'onDownMic'");
    viewDownMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownMic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onInfo'");
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OwnerMicDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBan = null;

    viewBan.setOnClickListener(null);
    viewBan = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDownMic.setOnClickListener(null);
    viewDownMic = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
  }
}
