/*
 * Inflates the two-image item layout for a RecyclerView and wraps each inflated view in a holder
 * that finds its image, score, title, subtitle and label views once. The box bean and context come
 * in through the constructor and are kept in fields.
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
import com.telbemex.widget.LabelTextView;

public class TwoImgRecyleViewAdapter extends RecyclerView.Adapter<TwoImgRecyleViewAdapter.MyHolder> {

    private MainBoxListBean mainBoxListBean;
    private  Context mContext;

    public TwoImgRecyleViewAdapter(Context context, MainBoxListBean mainBoxListBean) {
        this.mainBoxListBean = mainBoxListBean;
        mContext=context;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so the layout params resolve against the
        // RecyclerView, and the RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_two_img_item, parent, false);

        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return  0;
    }

    /**
     * Looks up each child view once per holder, so rebinding a recycled row needs no further
     * findViewById calls.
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
