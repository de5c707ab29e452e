/*
 * Lists either the trailers (type 1) or the full episodes (type 2) of one PlayInfoBean with a
 * single row layout. A parallel 0/1 list tracks which row is selected. Binding fills the title,
 * subtitle and cover from the list chosen by type, then colors the row from the selection list. A
 * tap rewrites the selection list in place so that only the tapped row is 1, passes that same list
 * and the position to the listener, then rebinds all rows.
 */
package com.telbemex.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.telbemex.R;
import com.telbemex.bean.PlayInfoBean;
import com.telbemex.bean.PlayInfoPositive;
import com.telbemex.bean.PlayInfoTrailer;
import com.telbemex.interf.PlayItemClick;

import java.util.List;

/**
 * 预告片，正片选集使用
 */
public class PlayMoreListAdapter extends RecyclerView.Adapter<PlayMoreListAdapter.MyHolder> {
    private PlayInfoBean mPlayInfoBean;
    //1-预告片 2-正片
    private int type;//预告片和正片都共用同一个item布局和adapter,这里用于区分

    public PlayItemClick mOnItemClickListener;

    //选中的状态集合
    private List<Integer> mTrailerList;
    private Context mContext;

    /**
     * Replaces the selection list without notifying; the caller must refresh. The list needs one
     * entry per row shown.
     */
    public void setData(List<Integer> mTrailerList) {
        this.mTrailerList = mTrailerList;
    }

    /**
     * The type decides both which list the rows come from and how many rows there are. The
     * selection list is stored by reference and is later changed in place by taps.
     */
    public PlayMoreListAdapter(Context context, PlayInfoBean playInfoBean, int type, List<Integer> trailerList) {
        this.mContext = context;
        this.mPlayInfoBean = playInfoBean;
        this.type = type;
        this.mTrailerList = trailerList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_play_morelist_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // A null bean gives a count of 0, so normally no row is bound then. Any type other than 1
        // or 2 fills in no text or image.
        if(mPlayInfoBean!=null){
            //1-预告片 2-正片
            if(type==1){
                holder.tv_title.setText(((PlayInfoTrailer) mPlayInfoBean.getTrailer().get(position)).getTitle());
                holder.tv_subtitle.setText(((PlayInfoTrailer) mPlayInfoBean.getTrailer().get(position)).getSubtitle());

                // The cover is requested only when it is set.
                if(((PlayInfoTrailer) mPlayInfoBean.getTrailer().get(position)).getCover()!=null){
                    com.bumptech.glide.Glide.with(mContext).load(((PlayInfoTrailer) mPlayInfoBean.getTrailer().get(position)).getCover()).into(holder.iv_bitmap);
                }
            }else if(type==2){
                holder.tv_title.setText(((PlayInfoPositive) mPlayInfoBean.getPositive().get(position)).getTitle());
                holder.tv_subtitle.setText(((PlayInfoPositive) mPlayInfoBean.getPositive().get(position)).getSubtitle());
                if(((PlayInfoPositive) mPlayInfoBean.getPositive().get(position)).getCover()!=null){
                    com.bumptech.glide.Glide.with(mContext).load(((PlayInfoPositive) mPlayInfoBean.getPositive().get(position)).getCover()).into(holder.iv_bitmap);
                }
            }
        }

        // Selected rows (value 1) are white and all others gray. The list needs an entry at this
        // position, or get throws.
        if(mTrailerList.get(position)==1){
            holder.tv_title.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_subtitle.setTextColor(Color.parseColor("#ffffff"));
        }else{
            holder.tv_title.setTextColor(Color.parseColor("#999999"));
            holder.tv_subtitle.setTextColor(Color.parseColor("#999999"));

        }

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getLayoutPosition();
                // Sets the tapped row to 1 and every other entry to 0, so at most one row stays
                // selected. If pos lies outside the list, no entry becomes 1.
                for(int i=0;i<mTrailerList.size();i++){
                    if(pos==i){
                        mTrailerList.set(pos,1);
                    }else{
                        mTrailerList.set(i,0);
                    }

                }


                for(int i=0;i<mTrailerList.size();i++){
                    if(mTrailerList.get(i)==1){
                        holder.tv_title.setTextColor(Color.parseColor("#00c2af"));
                        holder.tv_subtitle.setTextColor(Color.parseColor("#00c2af"));
                    }else{
                        holder.tv_title.setTextColor(Color.parseColor("#333333"));
                        holder.tv_subtitle.setTextColor(Color.parseColor("#666666"));
                    }
                }

                //通知选中项切换
                mOnItemClickListener.OnClickTrailerView(mTrailerList,pos);
                // Rebinding every row applies the colors from onBindViewHolder: white for the
                // entry now set to 1 and gray for the rest.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the positive list in type 2 and from the trailer list otherwise.
        // The list in use must not be null.
        if(mPlayInfoBean==null){
            return 0;
        }else if(type==2){
            return mPlayInfoBean.getPositive().size();
        }else{
            return mPlayInfoBean.getTrailer().size();
        }
    }

    /**
     * Must be called before any tap, because the click handler calls the listener without a null
     * check.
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
