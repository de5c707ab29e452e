/*
 * Episode picker shown as a six-column grid. Unlike the other panels, the constructor only
 * inflates the layout and wires the close button; the adapter appears in setData, which must run
 * before SelectViewRefresh.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.R;
import com.telbemex.bean.PlayInfoBean;
import com.telbemex.widget.adapter.PlaySelectedAdapter;

import java.util.List;

public class PlaySelected extends RelativeLayout {
    private Context mContext;
    private View view;
    private ImageView iv_cancl;
    private RecyclerView recyclerView;
    public PlaySelectedAdapter adapter;
    private List<Integer> mSelectedList;
    private PlayInfoBean mPlayInfoBean;

    public PlaySelected(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    /**
     * Requires setData first, since adapter stays null until then; swaps the list and redraws
     * every cell.
     */
    public void SelectViewRefresh(List<Integer> list) {
        mSelectedList = list;
        adapter.setData(mSelectedList);
        adapter.notifyDataSetChanged();
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.view_play_selected, this, true);
        recyclerView = view.findViewById(R.id.recyclerView);
        iv_cancl = view.findViewById(R.id.iv_cancl);
        // Hides first and then plays the downward slide.
        iv_cancl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewGone();
                setAnimOutFromTop();
            }
        });
    }

    public PlaySelected(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    /**
     * Each call installs a new six-column GridLayoutManager and a new adapter for the given bean
     * and list, so adapter state from earlier calls is dropped.
     */
    public void setData(PlayInfoBean infoBean, List<Integer> list) {
        this.mPlayInfoBean = infoBean;
        this.mSelectedList = list;
        GridLayoutManager manager = new GridLayoutManager(mContext, 6);
        recyclerView.setLayoutManager(manager);
        adapter = new PlaySelectedAdapter(mContext, mPlayInfoBean, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * INVISIBLE keeps the panel's layout space.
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
     * Slides up over 400 ms from one own height below into place.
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
     * Moves down by its own height over 400 ms; visibility is left as it was.
     */
    public void setAnimOutFromTop() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(400);
        this.view.startAnimation(animation);
    }
}
