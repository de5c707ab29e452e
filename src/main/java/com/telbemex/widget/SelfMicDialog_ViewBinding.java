/*
 * Binds the three SelfMicDialog buttons to their handler methods and releases them on unbind. The
 * one-argument constructor searches the dialog window's decor view. The two-argument form looks up
 * each required view, keeps it in a field, and installs a DebouncingOnClickListener that calls the
 * matching handler. unbind clears the target and every listener, and may run only once.
 */
package com.telbemex.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbemex.R;

public class SelfMicDialog_ViewBinding implements Unbinder {
  private SelfMicDialog target;

  private View view7f0904c9;

  private View view7f0904e2;

  private View view7f090548;

  public SelfMicDialog_ViewBinding(SelfMicDialog target) {
    // The dialog's content must already be set, since the buttons are looked up in its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelfMicDialog_ViewBinding(final SelfMicDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the handler in that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view7f0904c9 = view;
    // The debouncing listener drops repeated clicks that arrive together, so a double tap calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_mic, "method 'onDownMic'");
    view7f0904e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownMic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_info, "method 'onInfo'");
    view7f090548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the reference its anonymous class holds to the dialog, and
    // nulling the fields releases the views.
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
    view7f090548.setOnClickListener(null);
    view7f090548 = null;
  }
}
