/*
 * Looks up the five child views of ViewChooseFilm by id and assigns them to its fields. On unbind
 * it nulls those fields so the view no longer holds them.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbemex.R;
import com.telbemex.widget.loading.EasyLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ViewChooseFilm_ViewBinding implements Unbinder {
  private ViewChooseFilm target;

  public ViewChooseFilm_ViewBinding(ViewChooseFilm target) {
    // The view itself is the search root, since it inflates its layout into itself.
    this(target, target);
  }

  public ViewChooseFilm_ViewBinding(ViewChooseFilm target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, so the
    // layout must contain all five views.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.easyLoadingLayout = Utils.findRequiredViewAsType(source, R.id.easy_loading_layout, "field 'easyLoadingLayout'", EasyLoadingLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewChooseFilm target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.easyLoadingLayout = null;
    target.rl = null;
  }
}
