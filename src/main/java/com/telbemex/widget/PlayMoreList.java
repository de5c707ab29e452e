/*
 * Slide-up panel listing trailer numbers in a vertical RecyclerView; its adapter receives the info
 * bean and list at construction. SelectViewRefresh swaps the list afterwards, and the close button
 * hides the panel and starts the downward slide. Inflation and adapter setup happen in the
 * four-argument constructor.
 */
package com.telbemex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.R;
import com.telbemex.bean.PlayInfoBean;
import com.telbemex.widget.adapter.PlayMoreListAdapter;

import java.util.List;

public class PlayMoreList extends RelativeLayout {
    private Context mContext;
    private View view;
    private ImageView iv_cancl;
    private RecyclerView recyclerView;
    public PlayMoreListAdapter playMoreListAdapter;
    private List<Integer> mTrailerList;
    private PlayInfoBean mPlayInfoBean;
    private int type;

    /**
     * Replaces the stored list, passes it to the adapter and redraws every row; the adapter exists
     * only once the four-argument constructor has run.
     */
    public void SelectViewRefresh(List<Integer> mTrailerList) {
        this.mTrailerList = mTrailerList;
        playMoreListAdapter.setData(mTrailerList);
        playMoreListAdapter.notifyDataSetChanged();
    }

    public PlayMoreList(Context context, PlayInfoBean infoBean, int type, List<Integer> trailerLists) {
        super(context);
        mContext = context;
        this.type = type;
        mPlayInfoBean = infoBean;
        mTrailerList = trailerLists;
        initView();
    }

    public PlayMoreList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.view_play_more_list, this, true);
        recyclerView = view.findViewById(R.id.recyclerView);
        iv_cancl = view.findViewById(R.id.iv_cancl);
        // A LinearLayoutManager with only a context lays rows out vertically.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        playMoreListAdapter = new PlayMoreListAdapter(mContext, mPlayInfoBean, 1, mTrailerList);
        recyclerView.setAdapter(playMoreListAdapter);
        // Hides before starting the slide-out, the same order as the other panels' close buttons.
        iv_cancl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewGone();
                setAnimOutFromTop();
            }
        });
    }

    /**
     * INVISIBLE keeps the panel's layout space, so showing it again needs no relayout.
     */
    public void setViewGone() {
        view.setVisibility(View.INVISIBLE);
    }

    public void setAnimInFromBottom() {
        initAnim();
    }

    public void setViewVisible() {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Starts one own height below (Y fraction 1.0) and slides into place in 400 ms; setViewVisible
     * must also be called for the panel to be seen while it moves.
     */
    private void initAnim() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF,
                0.0f);
        animation.setDuration(400);
        this.view.startAnimation(animation);
    }

    /**
     * Moves from its place down by its own height in 400 ms; when the animation ends, layout and
     * visibility are as they were before it started.
     */
    public void setAnimOutFromTop() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(400);
        this.view.startAnimation(animation);
    }
}
