/*
 * Connects WalletActivity's annotated fields and click handlers to the views in its layout, and
 * undoes that in unbind. The constructor looks up each view by id in the source view, which is the
 * window's decor view by default, and assigns it to the activity's field. For the three clickable
 * views it installs a debouncing listener that forwards to onClickRight, onClickLeft or
 * onClickSubmit. Those views are kept in fields so unbind can detach their listeners after nulling
 * the activity's fields.
 */
package com.telbemex.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbemex.R;
import com.telbemex.widget.AddUnitEditText;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Held only so unbind can clear this view's click listener; the other two view fields serve the
   * same purpose.
   */
  private View view7f0904b0;

  private View view7f0901f3;

  private View view7f090551;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the decor view so that every id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a mismatched layout fails at bind time.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'mTvTipContent'", TextView.class);
    target.mRvWallet = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'mRvWallet'", RecyclerView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", AddUnitEditText.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_amount_list is both a field and a click target, so it is found once, cast for the field
    // and then given its listener.
    View view = Utils.findRequiredView(source, R.id.tv_amount_list, "field 'mTvAmountList' and method 'onClickRight'");
    target.mTvAmountList = Utils.castView(view, R.id.tv_amount_list, "field 'mTvAmountList'", TextView.class);
    view7f0904b0 = view;
    // The debouncing listener collapses repeated clicks that arrive together into a single call,
    // so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClickLeft'");
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    view7f090551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mTvTipContent = null;
    target.mRvWallet = null;
    target.mEtAmount = null;
    target.mTvBalance = null;
    target.mTvTitle = null;
    target.mTvAmountList = null;

    // Listeners are removed so the views no longer reference the activity.
    view7f0904b0.setOnClickListener(null);
    view7f0904b0 = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f090551.setOnClickListener(null);
    view7f090551 = null;
  }
}
