/*
 * Looks up the error and empty child views by id, stores them in an EasyLoadingLayout's fields,
 * and clears those fields on unbind.
 */
package com.telbemex.widget.loading;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbemex.R;

public class EasyLoadingLayout_ViewBinding implements Unbinder {
  private EasyLoadingLayout target;

  public EasyLoadingLayout_ViewBinding(EasyLoadingLayout target) {
    this(target, target);
  }

  public EasyLoadingLayout_ViewBinding(EasyLoadingLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or holds a view of another type, and
    // names the field in the message.
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'",
        ErrorView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'",
        EmptyView.class);
  }

  @Override
  public void unbind() {
    EasyLoadingLayout target = this.target;
    // Because target is cleared below, a second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorView = null;
    target.mEmptyView = null;
  }
}
