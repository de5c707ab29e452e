/*
 * Shows the full episodes of a PlayInfoBean as selectable buttons, each with an optional promotion
 * tag. A parallel 0/1 list marks the selected episode. Binding picks the label, the tag's
 * visibility and the selected style for each position. A tap rewrites the selection list in place
 * so that only the tapped episode is 1, passes the list and position to the listener, and rebinds
 * every row.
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
import com.telbemex.interf.PlayItemClick;

import java.util.List;

/**
 * 正片选集使用
 */
public class PlaySelectedAdapter extends RecyclerView.Adapter<PlaySelectedAdapter.MyHolder> {
    private PlayInfoBean mPlayInfoBean;

    public PlayItemClick mOnItemClickListener;
    private Context mContext;

    /**
     * Replaces the selection list without notifying, so the owner must refresh the adapter. The
     * list needs an entry for every episode.
     */
    public void setData(List<Integer> mSelectedList) {
        this.mSelectedList = mSelectedList;
    }

    private List<Integer> mSelectedList;

    public PlaySelectedAdapter(Context context, PlayInfoBean playInfoBean, List<Integer> selectedList) {
        this.mContext = context;
        this.mPlayInfoBean = playInfoBean;
        this.mSelectedList = selectedList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_play_selected_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // A null bean also gives a count of 0, and this early return keeps binding from reading
        // the selection list.
        if (mPlayInfoBean == null) {
            return;
        } else {
            // The tag is hidden with INVISIBLE, so it keeps its space in the layout. A null
            // promotion type does not equal the empty string and takes the else branch.
            if ("".equals(((PlayInfoPositive) mPlayInfoBean.getPositive().get(position)).getPromotionType())) {
                holder.tv_type.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_type.setText(((PlayInfoPositive) mPlayInfoBean.getPositive().get(position)).getPromotionType());
                holder.tv_type.setVisibility(View.VISIBLE);
            }

            // An empty number text falls back to the numeric episode number, so number 3 is shown
            // as "3".
            if ("".equals(((PlayInfoPositive) mPlayInfoBean.getPositive().get(position)).getNumberText())) {
                holder.tv.setText(((PlayInfoPositive) mPlayInfoBean.getPositive().get(position)).getNumber() + "");
            } else {
                holder.tv.setText(((PlayInfoPositive) mPlayInfoBean.getPositive().get(position)).getNumberText());
            }
        }
        // Selected episodes get white text and an outlined background, and the others get light
        // gray text and a plain background.
        if (mSelectedList.get(position) == 1) {
            holder.tv.setTextColor(Color.parseColor("#ffffff"));
            holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray1a1a1a_stroke_whiteffffff));
        } else {
            holder.tv.setTextColor(Color.parseColor("#d8d8d8"));
            holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray1a1a1a));
        }

        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = holder.getLayoutPosition();
                // Sets the tapped index to 1 and every other index to 0. A position outside the
                // list leaves all entries at 0.
                for (int i = 0; i < mSelectedList.size(); i++) {
                    if (pos == i) {
                        mSelectedList.set(pos, 1);
                    } else {
                        mSelectedList.set(i, 0);
                    }

                }

                for (int i = 0; i < mSelectedList.size(); i++) {
                    if (mSelectedList.get(i) == 1) {
                        holder.tv.setTextColor(Color.parseColor("#ffffff"));
                        holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray1a1a1a_stroke_whiteffffff));
                    } else {
                        holder.tv.setTextColor(Color.parseColor("#d8d8d8"));
                        holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray1a1a1a));
                    }
                }

                //通知选集切换
                mOnItemClickListener.OnClickItemView(mSelectedList, pos);
                // Rebinding every row applies the styles from onBindViewHolder to the new
                // selection.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mPlayInfoBean != null) {
            return mPlayInfoBean.getPositive().size();
        } else {
            return 0;
        }
    }

    public void setOnItemViewClick(PlayItemClick onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(view) has stored itemView, so these lookups find the
         * inflated row's views.
         */
        TextView tv = (TextView) itemView.findViewById(R.id.tv);
        TextView tv_type = (TextView) itemView.findViewById(R.id.tv_type);

        public MyHolder(View view) {
            super(view);

        }
    }
}
