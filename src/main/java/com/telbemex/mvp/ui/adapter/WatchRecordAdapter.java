/*
 * Lists watch history with two kinds of row. Type 0 rows are section titles. Type 1 rows are
 * records showing the title, episode info, progress percentage, cover and a promotion label. The
 * constructor maps each type to its layout, and convert fills a row according to the holder's view
 * type.
 */
package com.telbemex.mvp.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.NumberUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbemex.R;
import com.telbemex.bean.PlayRecordBean;
import com.telbemex.widget.LabelTextView;

import java.util.List;

public class WatchRecordAdapter extends BaseMultiItemQuickAdapter<PlayRecordBean, BaseViewHolder> {


    public WatchRecordAdapter(List<PlayRecordBean> data) {
        super(data);
        // The type reported by each item picks its layout: 1 for a record row and 0 for a section
        // title.
        addItemType(1, R.layout.adapter_watchrecord_item);
        addItemType(0, R.layout.adapter_watchrecord_title_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayRecordBean item) {
        switch (helper.getItemViewType()) {
            case 1:

                // Movies show the bare title and hide the episode total. Any other type adds the
                // current episode number and shows the total.
                if (PlayRecordBean.MovieType == item.getType()) {

                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setVisible(R.id.tv_allnumber, false);
                } else {
                    helper.setText(R.id.tv_title, item.getTitle() + " " + "第" + item.getNumber() + "集");
                    helper.setVisible(R.id.tv_allnumber, true);
                    helper.setText(R.id.tv_allnumber, "全" + item.getAllNumber() + "集");
                }

                // Progress is play duration divided by total duration, shown as a whole-number
                // percent; for example, 450 of 1800 gives 25%.
                helper.setText(R.id.tv_record, "观看至" + NumberUtils.format((double) item.getPlayDuration() * 100.0 / (double) item.getDuration(), 0) + "%");
                Glide.with(getContext()).load(item.getCover()).into((ImageView) helper.getView(R.id.iv_bitmap));


                LabelTextView labelTextView = helper.findView(R.id.tv_label);
                labelTextView.setLabel(item.getPromotion());
                break;

            case 0:
                helper.setText(R.id.tv_title, item.getTypeTitle());
                break;
        }
    }
}
