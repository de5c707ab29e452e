/*
 * Adds gaps only between grid cells: the first column gets no left space, the last column no right
 * space, and the first row no top space. When a header is present, the item at position 0 gets no
 * offsets and every later position is shifted down by one before its column is worked out.
 */
package com.telbemex.widget.adapter.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridFullDivider extends RecyclerView.ItemDecoration {

    private int mSpanCount;
    private int horizontalGap;
    private int verticalGap;
    private boolean isHasHeader;

    public GridFullDivider(int spanCount, boolean isHasHeader, int verticalGap, int horizontalGap) {
        this.isHasHeader = isHasHeader;
        this.mSpanCount = spanCount;
        this.verticalGap = verticalGap;
        this.horizontalGap = horizontalGap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position
        if (isHasHeader) {
            if (position == 0) {
                // 头部item不设置间距
                outRect.set(0, 0, 0, 0);
                return;
            } else {
                // Shifts the index so that the first item after the header counts as position 0,
                // which puts it in column 0.
                position--;
            }
        }

        // With spanCount 3 and horizontalGap 20, column 0 gets left 0 and right 10, column 1 gets
        // 10 and 10, and column 2 gets 10 and 0. Integer division halves an odd gap such as 21 to
        // 10 on each side.
        int column = position % mSpanCount; // item column
        if (column == 0) {
            // 第0列左边没有间距
            outRect.left = 0;
        } else {
            // 平均分配horizontalGap
            outRect.left = horizontalGap / 2;
        }
        if (column == mSpanCount - 1) {
            outRect.right = 0;
        } else {
            outRect.right = horizontalGap / 2;
        }

        // Only rows after the first get a top gap. The first row's top keeps the zero that
        // RecyclerView sets before it calls this method.
        if (position >= mSpanCount) {
            outRect.top = verticalGap; // item top
        }
        outRect.bottom=0;
    }
}
