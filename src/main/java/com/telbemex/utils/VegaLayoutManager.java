package com.telbemex.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose top item stays in place and shrinks and fades while the next one slides over
 * it. Items are taken to be of one height, that of the first item; StartSnapHelper snaps the list so
 * that an item starts at the top.
 */
public class VegaLayoutManager extends RecyclerView.LayoutManager {

    private int scroll;
    private int itemHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scroll = 0;
            return;
        }
        if (itemHeight == 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            itemHeight = getDecoratedMeasuredHeight(first);
            recycler.recycleView(first);
        }
        scroll = Math.min(scroll, maxScroll(state));
        layoutItems(recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (itemHeight == 0 || getChildCount() == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(scroll + dy, maxScroll(state)));
        int consumed = target - scroll;
        scroll = target;
        layoutItems(recycler, state);
        return consumed;
    }

    private int maxScroll(RecyclerView.State state) {
        return Math.max(0, itemHeight * state.getItemCount() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    private void layoutItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (itemHeight == 0) {
            return;
        }
        int top = getPaddingTop();
        int first = scroll / itemHeight;
        int offset = scroll % itemHeight;
        int bottom = getHeight() - getPaddingBottom();
        for (int i = first; i < state.getItemCount(); i++) {
            int y = top + (i - first) * itemHeight - offset;
            if (y >= bottom) {
                break;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            if (i == first) {
                // the top item stays put, shrinking and fading as the next one covers it
                float covered = (float) offset / itemHeight;
                layoutDecoratedWithMargins(view, getPaddingLeft(), top, getPaddingLeft() + width, top + itemHeight);
                view.setScaleX(1f - covered * 0.1f);
                view.setScaleY(1f - covered * 0.1f);
                view.setAlpha(1f - covered);
            } else {
                layoutDecoratedWithMargins(view, getPaddingLeft(), y, getPaddingLeft() + width, y + itemHeight);
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setAlpha(1f);
            }
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    /**
     * How far to scroll so that the nearest item starts at the top.
     */
    public int getSnapHeight() {
        if (itemHeight == 0) {
            return 0;
        }
        int offset = scroll % itemHeight;
        return offset > itemHeight / 2 ? itemHeight - offset : -offset;
    }

    /**
     * The item the list snaps to: the top one.
     */
    public View findSnapView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
