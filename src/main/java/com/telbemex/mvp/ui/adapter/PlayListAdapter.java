/*
 * Shows a scrollable list of shows from a PlayListBean: each row gets a title, an actor line, the
 * plot, a promotion label, a score and a cover picked from the row's cover list. Tapping a row
 * opens PlayActivity with that row's show id under the extra "linkvalue". The bean is held by
 * reference and read again on every bind, so its rows list drives both getItemCount and
 * onBindViewHolder. setDatas swaps the bean without notifying RecyclerView, so the caller has to
 * request a refresh afterwards.
 */
package com.telbemex.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telbemex.R;
import com.telbemex.bean.PlayListBean;
import com.telbemex.bean.PlayListRowsBean;
import com.telbemex.mvp.ui.activity.PlayActivity;
import com.telbemex.widget.LabelTextView;

public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.MyHolder> {

    private Context mContext;
    private PlayListBean mPlayListBean;


    /**
     * Only replaces the reference; rows already on screen keep their old content until
     * notifyDataSetChanged or a similar notify call is made on this adapter.
     */
    public void setDatas(PlayListBean playListBean) {
        mPlayListBean = playListBean;
    }

    //创建带参构造方法
    public PlayListAdapter(Context context, PlayListBean playListBean) {
        mContext = context;
        mPlayListBean = playListBean;
    }


    @Override
    public PlayListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ac_playlist_item, parent, false);

        return new MyHolder(view);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        // Every field is read from the row at the adapter position; bind is only reached when
        // getItemCount reported rows, so the bean and its rows list are non-null here.
        holder.tv_title.setText(mPlayListBean.getRows().get(position).getTitle());
        holder.tv_actor.setText("主演列表：" + mPlayListBean.getRows().get(position).getActorsStr());
        holder.tv_introduction.setText(mPlayListBean.getRows().get(position).getPlot());
        holder.tv_label.setLabel(mPlayListBean.getRows().get(position).getPromotion());
        holder.tv_score.setText(mPlayListBean.getRows().get(position).getStar());
        // The same placeholder serves as the fallback for a null model and as the error image for
        // a failed load.
        RequestOptions options = new RequestOptions()
                .fallback(R.mipmap.bitmap_three_seizeaseat)
                .error(R.mipmap.bitmap_three_seizeaseat);
        // Stays empty when the row has no cover list or no entry of type 1; when several entries
        // have type 1 the last one wins, e.g. types [0,1,1] pick the third entry's URL.
        String bitmap_url= "";
        if (mPlayListBean.getRows().get(position).getMdbShowCoverList()!=null) {
         for (PlayListRowsBean.MdbShowCoverListBean bitmap:mPlayListBean.getRows().get(position).getMdbShowCoverList()){
             if (1 == bitmap.getType()){
                 bitmap_url =bitmap.getCoverUrl();
             }
         }
        }
        Glide.with(mContext).setDefaultRequestOptions(options).load(bitmap_url).into(holder.iv_bt);//前一个为默认图后一个失败预览图


        // The listener reads the row at the bind-time position captured by the closure and passes
        // that row's show id to PlayActivity.
        holder.rl_root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlayActivity.class);
                intent.putExtra("linkvalue",mPlayListBean.getRows().get(position).getShowOpenId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A missing bean or a missing row list means an empty list.
        if (mPlayListBean == null) {
            return 0;
        }
        return mPlayListBean.getRows() == null ? 0 : mPlayListBean.getRows().size();
    }

    /**
     * Looks up each child view once per inflated row so that each bind only sets values.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_root;

        TextView tv_title;
        TextView tv_actor;
        TextView tv_introduction;
        TextView tv_score;

        ImageView iv_bt;

        LabelTextView tv_label;

        public MyHolder(View view) {
            super(view);
            rl_root=view.findViewById(R.id.rl_playlist_root);
            tv_title = view.findViewById(R.id.tv_title);
            tv_actor = view.findViewById(R.id.tv_actor);
            tv_introduction = view.findViewById(R.id.tv_introduction);
            iv_bt = view.findViewById(R.id.iv_bt);
            tv_label = view.findViewById(R.id.tv_label);
            tv_score = view.findViewById(R.id.tv_score);

        }

    }

}
