/*
 * Builds one oval dot per page in a centred horizontal row, and recolors the dots as the page
 * changes. initIndicator must run first, because setSelectedPage casts each child's background to
 * the GradientDrawable set there.
 */
package com.telbemex.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/** The row of page dots under a PageRecyclerView: one dot a page, the current one lit. */
public class PageIndicatorView extends LinearLayout {

    private static final int COLOR_SELECTED = Color.WHITE;
    /**
     * White with partial alpha, used for the dots that are not the current page.
     */
    private static final int COLOR_NORMAL = 0x66FFFFFF;

    /**
     * Holds the page count from the last initIndicator call, not a size in pixels.
     */
    private int pageSize;

    public PageIndicatorView(Context context) {
        super(context);
        init();
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Shows one dot for each of count pages, the first one selected. */
    public void initIndicator(int count) {
        // Old dots are cleared, so a repeated call shows exactly count dots.
        removeAllViews();
        pageSize = count;
        // Dots are 6dp; half a dot of margin on each side leaves one dot's width between
        // neighbours.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            // Each dot gets its own drawable, so coloring one dot leaves the others alone.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            addView(dot, params);
        }
        setSelectedPage(0);
    }

    /**
     * A page outside 0..count-1 leaves every dot unlit.
     */
    public void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == page ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    public int getPageSize() {
        return pageSize;
    }
}
