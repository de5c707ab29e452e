/*
 * Shows either an episode list or a trailer list in a RecyclerView inside a close-able panel, with
 * the layout manager and the header count chosen by an integer type. The constructor stores the
 * bean, the type and both lists, inflates the layout into itself, and builds the adapter and views
 * through initView. It then wires the close area to an optional PlayHorizonClick callback.
 * SelectViewRefresh later swaps the lists and type, rebuilds the layout manager and label, and
 * pushes the new data into the same adapter instance. For types 0–2 the header counts the selected
 * list; for type 3 it counts the trailer list.
 */
package com.telbemex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.R;
import com.telbemex.bean.PlayInfoBean;
import com.telbemex.interf.PlayHorizonClick;
import com.telbemex.widget.adapter.PlaySelectedHorizontalAdapter;

import java.util.List;

public class PlaySelectedHorizontal extends RelativeLayout{
    public PlaySelectedHorizontalAdapter adapter;
    private RecyclerView recyclerView;
    private PlayInfoBean mPlayInfoBean;
    private List<Integer> mSelectedList;
    private List<Integer> mTrailerList;
    private TextView tv_all_number;
    private RelativeLayout rl_close;
    private View view;
    private Context mContext;
    private int type;
    public PlayHorizonClick PlayHorizonClick;
    /**
     * Type 0–2 needs a non-null selectedList and type 3 a non-null trailerList, because initView
     * reads their size. setOnClose must run after initView, since rl_close is only found there.
     */
    public PlaySelectedHorizontal(Context context, PlayInfoBean playInfoBean, int currtType, List<Integer> selectedList, List<Integer> trailerList) {
        super(context);
        mPlayInfoBean=playInfoBean;
        mSelectedList=selectedList;
        mTrailerList=trailerList;
        mContext=context;
        type=currtType;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(R.layout.view_play_selected_horizontal, this, true);
        initView(context);
        setOnClose();
    }
    /**
     * Only the superclass state is set up here; initView never runs on this path, so view,
     * recyclerView, adapter and rl_close stay unassigned.
     */
    public PlaySelectedHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private void initView(Context context) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        rl_close = (RelativeLayout) view.findViewById(R.id.rl_close);
        tv_all_number = (TextView) view.findViewById(R.id.tv_all_number);
        adapter = new PlaySelectedHorizontalAdapter(mPlayInfoBean,context,type,mSelectedList,mTrailerList);
        // Type 0 gets a 5-column grid, and types 1 and 2 a single-column list. Any other value
        // sets no layout manager and leaves the label with the text from the layout.
        if(type==0){
            GridLayoutManager manager = new GridLayoutManager(context, 5);
            recyclerView .setLayoutManager(manager);
            tv_all_number.setText("选集("+ mSelectedList.size()+")");
        }else if(type==1){
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerView .setLayoutManager(manager);
            tv_all_number.setText("选集("+ mSelectedList.size()+")");
        }else if(type==2){
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerView .setLayoutManager(manager);
            tv_all_number.setText("选集("+ mSelectedList.size()+")");
        }else if(type==3){
            tv_all_number.setText("预告/花絮("+ mTrailerList.size()+")");
            LinearLayoutManager manager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(manager);
        }
        // The adapter is attached after the layout manager, so it is laid out with the manager
        // chosen above.
        recyclerView.setAdapter(adapter);
    }
    public void setOnClose() {
        rl_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The callback is optional; taps on the close area before setOnClick is called do
                // nothing.
                if (PlayHorizonClick == null){
                    return;
                }
                PlayHorizonClick.OnClickSeletect();
            }
        });
    }

    /**
     * inflate was called with attachToRoot true, so view is this layout itself and the whole panel
     * is shown.
     */
    public void setViewVisible() {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * GONE also removes the panel from layout, unlike the INVISIBLE that PlaySelectedPay uses.
     */
    public void setViewGone() {
        view.setVisibility(View.GONE);
    }

    /**
     * Unlike initView, type 1 here gets a two-column grid rather than a single-column list.
     */
    public void SelectViewRefresh(List<Integer> SelectedList, int currType, List<Integer> TrailerList) {
        type=currType;
        mSelectedList=SelectedList;
        mTrailerList=TrailerList;
        if(currType==0){
            GridLayoutManager manager = new GridLayoutManager(mContext, 5);
            recyclerView .setLayoutManager(manager);
            tv_all_number.setText("选集("+ mSelectedList.size()+")");
        }else if(currType==1){
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            recyclerView .setLayoutManager(manager);
            tv_all_number.setText("选集("+ mSelectedList.size()+")");
        }else if(currType==2){
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recyclerView .setLayoutManager(manager);
            tv_all_number.setText("选集("+ mSelectedList.size()+")");
        }else if(currType==3){
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recyclerView .setLayoutManager(manager);
            tv_all_number.setText("预告/花絮("+ mTrailerList.size()+")");
        }
        // The adapter is updated in place, reattached and then told its whole data set changed, so
        // the new layout manager redraws every row.
        adapter.setData(mSelectedList,mTrailerList,type);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    /**
     * Replaces any earlier callback; passing null makes the close tap a no-op.
     */
    public void setOnClick(PlayHorizonClick playHorizonClick) {
        PlayHorizonClick=playHorizonClick;
    }

}
