/*
 * Builds a titled, horizontally scrolling strip from a CosBoxList. The constructor stores the
 * context and the list, then inflates `view_threeing_scrollimg` into this layout. It fills the
 * title and hands the same list to a ThreeScrollImgAdapter on a horizontal RecyclerView.
 */
package com.telbemex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.R;
import com.telbemex.bean.CosBoxList;
import com.telbemex.widget.adapter.ThreeScrollImgAdapter;

public class ThreeScrollImg extends RelativeLayout {

    private CosBoxList cosBoxList;
    private RecyclerView recyclerview;
    private ThreeScrollImgAdapter mAdapter;
    private Context mContext;
    private TextView tv_three_scrollimg_title;

    /**
     * The context and list are assigned before `initView`, because both the title and the adapter
     * read them there.
     */
    public ThreeScrollImg(Context context, CosBoxList cosBoxList) {
        super(context);
        mContext = context;
        this.cosBoxList = cosBoxList;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_threeing_scrollimg, this, true);
        tv_three_scrollimg_title = view.findViewById(R.id.tv_three_scrollimg_title);
        // Only the title is guarded against a null list; the adapter below is built with the same
        // reference either way.
        if (cosBoxList != null) {
            tv_three_scrollimg_title.setText(cosBoxList.getTitle());
        }
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation makes the strip scroll sideways instead of stacking items
        // vertically.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter receives `mContext`, which the constructor set to the same context passed in
        // here.
        mAdapter = new ThreeScrollImgAdapter(mContext, cosBoxList);
        recyclerview.setAdapter(mAdapter);
    }
}
