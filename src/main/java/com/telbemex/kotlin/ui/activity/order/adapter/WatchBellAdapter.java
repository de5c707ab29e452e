/*
 * List adapter that binds each wallet bill row into the view_wallet_bell_item layout. It shows the
 * description and time, and signs and colours the amount according to the bill type.
 */
package com.telbemex.kotlin.ui.activity.order.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbemex.R;
import com.telbemex.bean.WalletBellBean;

public class WatchBellAdapter extends BaseQuickAdapter<WalletBellBean.RowsBean,BaseViewHolder> {

    public WatchBellAdapter() {
        super(R.layout.view_wallet_bell_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WalletBellBean.RowsBean s) {
        //账单名称
        baseViewHolder.setText(R.id.tv_bell_description,s.getDescription());
        //账单时间
        baseViewHolder.setText(R.id.tv_bell_time,s.getBillTime());
        TextView mAmount = baseViewHolder.getView(R.id.tv_bell_amount);
        // Only the string "1" counts as income, shown with "+" in white. Any other type, including
        // null, shows "-" in #FA7045; for example, amount 5 with type "2" reads "-5蛙币".
        if ("1".equals(s.getBillType())) {
            mAmount.setText("+" + s.getAmount()+"蛙币");
            mAmount.setTextColor(Color.parseColor("#ffffff"));
        }else {
            mAmount.setText("-" + s.getAmount()+"蛙币");
            mAmount.setTextColor(Color.parseColor("#FA7045"));
        }
    }
}
