/*
 * Connects WatchOrderBellActivity to four views of its layout: the bill list, the refresh layout,
 * the time label and the loading layout. The constructor looks each one up by id and passes it to
 * the activity's setter. unbind sets all four back to null and clears the target, so a second call
 * throws.
 */
package com.telbemex.kotlin.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbemex.R;
import com.telbemex.widget.loading.EasyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds WatchOrderBellActivity's views of ac_wallet_bell (the activity handles the time label's
 * click itself); unbind() undoes it and can run only once.
 */
public class WatchOrderBellActivity_ViewBinding implements Unbinder {
  private WatchOrderBellActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set before this runs.
   */
  public WatchOrderBellActivity_ViewBinding(WatchOrderBellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatchOrderBellActivity_ViewBinding(WatchOrderBellActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.setMRvBell(Utils.findRequiredViewAsType(source, R.id.rv_bell, "field 'mRvBell'", RecyclerView.class));
    target.setMSmartRefreshLayout(Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class));
    target.setMTvSelectTime(Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'mTvSelectTime'", TextView.class));
    target.setMEasyLoadingLayout(Utils.findRequiredViewAsType(source, R.id.easyLoadingLayout, "field 'mEasyLoadingLayout'", EasyLoadingLayout.class));
  }

  @Override
  public void unbind() {
    // The target is copied and cleared first, so a repeated unbind reaches the null check and
    // throws instead of clearing again.
    WatchOrderBellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setMRvBell(null);
    target.setMSmartRefreshLayout(null);
    target.setMTvSelectTime(null);
    target.setMEasyLoadingLayout(null);
  }
}
