/*
 * Shows a list of actors as single TextView rows, each a name followed by a role, built in code
 * without a layout file. While open is false, getItemCount caps the list at FOLDED_COUNT; that cap
 * is all that folding means here.
 */
package com.telbemex.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.bean.PlayDetailBean;

import java.util.List;

/**
 * 详情页演员列表: one row an actor ("name  role"); folded to the first 3 rows until setOpen(true).
 */
public class PlayDetailAdapter extends RecyclerView.Adapter<PlayDetailAdapter.MyHolder> {
    private static final int FOLDED_COUNT = 3;

    private List<PlayDetailBean.Actor> mActors;
    private Context mContext;
    /**
     * Starts false, so a new adapter is folded.
     */
    private boolean open;

    public PlayDetailAdapter(List<PlayDetailBean.Actor> actors, Context context) {
        this.mActors = actors;
        this.mContext = context;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        // Only the count changes here; rows appear or go once the caller notifies the adapter.
        this.open = open;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 4dp of padding at top and bottom, converted to pixels with the display density.
        int padding = (int) (4 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.GRAY);
        return new MyHolder(textView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        PlayDetailBean.Actor actor = mActors.get(position);
        // A null role leaves the name alone; otherwise two spaces separate name and role.
        String type = actor.getPersonType() == null ? "" : "  " + actor.getPersonType();
        holder.tv_actor.setText(actor.getName() + type);
    }

    @Override
    public int getItemCount() {
        if (mActors == null) {
            return 0;
        }
        // Example: 5 actors give 3 rows folded and 5 open; 2 actors give 2 either way. A null list
        // gives no rows.
        return open ? mActors.size() : Math.min(mActors.size(), FOLDED_COUNT);
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_actor;

        MyHolder(TextView itemView) {
            super(itemView);
            tv_actor = itemView;
        }
    }
}
