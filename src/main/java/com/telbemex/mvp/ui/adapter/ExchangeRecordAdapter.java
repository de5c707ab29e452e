/*
 * Binds exchange-record rows into one item layout with two alternative sections, picked for the
 * whole adapter by the bill value given to setBill. Bill "1" shows the rl section with a grouped
 * two-decimal amount. Any other value shows the cl section with the raw amount.
 */
package com.telbemex.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbemex.R;
import com.telbemex.bean.ExchangeRecordBean;

import java.text.DecimalFormat;

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecordBean.rows, BaseViewHolder> {

    /**
     * Must be set through setBill before any row binds, because convert calls equals on it
     * directly.
     */
    private String bill;

    public ExchangeRecordAdapter() {
        super(R.layout.adapter_exchange_record);
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordBean.rows item) {
        helper.setText(R.id.tv_bell_description, item.getDescription());

        if (bill.equals("1")) {
            helper.setVisible(R.id.rl, true);
            helper.setVisible(R.id.cl, false);

            helper.setText(R.id.tv_bell_time, item.getBillTime());

            // The names are crossed: tv_bell_name holds the amount view (tv_amount), while
            // tv_bell_amount receives the bill name.
            TextView tv_bell_amount = helper.getView(R.id.tv_bell_amount);
            TextView tv_bell_name = helper.getView(R.id.tv_amount);
            helper.setText(R.id.tv_bell_description, item.getDescription());
            DecimalFormat df = new DecimalFormat();
            // "##,##0.00" groups thousands and keeps two decimals: an amount of 1234.5 becomes
            // "1,234.50", shown as "+1,234.50" plus the unit suffix for bill type "1".
            String style = "##,##0.00";
            df.applyPattern(style);
            if ("1".equals(item.getBillType())) {
                tv_bell_name.setText("+" + df.format(item.getAmount()) + "蛙豆");
                tv_bell_name.setTextColor(Color.parseColor("#ffffff"));

                // setGone(true) hides the icon here and the other branch shows it, so a recycled
                // row does not keep the icon state of the row it showed before.
                helper.setGone(R.id.iv_wabi, true);

                tv_bell_amount.setText(item.getBillName());
            } else {
                tv_bell_amount.setText(item.getBillName());
                tv_bell_name.setText("-" + df.format(item.getAmount()) + "蛙豆");
                tv_bell_name.setTextColor(Color.parseColor("#fa7045"));

                helper.setVisible(R.id.iv_wabi, true);
            }
        } else {
            helper.setVisible(R.id.rl, false);
            helper.setVisible(R.id.cl, true);

            helper.setText(R.id.tv_bell_time1, item.getBillTime());

            TextView tv_bell_name = helper.getView(R.id.tv_bell_amount1);
            helper.setText(R.id.tv_bell_description1, item.getDescription());
            // As in the first section, bill type "1" gets a plus sign and white text and any other
            // type gets a minus sign and a second color, but here the amount is concatenated as it
            // prints, with no grouping or fixed decimals.
            if ("1".equals(item.getBillType())) {
                tv_bell_name.setText("+" + item.getAmount() + "蛙豆");
                tv_bell_name.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tv_bell_name.setText("-" + item.getAmount() + "蛙豆");
                tv_bell_name.setTextColor(Color.parseColor("#fa7045"));
            }
        }
    }

}
