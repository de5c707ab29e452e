/*
 * Shows wallet bill entries, each with its description, its time and a signed, formatted amount
 * whose sign and colour depend on the bill type.
 */
package com.telbemex.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbemex.R;
import com.telbemex.bean.WalletBellBean;

import java.text.DecimalFormat;

public class WalletBellAdapter extends BaseQuickAdapter<WalletBellBean.RowsBean, BaseViewHolder> {
    public WalletBellAdapter() {
        super(R.layout.view_wallet_bell_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBellBean.RowsBean item) {
        helper.setText(R.id.tv_bell_description,item.getDescription());
        helper.setText(R.id.tv_bell_time,item.getBillTime());
        TextView tv_amount = helper.getView(R.id.tv_bell_amount);
        DecimalFormat decimalFormat=new DecimalFormat();
        // The pattern groups thousands and keeps two decimals, so 1234.5 prints as "1,234.50" and
        // 0.5 prints as "0.50".
        decimalFormat.applyPattern("##,##0.00");
        // Only bill type "1" gets a plus sign and white text. Any other type, null included, is
        // shown as negative in the second colour.
        if ("1".equals(item.getBillType())){
            tv_amount.setText("+"+decimalFormat.format(item.getAmount())+"蛙币");
            tv_amount.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            tv_amount.setText("-"+decimalFormat.format(item.getAmount())+"蛙币");
            tv_amount.setTextColor(Color.parseColor("#FA7045"));
        }
    }
}
