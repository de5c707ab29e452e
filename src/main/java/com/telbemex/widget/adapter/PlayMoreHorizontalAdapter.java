/*
 * Shows recommended titles in a horizontal list, with a title and a cover image in each row. A tap
 * is reported by passing the row's current position to the listener. The recommendation list is
 * held by reference, and the row count follows its size.
 */
package com.telbemex.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.telbemex.R;
import com.telbemex.bean.CoverUrlbean;
import com.telbemex.bean.PlayRecommendBean;
import com.telbemex.interf.PlayHorizonClick;

import java.util.List;

/**
 * 播放页面水平推荐列表
 */
public class PlayMoreHorizontalAdapter extends RecyclerView.Adapter<PlayMoreHorizontalAdapter.MyHolder> {
    private List<PlayRecommendBean> mRecommendList;
    /**
     * Must be set through setOnItemViewClick before any row can be tapped, because the click
     * handler calls it without a null check.
     */
    public PlayHorizonClick mOnItemClickListener;
    private Context context;

    public PlayMoreHorizontalAdapter(List<PlayRecommendBean> mRecommendList, Context context) {
        this.mRecommendList = mRecommendList;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_play_more_horizontal_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.tv.setText(mRecommendList.get(position).getTitle());
        // An image is requested only when some cover has type "1.0". In that case it loads the
        // URL of the first matching cover.
        if (mRecommendList.get(position).getMdbShowCoverList() != null && mRecommendList.get(position).getMdbShowCoverList().size() != 0) {
            for (int i = 0; i < mRecommendList.get(position).getMdbShowCoverList().size(); i++) {
                if (((CoverUrlbean) mRecommendList.get(position).getMdbShowCoverList().get(i)).getType().equals("1.0")) {
                    // The cast assumes every entry in the cover list is a CoverUrlbean, and
                    // getType() must not return null for the equals call.
                    Glide.with(context).load(((CoverUrlbean) mRecommendList.get(position).getMdbShowCoverList().get(i)).getCoverUrl()).into(holder.iv);
                    break;
                }
            }
        }
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition gives the row's position at the moment of the tap, not the
                // position captured when the row was bound.
                final int pos = holder.getLayoutPosition();
                mOnItemClickListener.OnClickItemHorizonListSelected(pos);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mRecommendList != null && mRecommendList.size() != 0) {
            return mRecommendList.size();
        } else {
            return 0;
        }
    }

    public void setOnItemViewClick(PlayHorizonClick onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers run after the superclass constructor has stored itemView, so the
         * lookups find the views of the inflated row.
         */
        TextView tv = (TextView) itemView.findViewById(R.id.tv);
        RoundedImageView iv=(RoundedImageView)itemView.findViewById(R.id.iv);
        LinearLayout ll=(LinearLayout) itemView.findViewById(R.id.ll);
        public MyHolder(View view) {
            super(view);
        }
    }
}
