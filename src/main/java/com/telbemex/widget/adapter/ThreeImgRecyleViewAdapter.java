/*
 * Inflates the three-image item layout for a RecyclerView and wraps each inflated view in a holder
 * that looks up its image, score, title, subtitle and label views once. The adapter keeps the
 * context, the box bean and a click listener in fields set through the constructor and setter.
 */
package com.telbemex.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.R;
import com.telbemex.bean.MainBoxListBean;
import com.telbemex.mvp.ui.other.OnItemClickListener;
import com.telbemex.widget.LabelTextView;

public class ThreeImgRecyleViewAdapter extends RecyclerView.Adapter<ThreeImgRecyleViewAdapter.MyHolder> {

    private Context mContext;
    private MainBoxListBean mainBoxListBean;

    private OnItemClickListener onItemClickListener;

    /**
     * Stores the listener in a field, replacing any listener set earlier.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ThreeImgRecyleViewAdapter(Context context, MainBoxListBean mainBoxListBean) {
        mContext = context;
        this.mainBoxListBean = mainBoxListBean;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item's layout params resolve against
        // the RecyclerView, while the RecyclerView itself adds the view when it lays the row out.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_three_img_item, parent, false);

        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Holds the child views found once when the holder is created, so recycled rows can be rebound
     * without repeating the findViewById lookups.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        ImageView iv_bitmap;
        TextView tv_score;
        TextView tv_title;
        TextView tv_subtitle;
        LabelTextView tv_label;

        public MyHolder(View view) {
            super(view);
            iv_bitmap = view.findViewById(R.id.iv_bitmap);
            tv_score = view.findViewById(R.id.tv_score);
            tv_title = view.findViewById(R.id.tv_title);
            tv_subtitle = view.findViewById(R.id.tv_subtitle);
            tv_label = view.findViewById(R.id.tv_label);
        }
    }
}
