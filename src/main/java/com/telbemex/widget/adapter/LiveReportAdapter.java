/*
 * Binds report-reason rows from LiveReportBean: the description text, a checked or unchecked icon
 * driven by isCheck, and a divider hidden only under the last row.
 */
package com.telbemex.widget.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbemex.R;
import com.telbemex.bean.LiveReportBean;

public class LiveReportAdapter extends BaseQuickAdapter<LiveReportBean, BaseViewHolder> {
    public  LiveReportAdapter() {
        super(R.layout.adapter_live_report_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveReportBean data) {
        helper.setText(R.id.tv_report, data.getReportDescription());

        if(data.isCheck()){
            helper.setBackgroundResource(R.id.iv_check, R.mipmap.ic_report_checked);
        }else{

            helper.setBackgroundResource(R.id.iv_check, R.mipmap.ic_report_uncheck);
        }

        // Only the final row matches, e.g. position 4 of 5 items. The else branch brings the
        // divider back when that holder is reused for an earlier row.
        if (helper.getAdapterPosition() == getItemCount()-1) {
            helper.setGone(R.id.v_divider, true);
        } else {
            helper.setGone(R.id.v_divider, false);
        }
    }
}
