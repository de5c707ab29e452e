/*
 * Lists the trailers from a PlayInfoBean, each with its cover and title, alongside a parallel flag
 * list in which 1 marks the selected trailer. Binding colours the flagged entry's title white and
 * the others #999999. A tap on the cover rewrites the flags so only the tapped index holds 1,
 * sends the list and index to the PlayItemClick listener, then rebinds every row so title colours
 * follow the new flags.
 */
package com.telbemex.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.telbemex.R;
import com.telbemex.bean.PlayInfoBean;
import com.telbemex.interf.PlayItemClick;

import java.util.List;

public class PlayTrailerAdapter extends RecyclerView.Adapter<PlayTrailerAdapter.MyHolder> {

    private Context mContext;
    public PlayItemClick mOnItemClickListener;
    private PlayInfoBean mPlayInfoBean;
    /**
     * One flag per trailer, indexed by position and mutated in place on tap, so it must be at
     * least as long as the trailer list.
     */
    private List<Integer> mTrailerList;


    /**
     * Replaces the flag list without a notify; the caller has to refresh the view.
     */
    public void setData(List<Integer> trailerList) {
        this.mTrailerList= trailerList;
    }

    //创建带参构造方法
    public PlayTrailerAdapter(Context context, PlayInfoBean playInfoBean, List<Integer> trailerList) {
        mContext = context;
        mPlayInfoBean = playInfoBean;
        mTrailerList= trailerList;
    }


    @Override
    public PlayTrailerAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_play_trailer, parent, false);

        return new MyHolder(view);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        holder.tv.setText(mPlayInfoBean.getTrailer().get(position).getTitle());
        // The cover is loaded on every bind, replacing whatever image a recycled holder was
        // showing.
        Glide.with(mContext).load(mPlayInfoBean.getTrailer().get(position).getCover()).into(holder.iv_bitmap);

        if (mTrailerList.get(position)==1){
            holder.tv.setTextColor(Color.parseColor("#ffffff"));
        }else{
            holder.tv.setTextColor(Color.parseColor("#999999"));
        }


        holder.iv_bitmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the layout position at tap time; with three trailers and a tap on index 0,
                // the flags become [1,0,0].
                int pos = holder.getLayoutPosition();
                for (int i =0;i<mTrailerList.size();i++) {
                    if (pos==i){
                        mTrailerList.set(pos, 1);
                    }else{
                        mTrailerList.set(i, 0);
                    }
                }

                for (int i =0;i<mTrailerList.size();i++) {
                    if (mTrailerList.get(i)==1) {
                        holder.tv.setTextColor(Color.parseColor("#999999"));
                    }else{
                        holder.tv.setTextColor(Color.parseColor("#ffffff"));
                    }
                }

                // The listener must already be set through setOnItemViewClick; it receives this
                // adapter's own list instance, not a copy.
                mOnItemClickListener.OnClickTrailerList(mTrailerList, pos);
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {

        // When a bean is present, its trailer list is taken to be non-null.
        if (mPlayInfoBean != null) {
            return mPlayInfoBean.getTrailer().size();
        }
        return 0;
    }

    public void setOnItemViewClick(PlayItemClick mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        RoundedImageView iv_bitmap;
        TextView tv;

        public MyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            iv_bitmap = itemView.findViewById(R.id.iv_bitmap);

        }
    }


}
