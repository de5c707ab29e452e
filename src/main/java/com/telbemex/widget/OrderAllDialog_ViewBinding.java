/*
 * Binds four views of an OrderAllDialog to its fields by id, and clears them again. The
 * constructor looks each id up under source and assigns the typed view; unbind nulls the fields
 * and may run only once.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbemex.R;

public class OrderAllDialog_ViewBinding implements Unbinder {
  private OrderAllDialog target;

  public OrderAllDialog_ViewBinding(OrderAllDialog target) {
    // The dialog itself is the root searched for the views.
    this(target, target);
  }

  public OrderAllDialog_ViewBinding(OrderAllDialog target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with an exception that names the field.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RecyclerView.class);
    target.tv_put = Utils.findRequiredViewAsType(source, R.id.tv_put, "field 'tv_put'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.rl_awy = Utils.findRequiredViewAsType(source, R.id.rl_awy, "field 'rl_awy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderAllDialog target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.tv_put = null;
    target.ll_item = null;
    target.rl_awy = null;
  }
}
