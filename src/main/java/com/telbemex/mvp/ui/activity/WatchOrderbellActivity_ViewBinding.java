/*
 * Fills mRvBell, mSmartRefreshLayout, mTvSelectTime and mEasyLoadingLayout of
 * WatchOrderbellActivity from its layout, and sends debounced clicks on tv_select_time to
 * selectTime. Every lookup is required and fails with an exception naming the field if the view is
 * missing. The fields must be set before initView uses them, and unbind undoes both the fields and
 * the listener.
 */
package com.telbemex.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbemex.R;
import com.telbemex.widget.loading.EasyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WatchOrderbellActivity_ViewBinding implements Unbinder {
  private WatchOrderbellActivity target;

  private View view2131297607;

  public WatchOrderbellActivity_ViewBinding(WatchOrderbellActivity target) {
    // With no explicit root, lookups start at the window's decor view, which holds the whole
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public WatchOrderbellActivity_ViewBinding(final WatchOrderbellActivity target, View source) {
    this.target = target;

    View view;
    target.mRvBell = Utils.findRequiredViewAsType(source, R.id.rv_bell, "field 'mRvBell'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'mTvSelectTime' and method 'selectTime'");
    target.mTvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'mTvSelectTime'", TextView.class);
    // Remembered so that unbind can remove the listener from exactly this view.
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime(p0);
      }
    });
    target.mEasyLoadingLayout = Utils.findRequiredViewAsType(source, R.id.easyLoadingLayout, "field 'mEasyLoadingLayout'", EasyLoadingLayout.class);
  }

  @Override
  public void unbind() {
    WatchOrderbellActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBell = null;
    target.mSmartRefreshLayout = null;
    target.mTvSelectTime = null;
    target.mEasyLoadingLayout = null;

    view2131297607.setOnClickListener(null);
    view2131297607 = null;
  }
}
