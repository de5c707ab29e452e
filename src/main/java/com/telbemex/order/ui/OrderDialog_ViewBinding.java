/*
 * Binds OrderDialog's eight view fields to views found by id in a given layout, and clears them
 * again on unbind. The constructor keeps the target so that unbind can null every field it set;
 * OrderDialog assigns the same fields from its own @BindView lookups.
 */
package com.telbemex.order.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

@UiThread
public class OrderDialog_ViewBinding implements Unbinder {
    private OrderDialog target;

    @UiThread
    public OrderDialog_ViewBinding(OrderDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is absent or the view has another type, and the
        // quoted field name goes into that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, com.telbemex.R.id.tv_order_title, "field 'mTvTitle'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, com.telbemex.R.id.tv_order_description, "field 'mTvDescription'", TextView.class);
        target.mTvAliAmount = Utils.findRequiredViewAsType(source, com.telbemex.R.id.tv_ali_amount, "field 'mTvAliAmount'", TextView.class);
        target.mTvWxAmount = Utils.findRequiredViewAsType(source, com.telbemex.R.id.tv_wx_amount, "field 'mTvWxAmount'", TextView.class);
        target.mLlWb = Utils.findRequiredViewAsType(source, com.telbemex.R.id.ll_wb, "field 'mLlWb'", LinearLayout.class);
        target.mTvWaAmountTitle = Utils.findRequiredViewAsType(source, com.telbemex.R.id.tv_wa_amount_title, "field 'mTvWaAmountTitle'", TextView.class);
        target.mTvWaAmount = Utils.findRequiredViewAsType(source, com.telbemex.R.id.tv_wa_amount, "field 'mTvWaAmount'", TextView.class);
        target.mTvWaBalance = Utils.findRequiredViewAsType(source, com.telbemex.R.id.tv_wa_balance, "field 'mTvWaBalance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind fail the null check above with
        // IllegalStateException instead of running twice.
        this.target = null;

        target.mTvTitle = null;
        target.mTvDescription = null;
        target.mTvAliAmount = null;
        target.mTvWxAmount = null;
        target.mLlWb = null;
        target.mTvWaAmountTitle = null;
        target.mTvWaAmount = null;
        target.mTvWaBalance = null;
    }
}
