/*
 * Binds wallet top-up options from a list of WalletItemBean to a fixed row layout. Each row is
 * styled as selected or unselected from the item's checked flag, and shows its coin and yuan
 * amounts.
 */
package com.telbemex.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbemex.R;
import com.telbemex.bean.WalletItemBean;

import java.util.List;

public class WalletAdapter extends BaseQuickAdapter<WalletItemBean, BaseViewHolder> {
    public WalletAdapter(List<WalletItemBean> data) {
        super(R.layout.view_wallet_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletItemBean item) {
        // Both branches set the background and both text colours, because recycled rows would
        // otherwise keep the previous item's styling. Selected rows use one colour on both labels,
        // while unselected rows use two different ones.
        if (item.isChecked()){
            helper.setBackgroundResource(R.id.root,R.drawable.bg_wallet_item_selected);
            TextView tv_wa = helper.getView(R.id.tv_wa);
            TextView tv_yuan = helper.getView(R.id.tv_yuan);
            tv_wa.setTextColor(Color.parseColor("#FF1BBCB5"));
            tv_yuan.setTextColor(Color.parseColor("#FF1BBCB5"));
        }else {
            helper.setBackgroundResource(R.id.root,R.drawable.bg_wallet_item_unselected);
            TextView tv_wa = helper.getView(R.id.tv_wa);
            TextView tv_yuan = helper.getView(R.id.tv_yuan);
            tv_wa.setTextColor(Color.parseColor("#999999"));
            tv_yuan.setTextColor(Color.parseColor("#666666"));
        }
        helper.setText(R.id.tv_wa,item.getWb()+"蛙币");
        helper.setText(R.id.tv_yuan,item.getYuan()+"元");
    }
}
