/*
 * Renders one button per entry in the info bean's positive list, styled by a parallel selection
 * list in which 1 marks the selected entry and 0 the rest. Button size follows the bean's meta
 * type, and colours follow the selection flag. A tap rewrites the selection list so only the
 * tapped index holds 1, hands the list and index to the PlayItemClick listener, and rebinds every
 * row so the new highlight appears. The selection list is shared with the caller by reference and
 * must be at least as long as the positive list, since bind indexes it by the same position.
 */
package com.telbemex.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.R;
import com.telbemex.bean.PlayInfoBean;
import com.telbemex.interf.PlayItemClick;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PlayPositiveAdapter extends RecyclerView.Adapter<PlayPositiveAdapter.MyHolder> {

    private Context mContext;
    public PlayItemClick mOnItemClickListener;
    private PlayInfoBean mPlayInfoBean;
    /**
     * One flag per positive entry, indexed by adapter position and mutated in place on click, so
     * the caller's list sees every change.
     */
    private List<Integer> mSelectedList;


    /**
     * Swaps the flag list without notifying RecyclerView; the caller has to trigger the redraw.
     */
    public void setData(List<Integer> selectedList) {
        this.mSelectedList = selectedList;
    }

    //创建带参构造方法
    public PlayPositiveAdapter(Context context, PlayInfoBean playInfoBean, List<Integer> selectedList) {
        mContext = context;
        mPlayInfoBean = playInfoBean;
        this.mSelectedList = selectedList;
    }


    @Override
    public PlayPositiveAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_play_positive, parent, false);

        return new MyHolder(view);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        // An empty promotion type hides the tag with INVISIBLE, which keeps its space in the
        // layout, unlike GONE.
        if ("".equals(mPlayInfoBean.getPositive().get(position).getPromotionType())) {
            holder.tv_type.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_type.setText(mPlayInfoBean.getPositive().get(position).getPromotionType());
            holder.tv_type.setVisibility(View.VISIBLE);
        }

        // Without display text, the numeric number is shown as its decimal string.
        if ("".equals(mPlayInfoBean.getPositive().get(position).getNumberText())) {
            holder.tv.setText(mPlayInfoBean.getPositive().get(position).getNumber() + "");
        } else {
            holder.tv.setText(mPlayInfoBean.getPositive().get(position).getNumberText());
        }

        // Both branches pick the size from the meta type: type 1 gets wrap-content width and 45dp
        // height, any other type a fixed 44x44dp square. The selected flag then picks white text
        // on the stroked background, versus #d8d8d8 text on the plain background.
        if (mSelectedList.get(position) == 1) {
            if (mPlayInfoBean != null) {
                if (1 == mPlayInfoBean.getMeta().getType()) {

                    // Layout params are set on every bind because a recycled holder keeps whatever
                    // size a previous row gave it.
                    ViewGroup.LayoutParams layoutParams = holder.tv.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = AutoSizeUtils.dp2px(mContext, 45.0f);
                    holder.tv.setLayoutParams(layoutParams);

                    holder.tv.setTextColor(Color.parseColor("#ffffff"));
                    holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray1a1a1a_stroke_whiteffffff));
                } else {

                    ViewGroup.LayoutParams layoutParams = holder.tv.getLayoutParams();
                    layoutParams.width = AutoSizeUtils.dp2px(mContext, 44.0f);
                    layoutParams.height = AutoSizeUtils.dp2px(mContext, 44.0f);
                    holder.tv.setLayoutParams(layoutParams);

                    holder.tv.setTextColor(Color.parseColor("#ffffff"));
                    holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray1a1a1a_stroke_whiteffffff));
                }
            }
        } else {
            if (mPlayInfoBean != null) {
                if (1 == mPlayInfoBean.getMeta().getType()) {

                    ViewGroup.LayoutParams layoutParams = holder.tv.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = AutoSizeUtils.dp2px(mContext, 45.0f);
                    holder.tv.setLayoutParams(layoutParams);

                    holder.tv.setTextColor(Color.parseColor("#d8d8d8"));
                    holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray1a1a1a));

                } else {

                    ViewGroup.LayoutParams layoutParams = holder.tv.getLayoutParams();
                    layoutParams.width = AutoSizeUtils.dp2px(mContext, 44.0f);
                    layoutParams.height = AutoSizeUtils.dp2px(mContext, 44.0f);
                    holder.tv.setLayoutParams(layoutParams);

                    holder.tv.setTextColor(Color.parseColor("#d8d8d8"));
                    holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray1a1a1a));
                }
            }
        }

        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The layout position is read at tap time, so it reflects the row's current place.
                // With four flags and a tap on index 2, the loop leaves [0,0,1,0].
                int pos = holder.getLayoutPosition();
                for (int i = 0; i < mSelectedList.size(); i++) {
                    if (pos == i) {
                        mSelectedList.set(pos, 1);
                    } else {
                        mSelectedList.set(i, 0);
                    }
                }

                // Restyles the tapped view right away; the notifyDataSetChanged that follows
                // rebinds all rows from the updated flags, size included.
                for (int i = 0; i < mSelectedList.size(); i++) {
                    if (mSelectedList.get(i) == 1) {
                        holder.tv.setTextColor(Color.parseColor("#ffffff"));
                        holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray1a1a1a_stroke_whiteffffff));
                    } else {
                        holder.tv.setTextColor(Color.parseColor("#d8d8d8"));
                        holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round5_gray1a1a1a));
                    }
                }

                // setOnItemViewClick must have been called before the first tap; the listener
                // receives the same list instance this adapter keeps using.
                mOnItemClickListener.OnClickItemList(mSelectedList, pos);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A missing bean or a missing positive list means no episode buttons.
        if (mPlayInfoBean != null) {
            return mPlayInfoBean.getPositive() == null ? 0 : mPlayInfoBean.getPositive().size();
        }
        return 0;
    }


    /**
     * The listener is shared with the caller and must be set before any button is tapped.
     */
    public void setOnItemViewClick(PlayItemClick mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tv;
        TextView tv_type;

        public MyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            tv_type = itemView.findViewById(R.id.tv_type);

        }
    }

}
