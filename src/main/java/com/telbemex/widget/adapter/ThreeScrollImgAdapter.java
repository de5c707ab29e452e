/*
 * Shows each entry of the CosBoxList item list as a card with a score, a promotion label and an
 * image loaded through Glide. Tapping a card starts PlayActivity and passes the entry's link value
 * as the "linkvalue" extra. getItemCount and onBindViewHolder both read the same list through
 * getCmsBoxItemsList(), so the list must stay in step with what the RecyclerView was last told
 * about.
 */
package com.telbemex.widget.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telbemex.R;
import com.telbemex.bean.CosBoxList;
import com.telbemex.mvp.ui.activity.PlayActivity;
import com.telbemex.widget.LabelTextView;

public class ThreeScrollImgAdapter extends RecyclerView.Adapter<ThreeScrollImgAdapter.MyHolder> {

    private Context mContext;
    private CosBoxList cosBoxList;


    public ThreeScrollImgAdapter(Context context, CosBoxList cosBoxList) {
        mContext = context;
        this.cosBoxList=cosBoxList;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_three_img_scrollimg_item, parent, false);

        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // The adapter position indexes straight into getCmsBoxItemsList(), and the list is fetched
        // again for each field, so its contents must not change between counting and binding.
        holder.tv_score.setText(cosBoxList.getCmsBoxItemsList().get(position).getScore());
        holder.tv_label.setLabel(cosBoxList.getCmsBoxItemsList().get(position).getPromotion());
        // asBitmap decodes the image as a Bitmap, and fitCenter scales it to fit inside the
        // ImageView while keeping its aspect ratio. Glide ties the request to the lifecycle of
        // mContext.
        Glide.with(mContext).asBitmap().fitCenter().
                load(cosBoxList.getCmsBoxItemsList().get(position).getImgUrl()).into(holder.iv_bitmap);

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, PlayActivity.class);
                // The position is read from the holder when the click happens, not captured at
                // bind time, so a holder that was moved or rebound opens the entry it currently
                // shows.
                intent.putExtra("linkvalue",cosBoxList.getCmsBoxItemsList().get(holder.getAdapterPosition()).getLinkValue());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cosBoxList.getCmsBoxItemsList().size();
    }

    /**
     * Caches the card's views, including the LinearLayout that receives clicks.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        ImageView iv_bitmap;
        TextView tv_score;
        LinearLayout ll;
        LabelTextView tv_label;

        public MyHolder(View view) {
            super(view);
            iv_bitmap = view.findViewById(R.id.iv_bitmap);
            tv_score = view.findViewById(R.id.tv_score);
            ll = view.findViewById(R.id.ll);
            tv_label = view.findViewById(R.id.tv_label);
        }
    }
}
