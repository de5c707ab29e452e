/*
 * Slide-up panel listing PlayRecommendBean items vertically. It reuses the trailer panel's layout,
 * and the two-argument constructor builds its adapter once from the given list. Close hides the
 * panel and then plays the downward slide, while setViewVisible and setAnimInFromBottom bring it
 * back from outside.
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
import com.telbemex.bean.PlayRecommendBean;
import com.telbemex.widget.adapter.PlayMoreRecommendAdapter;

import java.util.List;

public class PlayMoreRecommend extends RelativeLayout {
    private Context mContext;
    private View view;
    private ImageView iv_cancl;
    private RecyclerView recyclerView;
    public PlayMoreRecommendAdapter playMoreRecommendAdapter;
    private List<PlayRecommendBean> mRecommendList;

    public PlayMoreRecommend(Context context, List<PlayRecommendBean> recList) {
        super(context);
        mContext = context;
        mRecommendList = recList;
        initView();
    }

    public PlayMoreRecommend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Shares view_play_more_list with the trailer panel, so the recyclerView and iv_cancl ids
        // resolve the same way in both.
        view = layoutInflater.inflate(R.layout.view_play_more_list, this, true);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        playMoreRecommendAdapter = new PlayMoreRecommendAdapter(mContext, mRecommendList);
        recyclerView.setAdapter(playMoreRecommendAdapter);
        iv_cancl = view.findViewById(R.id.iv_cancl);
        // Hides first and then starts the slide-out animation.
        iv_cancl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewGone();
                setAnimOutFromTop();
            }
        });

    }


    /**
     * INVISIBLE rather than GONE keeps the panel's layout space.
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
     * Slides up over 400 ms from one own height below (Y fraction 1.0) into place.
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
     * Moves down by its own height over 400 ms without changing layout or visibility.
     */
    public void setAnimOutFromTop() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(400);
        this.view.startAnimation(animation);
    }


}
