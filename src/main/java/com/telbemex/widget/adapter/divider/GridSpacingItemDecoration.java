/*
 * Sets grid offsets that include the outer edges. horizontalGap is split between each cell's left
 * and right so that every column gets the same total horizontal offset. The first row also gets
 * verticalGap above it, and every row gets verticalGap below. An optional header at position 0 is
 * left without offsets.
 */
package com.telbemex.widget.adapter.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    //列数
    private int spanCount;
    private int verticalGap;
    private int horizontalGap;
    private boolean skipHeaad;

    /**
     * Creates the decoration with no header to skip.
     */
    public GridSpacingItemDecoration(int spanCount, int verticalGap, int horizontalGap) {
        this(spanCount, verticalGap, horizontalGap, false);
    }

    public GridSpacingItemDecoration(int spanCount, int verticalGap, int horizontalGap, boolean skipHeaad) {
        this.spanCount = spanCount;
        this.verticalGap = verticalGap;
        this.horizontalGap = horizontalGap;
        this.skipHeaad = skipHeaad;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        //跳过头部item，其余item位置减一
        if (skipHeaad && position == 0) {
            // The header keeps the all-zero rect that RecyclerView set before the call.
            return;
        } else if (skipHeaad) {
            position--;
        }
        int column = position % spanCount; // item column
        //从左向右左算，一个item左边
        outRect.left = horizontalGap - column * horizontalGap / spanCount;
        //从左向右左算，一个item右边
        outRect.right = (column + 1) * horizontalGap / spanCount;
        //第一行item顶部加上纵向间距
        if (position < spanCount) { // top edge
            outRect.top = verticalGap;
        }
        // Every item gets bottom spacing, so rows are verticalGap apart and the last row also
        // keeps a gap below it.
        outRect.bottom = verticalGap; // item bottom
    }
}
