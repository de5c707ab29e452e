/*
 * Binds a list of ChooseFilmBean to rows that show a title, subtitle, star score and a cover image
 * loaded with Glide. Tapping a row passes that row's bean to the registered ViewingItemClick. The
 * list can be swapped with setDatas, and binding, counting and clicks all read whichever list is
 * current at the time they run.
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
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.telbemex.R;
import com.telbemex.bean.ChooseFilmBean;

import java.util.List;

public class ViewChooseFilmAdapter extends RecyclerView.Adapter<ViewChooseFilmAdapter.MyHolder> {

    /**
     * Set through setOnItemViewClick. While it is null, taps on rows do nothing.
     */
    public ViewChooseFilmAdapter.ViewingItemClick mOnItemClickListener;

    private List<ChooseFilmBean> rows;
    private Context mContext;

    public ViewChooseFilmAdapter(Context mContext, List<ChooseFilmBean> rows) {
        this.mContext = mContext;
        this.rows = rows;
    }

    /**
     * Replaces only the list reference and does not notify the RecyclerView, so the caller must
     * call a notify method for the count and rows to refresh.
     */
    public void setDatas(List<ChooseFilmBean> rows) {
        this.rows = rows;

    }

    @Override
    public ViewChooseFilmAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_choose_film_adapter, parent, false);

        ViewChooseFilmAdapter.MyHolder myHolder = new ViewChooseFilmAdapter.MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(ViewChooseFilmAdapter.MyHolder holder, int position) {
        holder.tv_title.setText(rows.get(position).getTitle());
        holder.tv_subtitle.setText(rows.get(position).getSubtitle());
        holder.tv_score.setText(rows.get(position).getStar());
        // Glide loads the cover into the masked image view, and the request follows the lifecycle
        // of mContext.
        Glide.with(mContext).load(rows.get(position).getCoverUrl()).into(holder.iv_bitmap);
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Uses the position captured at bind time and looks it up in the current rows
                    // when tapped. A row that shifted without being rebound reports the bean at
                    // its old index.
                    mOnItemClickListener.OnClickItemView(rows.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0. For example, null gives 0 and three rows give
        // 3.
        return this.rows != null && this.rows.size() > 0 ? this.rows.size() : 0;
    }

    public void setOnItemViewClick(ViewChooseFilmAdapter.ViewingItemClick onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callback that receives the bean of the tapped row.
     */
    public interface ViewingItemClick {

        void OnClickItemView(ChooseFilmBean bean);
    }

    /**
     * Holds the row's views, with the LinearLayout acting as the tap target.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        PorterShapeImageView iv_bitmap;
        TextView tv_score;
        TextView tv_title;
        TextView tv_subtitle;
        LinearLayout ll;

        public MyHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_subtitle = view.findViewById(R.id.tv_subtitle);
            iv_bitmap = view.findViewById(R.id.iv_bitmap);
            tv_score = view.findViewById(R.id.tv_score);
            ll = view.findViewById(R.id.ll);


        }
    }
}
