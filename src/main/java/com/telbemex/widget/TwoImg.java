/*
 * Builds a section that shows a MainBoxListBean as a two-column grid with a "more" row. The
 * constructor stores the bean and context before calling `initView`, which inflates `view_twoimg`
 * into this layout and looks up the image, title, subtitle and score views. It then attaches a
 * TwoImgRecyleViewAdapter over the whole bean to the RecyclerView. Tapping the "more" row opens
 * PlayListActivity.
 */
package com.telbemex.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.R;
import com.telbemex.bean.MainBoxListBean;
import com.telbemex.mvp.ui.activity.PlayListActivity;
import com.telbemex.widget.adapter.TwoImgRecyleViewAdapter;

public class TwoImg extends RelativeLayout {

    private MainBoxListBean mainBoxListBean;
    private ImageView iv_bitmap;
    private TextView tv_score, tv_title, tv_two_title;
    private RecyclerView recyclerview;
    private TwoImgRecyleViewAdapter mAdapter;
    private Context mContex;
    private TextView tv_subtitle, tv_twoimg_more;
    private LinearLayout ll_twoimg_more;

    public TwoImg(Context context, MainBoxListBean bean) {

        super(context);
        // Both fields have to be set before `initView`, because the adapter created there is given
        // `mContex` and `mainBoxListBean`.
        mainBoxListBean = bean;
        mContex = context;
        initView(context);
    }

    private void initView(final Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the inflated layout this view's content; `view` is the root
        // that the lookups below search.
        View view = layoutInflater.inflate(R.layout.view_twoimg, this, true);
        iv_bitmap = view.findViewById(R.id.iv_bitmap);
        // The label view is kept only in a local variable, so nothing outside `initView` can reach
        // it.
        LabelTextView tv_label = view.findViewById(R.id.tv_label);
        tv_subtitle = view.findViewById(R.id.tv_subtitle);
        tv_title = view.findViewById(io.rong.imkit.R.id.tv_title);
        tv_two_title = view.findViewById(R.id.tv_two_title);
        tv_score = view.findViewById(R.id.tv_one_score);

        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        // A span count of 2 lays the adapter's items out two per row, e.g. 5 items fill three rows
        // with one cell left empty.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        // The adapter receives the whole bean and decides on its own which items of it become grid
        // cells.
        mAdapter = new TwoImgRecyleViewAdapter(mContex, mainBoxListBean);
        recyclerview.setAdapter(mAdapter);
        tv_twoimg_more = view.findViewById(R.id.tv_twoimg_more);
        ll_twoimg_more = view.findViewById(R.id.ll_two_img_more);
        // The listener captures the constructor's context because it is declared final, and uses
        // it to build and start the intent.
        ll_twoimg_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The intent carries no extras, so PlayListActivity opens without being told
                    // which section was tapped.
                    Intent intent = new Intent(context, PlayListActivity.class);
                    context.startActivity(intent);
            }
        });
    }

}
