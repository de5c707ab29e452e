/*
 * Connects ExchangeRecordActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the month text through a debouncing listener to selectTime. Each lookup is a
 * required one, so the matching layout must contain every bound id. unbind reverses the wiring: it
 * nulls the fields, detaches the click listener and drops the target, so a binding can be cleared
 * only once.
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

public class ExchangeRecordActivity_ViewBinding implements Unbinder {
  private ExchangeRecordActivity target;

  private View selectTimeView;

  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeRecordActivity_ViewBinding(final ExchangeRecordActivity target, View source) {
    this.target = target;

    target.mRvBell = Utils.findRequiredViewAsType(source, R.id.rv_bell, "field 'mRvBell'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // A single lookup serves both the mTvSelectTime field and the selectTime click binding, and
    // the view is kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'mTvSelectTime' and method 'selectTime'");
    target.mTvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'mTvSelectTime'", TextView.class);
    selectTimeView = view;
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
    ExchangeRecordActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBell = null;
    target.mSmartRefreshLayout = null;
    target.mTvSelectTime = null;
    target.mEasyLoadingLayout = null;

    // Detaches the click listener so the retained view no longer calls into the activity.
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
  }
}
