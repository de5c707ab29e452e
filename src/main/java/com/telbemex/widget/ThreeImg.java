/*
 * Builds a titled section from a MainBoxListBean. The constructor stores the context and bean
 * first, then `initView` inflates `view_threeimg` into this layout, finds the title and "more"
 * views, and writes the bean's title into the title view.
 */
package com.telbemex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.R;
import com.telbemex.bean.MainBoxListBean;
import com.telbemex.widget.adapter.ThreeImgRecyleViewAdapter;

public class ThreeImg extends RelativeLayout {


    private Context mContext;
    private TextView tv_three_title;
    private ThreeImgRecyleViewAdapter mAdapter;
    private RecyclerView recyclerview;
    private MainBoxListBean mainBoxListBean;

    public ThreeImg(Context context, MainBoxListBean bean) {
        super(context);
        mContext = context;
        // The bean must be stored before `initView` runs, because `initView` reads its title; a
        // null bean throws at that point.
        this.mainBoxListBean = bean;
        initView(context);
    }

    private TextView tv_three_more;
    private LinearLayout ll_three_more;

    private void initView(final Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout as children of this view, which is why the
        // lookups below can call `findViewById` on `this`.
        layoutInflater.inflate(R.layout.view_threeimg, this, true);
        tv_three_title = (TextView) this.findViewById(R.id.tv_three_title);
        tv_three_more = findViewById(R.id.tv_three_more);
        ll_three_more = (LinearLayout) findViewById(R.id.ll_three_more);
        ll_three_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_three_title.setText(mainBoxListBean.getTitle());
    }


    private void initRecyclerview() {
    }

    public void initData() {

    }

}
