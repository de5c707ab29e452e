/*
 * Finds the enter button, the name field and the two layouts of a ViewingRoomListAddView by id and
 * assigns them to its fields. unbind nulls all four fields.
 */
package com.telbemex.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbemex.R;

public class ViewingRoomListAddView_ViewBinding implements Unbinder {
  private ViewingRoomListAddView target;

  public ViewingRoomListAddView_ViewBinding(ViewingRoomListAddView target) {
    // The view is its own search root, because it inflates its layout into itself.
    this(target, target);
  }

  public ViewingRoomListAddView_ViewBinding(ViewingRoomListAddView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.tv_enter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tv_enter'", TextView.class);
    target.et_room_name = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'et_room_name'", EditText.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewingRoomListAddView target = this.target;
    // Only one unbind is allowed; a second call finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_enter = null;
    target.et_room_name = null;
    target.rl = null;
    target.rl1 = null;
  }
}
