/*
 * Binds a list of recommended shows into cards with a title, subtitle, score, optional promotion
 * tag and cover image. A tap on a card is reported to a PlayItemClick listener through
 * OnClickMoreList with the card's position. The list is held by reference and read on every bind,
 * and a null list gives zero items. The listener must be set through setOnItemViewClick before any
 * card is tapped.
 */
package com.telbemex.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.telbemex.R;
import com.telbemex.bean.PlayRecommendBean;
import com.telbemex.interf.PlayItemClick;

import java.util.List;

public class PlayRecommendAdapter extends RecyclerView.Adapter<PlayRecommendAdapter.MyHolder> {

    public PlayItemClick mOnItemClickListener;
    private Context mContext;
    /**
     * Held by reference, so changes to the caller's list show up after a notify call on this
     * adapter.
     */
    private List<PlayRecommendBean> mRecommendList;

    public PlayRecommendAdapter(Context context, List<PlayRecommendBean> recommendList) {
        mContext = context;
        mRecommendList = recommendList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_play_recommend, parent, false);

        return new PlayRecommendAdapter.MyHolder(view);
    }

    @Override
    public int getItemCount() {
        if (mRecommendList != null) {
            return mRecommendList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {

        //名称
        holder.tv_title.setText(mRecommendList.get(position).getTitle());
        holder.tv_subtitle.setText(mRecommendList.get(position).getSubtitle());
        //评分
        holder.tv_score.setText(mRecommendList.get(position).getStar());
        //标签
        if ("".equals(mRecommendList.get(position).getPromotion())) {
            holder.tv_type.setVisibility(View.GONE);
        } else {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText(mRecommendList.get(position).getPromotion());
        }

        //图片
        Glide.with(mContext).clear(holder.iv_bitmap);
        // Cover entries whose type equals the string "0.0" are loaded. Each match starts a new
        // load into the same view, so with several matches the last load started replaces the
        // earlier ones.
        if (mRecommendList.get(position).getMdbShowCoverList() != null && mRecommendList.get(position).getMdbShowCoverList().size() != 0) {
            for (int i = 0; i < mRecommendList.get(position).getMdbShowCoverList().size(); i++) {
                if (mRecommendList.get(position).getMdbShowCoverList().get(i).getType().equals("0.0")) {
                    Glide.with(mContext).load(mRecommendList.get(position).getMdbShowCoverList().get(i).getCoverUrl()).into(holder.iv_bitmap);
                }
            }
        }

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the layout position at tap time, so the index matches the row's current
                // place in the list.
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.OnClickMoreList(pos);
            }
        });
    }


    //创建内部类
    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_subtitle;
        private RoundedImageView iv_bitmap;
        private TextView tv_score;
        private TextView tv_type;

        private LinearLayout ll;
        public MyHolder(View itemView) {

            super(itemView);
            tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_bitmap = itemView.findViewById(R.id.iv_bitmap);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_score =itemView.findViewById(R.id.tv_score);

            ll = itemView.findViewById(R.id.ll);
        }
    }

    /**
     * Must be set before a card is tapped, since the click handler calls the listener directly.
     */
    public void setOnItemViewClick(PlayItemClick mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }



}
