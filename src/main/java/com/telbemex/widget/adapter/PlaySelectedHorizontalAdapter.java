/*
 * Shows a horizontal row of tappable labels for one PlayInfoBean, in one of four modes chosen by
 * type: modes 0 to 2 list the bean's positive entries and mode 3 lists its trailer entries. Two
 * lists of 0/1 flags mark which row is highlighted: mSelectedList for the positive modes and
 * mTrailerList for mode 3. A tap rewrites the matching list in place so that only the tapped row
 * holds 1. It then hands both lists, the bound position and the type to the registered
 * PlayHorizontalItemClick. The lists are the caller's own objects, and setData swaps them, after
 * which the caller must refresh the adapter itself.
 */
package com.telbemex.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.R;
import com.telbemex.bean.PlayInfoBean;
import com.telbemex.bean.PlayInfoPositive;
import com.telbemex.bean.PlayInfoTrailer;
import com.telbemex.interf.PlayHorizontalItemClick;

import java.util.List;

public class PlaySelectedHorizontalAdapter extends RecyclerView.Adapter<PlaySelectedHorizontalAdapter.MyHolder>{

    /**
     * Selection flags for the positive modes, indexed like getPositive(); 1 highlights a row and 0
     * does not, and the list must be at least as long as the positive list.
     */
    private List<Integer> mSelectedList;
    private PlayInfoBean mPlayInfoBean;
    private Context mContext;
    public PlayHorizontalItemClick mOnItemClickListener;
    /**
     * Display mode 0 to 3; it picks the layout, the data source and the styling, and it is read
     * again on every create, bind and tap.
     */
    private int type;
    /**
     * Selection flags for mode 3, indexed like getTrailer().
     */
    private List<Integer> mTrailerList;
    public PlaySelectedHorizontalAdapter(PlayInfoBean mPlayInfoBean, Context mContext, int type, List<Integer> mSelectedList, List<Integer> mTrailerList){
        this.mPlayInfoBean = mPlayInfoBean;
        this.mContext=mContext;
        this.mSelectedList = mSelectedList;
        this.type = type;
        this.mTrailerList = mTrailerList;
    }
    /**
     * Replaces the flag lists and the mode without notifying the RecyclerView, so the caller must
     * request a refresh. Holders already created keep the layout they were inflated with, because
     * every row reports the same view type.
     */
    public void setData(List<Integer> mSelectedList,List<Integer> mTrailerList,int type){
        this.mSelectedList = mSelectedList;
        this.mTrailerList=mTrailerList;
        this.type = type;
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // Mode 0 uses its own item layout and modes 1 to 3 share the sidelights layout; only these
        // four values inflate a view.
        if (type == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_play_selected_horizontal_adapter, parent, false);
        } else if (type == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_play_selected_horizontal_sidelights_item, parent, false);
        } else if (type == 2) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_play_selected_horizontal_sidelights_item, parent, false);
        }else if (type == 3) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_play_selected_horizontal_sidelights_item, parent, false);
        }
        MyHolder holder = new MyHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Modes 0 to 2 all show the positive entry's number text, falling back to its numeric
        // number when the text is empty, plus its promotion tag. Only mode 0 also swaps the
        // background drawable to mark selection, while modes 1 and 2 change the text color alone.
        if (type == 0){
            if ("".equals(mPlayInfoBean.getPositive().get(position).getNumberText())){
                holder.tv.setText(""+mPlayInfoBean.getPositive().get(position).getNumber());
            }else {
                holder.tv.setText(mPlayInfoBean.getPositive().get(position).getNumberText());
            }
            if (mSelectedList.get(position) == 1) {
                holder.tv.setTextColor(Color.parseColor("#ffffff"));
                holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray80b6b6b6_stroke_whiteffffff));
            } else {
                holder.tv.setTextColor(Color.parseColor("#d8d8d8"));
                holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray80b6b6b6));

            }
            // An empty promotion type hides the tag with INVISIBLE rather than GONE, so the tag
            // still keeps its space in the layout.
            if ("".equals(mPlayInfoBean.getPositive().get(position).getPromotionType())){
                holder.tv_type.setVisibility(View.INVISIBLE);
            }else {
                holder.tv_type.setText(mPlayInfoBean.getPositive().get(position).getPromotionType());
                holder.tv_type.setVisibility(View.VISIBLE);
            }
        }else if (type ==1){
            if (mSelectedList.get(position) == 1) {
                holder.tv.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.tv.setTextColor(Color.parseColor("#d8d8d8"));
            }
            if ("".equals(mPlayInfoBean.getPositive().get(position).getNumberText())){
                holder.tv.setText(""+mPlayInfoBean.getPositive().get(position).getNumber());
            }else {
                holder.tv.setText(mPlayInfoBean.getPositive().get(position).getNumberText());
            }
            if ("".equals(mPlayInfoBean.getPositive().get(position).getPromotionType())){
                holder.tv_type.setVisibility(View.INVISIBLE);
            }else {
                holder.tv_type.setText(mPlayInfoBean.getPositive().get(position).getPromotionType());
                holder.tv_type.setVisibility(View.VISIBLE);
            }
        }else if (type ==2){
            if ("".equals(mPlayInfoBean.getPositive().get(position).getNumberText())){
                holder.tv.setText(""+mPlayInfoBean.getPositive().get(position).getNumber());
            }else {
                holder.tv.setText(mPlayInfoBean.getPositive().get(position).getNumberText());
            }
            if (mSelectedList.get(position) == 1) {
                holder.tv.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.tv.setTextColor(Color.parseColor("#d8d8d8"));
            }
            if ("".equals(mPlayInfoBean.getPositive().get(position).getPromotionType())){
                holder.tv_type.setVisibility(View.INVISIBLE);
            }else {
                holder.tv_type.setText(mPlayInfoBean.getPositive().get(position).getPromotionType());
                holder.tv_type.setVisibility(View.VISIBLE);
            }
        }else if (type ==3){
            // Mode 3 labels each row with the trailer title and never shows a promotion tag.
            holder.tv.setText(mPlayInfoBean.getTrailer().get(position).getTitle());
            if (mTrailerList.get(position) == 1) {
                holder.tv.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.tv.setTextColor(Color.parseColor("#d8d8d8"));
            }
            holder.tv_type.setVisibility(View.INVISIBLE);

        }

        // Each bind attaches a fresh listener that captures this holder and the bound position.
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with flags [1,0,0] and a tap on layout position 2, the first loop
                // yields [0,0,1]. The second loop then finds a 1 and paints this holder with the
                // highlighted text and the stroked background. Other rows keep their look until
                // they are rebound.
                if (type == 0||type == 1||type == 2){
                    int layoutPosition = holder.getLayoutPosition();
                    for (int i = 0; i < mSelectedList.size(); i++) {
                        if (layoutPosition == i){
                            mSelectedList.set(layoutPosition,1);
                        }else {
                            mSelectedList.set(i,0);
                        }
                    }
                    for (int i = 0; i < mSelectedList.size(); i++) {
                        if (mSelectedList.get(i) == 1) {
                            holder.tv.setTextColor(Color.parseColor("#ffffff"));
                            holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray80b6b6b6_stroke_whiteffffff));
                            break;
                        } else {
                            holder.tv.setTextColor(Color.parseColor("#d8d8d8"));
                            holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray80b6b6b6));
                        }
                    }
                }else {
                    int layoutPosition = holder.getLayoutPosition();
                    for (int i = 0; i < mTrailerList.size(); i++) {
                        if (layoutPosition == i){
                            mTrailerList.set(layoutPosition,1);
                        }else {
                            mTrailerList.set(i,0);
                        }
                    }
                    for (int i = 0; i < mTrailerList.size(); i++) {
                        if (mTrailerList.get(i) == 1) {
                            holder.tv.setTextColor(Color.parseColor("#ffffff"));
                            holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray80b6b6b6_stroke_whiteffffff));
                            break;
                        } else {
                            holder.tv.setTextColor(Color.parseColor("#d8d8d8"));
                            holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray80b6b6b6));
                        }
                    }
            }
                // The listener must have been set through setOnItemViewClick, since it is called
                // here without a null check.
                mOnItemClickListener.OnClickItemListSelected(mSelectedList,position,type,mTrailerList);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the size of the list the current mode reads, or 0 when the bean is null or that
        // list is empty.
        if (type == 0) {
            if (mPlayInfoBean!=null&&mPlayInfoBean.getPositive().size()!=0) {
                return mPlayInfoBean.getPositive().size();
            }
        } else if (type == 1) {
            if (mPlayInfoBean!=null&&mPlayInfoBean.getPositive().size()!=0) {
                return mPlayInfoBean.getPositive().size();
            }
        } else if (type == 2) {
            if (mPlayInfoBean!=null&&mPlayInfoBean.getPositive().size()!=0) {
                return mPlayInfoBean.getPositive().size();
            }
        }else if (type == 3) {
            if (mPlayInfoBean!=null&&mPlayInfoBean.getTrailer().size()!=0) {
                return mPlayInfoBean.getTrailer().size();
            }
        }
        return 0;
    }


    /**
     * Holds the label view and the promotion-tag view, both looked up by id in whichever layout
     * was inflated.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        TextView tv,tv_type;
        public MyHolder(View v){
            super(v);
            tv = v.findViewById(R.id.tv);
            tv_type=v.findViewById(R.id.tv_type);
        }
    }

    public void setOnItemViewClick(PlayHorizontalItemClick onClickListener) {
        this.mOnItemClickListener = onClickListener;
    }
}
