/*
 * Shows recommendations in a horizontal RecyclerView built from the list given to the constructor,
 * with a back button that hands control back to the hosting player screen.
 */
package com.telbemex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.R;
import com.telbemex.bean.PlayRecommendBean;
import com.telbemex.interf.PlayHorizonClick;
import com.telbemex.mvp.ui.activity.PlayActivity;
import com.telbemex.widget.adapter.PlayMoreHorizontalAdapter;

import java.util.List;

public class PlayMoreHorizontal extends RelativeLayout {
    private View view;
    private RecyclerView recyclerView;
    public PlayMoreHorizontalAdapter adapter;
    private List<PlayRecommendBean> mRecommendList;
    private ImageView iv_goback;
    private int type;

    public PlayMoreHorizontal(Context context, List<PlayRecommendBean> data) {
        super(context);
        this.mRecommendList = data;
        this.type = type;
        initView(context);
    }

    public PlayMoreHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.view_play_more_horizontal, this, true);
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new PlayMoreHorizontalAdapter(mRecommendList, context);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        iv_goback = view.findViewById(R.id.iv_goback);
        // Casts the inflating context to PlayActivity, so this widget must be created with that
        // activity; it switches to full screen, hides this widget, then calls replayShow, in that
        // order.
        iv_goback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PlayActivity) context).setFullScreen();
                setViewGone();
                ((PlayActivity) context).replayShow();
            }
        });
    }

    public void setOnClick(PlayHorizonClick playHorizonClick) {
    }


    /**
     * GONE, unlike the INVISIBLE used by the other panels, also gives up this widget's layout
     * space.
     */
    public void setViewGone() {
        view.setVisibility(View.GONE);
    }

    public void setViewVisible() {
        view.setVisibility(View.VISIBLE);
    }
}
