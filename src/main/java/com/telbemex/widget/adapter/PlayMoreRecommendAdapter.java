/*
 * Shows recommended titles as a vertical list of rows with a title, subtitle and cover. It uses
 * the same row layout as the trailer and episode list. A tap is reported by passing the row's
 * current position to the listener. Rows come from the recommendation list held by reference, and
 * a null or empty list gives no rows.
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
import com.telbemex.interf.PlayItemClick;

import java.util.List;

/**
 * 播放页推荐列表
 */
public class PlayMoreRecommendAdapter extends RecyclerView.Adapter<PlayMoreRecommendAdapter.MyHolder> {
    private List<PlayRecommendBean> mRecommendList;

    public PlayItemClick mOnItemClickListener;
    private Context mContext;

    public PlayMoreRecommendAdapter(Context context, List<PlayRecommendBean> recommendList) {
        this.mContext = context;
        this.mRecommendList = recommendList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_play_morelist_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        if(mRecommendList!=null){
            holder.tv_title.setText(mRecommendList.get(position).getTitle());
            holder.tv_subtitle.setText(mRecommendList.get(position).getSubtitle());
            // Clearing cancels any load still pending for the reused image view and drops the
            // picture it showed for an earlier row.
            Glide.with(mContext).clear(holder.iv_bitmap);
            // The first entry of the cover list is cast to CoverUrlbean, so the list must hold
            // that type.
            if(mRecommendList.get(position).getMdbShowCoverList()!=null){
                if(mRecommendList.get(position).getMdbShowCoverList()!=null && mRecommendList.get(position).getMdbShowCoverList().size()!=0) {
                    // Only the first cover is used. An entry without covers shows no image.
                    com.bumptech.glide.Glide.with(mContext).load(((CoverUrlbean) mRecommendList.get(position).getMdbShowCoverList().get(0)).getCoverUrl()).into(holder.iv_bitmap);
                }
            }
        }


        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it matches the current list order even if
                // rows moved after binding.
                int pos = holder.getLayoutPosition();
                //通知点击了推荐项
                mOnItemClickListener.OnClickMoreView(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        if(mRecommendList==null || mRecommendList.size()==0){
            return 0;
        }else{
            return mRecommendList.size();
        }
    }

    /**
     * The listener must be set before a row is tapped, because the click handler calls it without
     * a null check.
     */
    public void setOnItemViewClick(PlayItemClick onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    class MyHolder extends RecyclerView.ViewHolder {
        private RoundedImageView iv_bitmap;
        private TextView tv_title,tv_subtitle;
        private LinearLayout ll;
        public MyHolder(View view) {
            super(view);
            iv_bitmap=(RoundedImageView)view.findViewById(R.id.iv_bitmap);
            tv_title=(TextView)view.findViewById(R.id.tv_title);
            tv_subtitle=(TextView)view.findViewById(R.id.tv_subtitle);
            ll=(LinearLayout)view.findViewById(R.id.ll);
        }
    }
}
