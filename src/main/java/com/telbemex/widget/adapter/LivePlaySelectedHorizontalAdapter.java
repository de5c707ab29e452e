/*
 * Shows a horizontal strip of selectable items built from a PlayInfoBean, where `type` picks the
 * layout, the binding style and which bean list sets the item count. Selection lives in a parallel
 * list of 0/1 flags, one per row, shared by reference with whoever built the adapter. Binding
 * chooses each row's label and promotion badge and styles it from its flag. A tap sets the tapped
 * row's flag to 1 and every other flag to 0, restyles the tapped holder, and passes the flag list,
 * the bound position and the type to the registered listener.
 */
package com.telbemex.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.R;
import com.telbemex.bean.PlayInfoBean;
import com.telbemex.bean.PlayInfoPositive;
import com.telbemex.interf.LivePlayHorizontalItemClick;

import java.util.List;

public class LivePlaySelectedHorizontalAdapter extends RecyclerView.Adapter<LivePlaySelectedHorizontalAdapter.MyHolder> {

    /**
     * Called on every tap without a null check, so it must be set through setOnItemViewClick
     * before the user can tap a row.
     */
    public LivePlayHorizontalItemClick mOnItemClickListener;

    private Context mContext;
    /**
     * Types 0–2 read both count and row data from getPositive(); type 3 uses getTrailer() only for
     * the item count.
     */
    private PlayInfoBean mPlayInfoBean;
    /**
     * Indexed by row position, so it needs at least as many entries as there are rows. Clicks call
     * set() on it, so the caller's list is changed in place and must allow set().
     */
    private List<Integer> mSelectedList;
    /**
     * Only 0–3 are handled. Any other value makes getItemCount return 0, and onCreateViewHolder
     * would inflate nothing.
     */
    private int type;


    public LivePlaySelectedHorizontalAdapter(PlayInfoBean playInfoBean, Context context, int type, List<Integer> selectedList ) {
        mPlayInfoBean = playInfoBean;
        mContext = context;
        mSelectedList = selectedList;
        this.type = type;
    }




    /**
     * Swaps the flag list and type without notifying RecyclerView, so visible rows keep their old
     * look until a notify call makes them rebind.
     */
    public void setData(List<Integer> selectedList, int type) {
        mSelectedList = selectedList;
        this.type = type;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 has its own layout; types 1–3 share the sidelights item layout. Any other type
        // leaves view null, which RecyclerView.ViewHolder rejects.
        View view = null;
        if (type == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_play_selected_horizontal_adapter, parent, false);
        } else if (type == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_play_selected_horizontal_sidelights_item, parent, false);
        } else if (type == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_play_selected_horizontal_sidelights_item, parent, false);
        } else if (type == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_play_selected_horizontal_sidelights_item, parent, false);
        }
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        if (type == 0) {


            // An empty numberText falls back to the numeric value, e.g. number 3 with numberText
            // "" shows "3"; a non-empty numberText is shown as is.
            if ("".equals(mPlayInfoBean.getPositive().get(position).getNumberText())) {
                holder.tv.setText("" + mPlayInfoBean.getPositive().get(position).getNumber());
            } else {
                holder.tv.setText(mPlayInfoBean.getPositive().get(position).getNumberText());
            }

            // Type 0 is the only type whose bind sets both text color and background from the
            // flag.
            if (mSelectedList.get(position) == 1) {
                holder.tv.setTextColor(Color.parseColor("#ffffff"));
                holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round4_stroke_green00c2af));
            } else {
                holder.tv.setTextColor(Color.parseColor("#D8D8D8"));
                holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round4_stroke_grayc1c1c1));
            }


            // INVISIBLE rather than GONE keeps the badge's space, so labels stay aligned whether
            // or not a row has a promotion.
            if ("".equals(mPlayInfoBean.getPositive().get(position).getPromotionType())) {
                holder.tv_type.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_type.setText(mPlayInfoBean.getPositive().get(position).getPromotionType());
                holder.tv_type.setVisibility(View.VISIBLE);
            }


        } else if (type == 1) {
            // Type 1 binds only the text color from the flag; the background is left as the layout
            // defines it until a tap.
            if (mSelectedList.get(position) == 1) {
                holder.tv.setTextColor(Color.parseColor("#FFFFFF"));

            } else {
                holder.tv.setTextColor(Color.parseColor("#D8D8D8"));
            }
            if ("".equals(mPlayInfoBean.getPositive().get(position).getNumberText())) {
                holder.tv.setText("" + mPlayInfoBean.getPositive().get(position).getNumber());
            } else {
                holder.tv.setText(mPlayInfoBean.getPositive().get(position).getNumberText());
            }


            if ("".equals(mPlayInfoBean.getPositive().get(position).getPromotionType())) {
                holder.tv_type.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_type.setText(mPlayInfoBean.getPositive().get(position).getPromotionType());
                holder.tv_type.setVisibility(View.VISIBLE);
            }

        } else if (type == 2) {

            // Same content and color rules as type 1; only the statement order differs.
            if ("".equals(mPlayInfoBean.getPositive().get(position).getNumberText())) {
                holder.tv.setText("" + mPlayInfoBean.getPositive().get(position).getNumber());
            } else {
                holder.tv.setText(mPlayInfoBean.getPositive().get(position).getNumberText());
            }

            if (mSelectedList.get(position) == 1) {
                holder.tv.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.tv.setTextColor(Color.parseColor("#D8D8D8"));
            }


            if ("".equals(mPlayInfoBean.getPositive().get(position).getPromotionType())) {
                holder.tv_type.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_type.setText(mPlayInfoBean.getPositive().get(position).getPromotionType());
                holder.tv_type.setVisibility(View.VISIBLE);
            }
        }


        // A new listener is attached on every bind, replacing the one left on a recycled view.
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (type == 0) {

                    // Read at tap time, so it reflects the row's current place even if items have
                    // moved since bind.
                    int pos = holder.getLayoutPosition();

                    // Makes the flags one-hot around the tapped row, e.g. flags [0,1,0] and a tap
                    // at 2 give [0,0,1].
                    for (int i = 0; i < mSelectedList.size(); i++) {

                        if (pos == i) {
                            mSelectedList.set(pos, 1);
                        } else {
                            mSelectedList.set(i, 0);
                        }


                    }


                    // Only index pos passes the filter, and its flag was just set to 1, so the
                    // tapped holder always takes the selected style. Other visible rows change
                    // only when they are bound again.
                    for (int i = 0; i < mSelectedList.size(); i++) {

                        if (i != pos) {
                            continue;
                        }
                        if (mSelectedList.get(i) == 1) {
                            holder.tv.setTextColor(Color.parseColor("#FFFFFF"));
                            holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round4_stroke_green00c2af));
                        } else {
                            holder.tv.setTextColor(Color.parseColor("#D8D8D8"));
                            holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round4_stroke_grayc1c1c1));
                        }


                    }

                } else if (type == 1 ) {


                    // Same reset as type 0, but this branch also sets the background, which the
                    // type 1 bind never does.
                    int pos = holder.getLayoutPosition();

                    for (int i = 0; i < mSelectedList.size(); i++) {

                        if (pos == i) {
                            mSelectedList.set(pos, 1);
                        } else {
                            mSelectedList.set(i, 0);
                        }


                    }


                    for (int i = 0; i < mSelectedList.size(); i++) {

                        if (i != pos) {
                            continue;
                        }
                        if (mSelectedList.get(i) == 1) {
                            holder.tv.setTextColor(Color.parseColor("#FFFFFF"));
                            holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round4_stroke_green00c2af));

                        } else {
                            holder.tv.setTextColor(Color.parseColor("#D8D8D8"));
                            holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round4_stroke_grayc1c1c1));

                        }


                    }

                } else if (type == 2 ) {

                    int pos = holder.getLayoutPosition();

                    for (int i = 0; i < mSelectedList.size(); i++) {

                        if (pos == i) {
                            mSelectedList.set(pos, 1);
                        } else {
                            mSelectedList.set(i, 0);
                        }


                    }


                    for (int i = 0; i < mSelectedList.size(); i++) {

                        if (i != pos) {
                            continue;
                        }
                        if (mSelectedList.get(i) == 1) {
                            holder.tv.setTextColor(Color.parseColor("#FFFFFF"));
                            holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round4_stroke_green00c2af));

                        } else {
                            holder.tv.setTextColor(Color.parseColor("#D8D8D8"));
                            holder.tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_round4_stroke_grayc1c1c1));

                        }


                    }

                }


                // Receives the position captured at bind time rather than pos. Type 3 taps skip
                // the selection update but still reach this call.
                mOnItemClickListener.OnClickItemListSelected(mSelectedList, position, type);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Types 0–2 count the positive list and type 3 counts the trailer list. A null bean, an
        // empty list or any other type gives 0.
        if (type == 0) {
            if (mPlayInfoBean == null || mPlayInfoBean.getPositive().size() == 0) {
                return 0;
            }

            return mPlayInfoBean.getPositive().size();
        } else if (type == 1) {
            if (mPlayInfoBean == null || mPlayInfoBean.getPositive().size() == 0) {
                return 0;
            }

            return mPlayInfoBean.getPositive().size();
        } else if (type == 2) {
            if (mPlayInfoBean == null || mPlayInfoBean.getPositive().size() == 0) {
                return 0;
            }

            return mPlayInfoBean.getPositive().size();
        } else if (type == 3) {
            if (mPlayInfoBean == null || mPlayInfoBean.getTrailer().size() == 0) {
                return 0;
            }
            return mPlayInfoBean.getTrailer().size();
        }
        return 0;
    }

    /**
     * Both ids are looked up in either layout; binds for types 0–2 write to tv_type, so their
     * layouts must contain it.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv, tv_type;

        public MyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }

    public void setOnItemViewClick(LivePlayHorizontalItemClick mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
