/*
 * Draws a coloured horizontal line under each visible child of a list and reserves room for it
 * below every item. Lines are inset by padding on both sides, except under the last visible child,
 * where the line spans the full width inside the parent's padding. Instances are created through
 * Builder, which passes dp values that the constructor converts to pixels with AutoSizeUtils.
 */
package com.telbemex.widget.adapter.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PaddingDivider extends RecyclerView.ItemDecoration {

    /**
     * Horizontal inset in pixels, converted from the dp value passed in as px.
     */
    protected final int padding;

    protected final ColorDrawable divider;
    private final int size;
    private final boolean skipFirst;

    private final boolean skipLast;

    /**
     * Despite their names, px and height are dp values, and both are converted with dp2px. colorId
     * must be a colour resource id, because it is resolved through ContextCompat.getColor.
     */
    protected PaddingDivider(Context context, int px, float height, int colorId, boolean skipFirst, boolean skipLast) {
        padding = AutoSizeUtils.dp2px(context, px);
        size = AutoSizeUtils.dp2px(context, height);
        divider = new ColorDrawable(ContextCompat.getColor(context, colorId));
        this.skipFirst = skipFirst;
        this.skipLast = skipLast;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Loops over the attached children, which are the visible rows, not adapter positions. So
        // skipFirst and skipLast refer to the first and last visible child, not to the first and
        // last data item.
        int count = parent.getChildCount();
        for (int index = 0; index < count; index++) {
            if (skipFirst && index == 0) {
                continue;
            }
            if (skipLast && index == count - 1) {
                continue;
            }
            View child = parent.getChildAt(index);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just below the child's bottom margin and fills the size pixels that
            // getItemOffsets reserved there.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + size;
            // computeLeft and computeRight are protected so that subclasses can change the insets.
            int left = computeLeft(parent, count, index);
            int right = computeRight(parent, count, index);
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    protected int computeLeft(@NonNull RecyclerView parent, int count, int index) {
        // The last visible child gets no inset. For example, with padding 16, no parent padding
        // and width 400, other rows draw from 16 to 384 and the last row draws from 0 to 400.
        int left = index == count - 1 ? parent.getPaddingLeft() : (parent.getPaddingLeft() + padding);
        return left;
    }

    protected int computeRight(@NonNull RecyclerView parent, int count, int index) {
        int right = index == count - 1 ? parent.getWidth() - parent.getPaddingRight() : (parent.getWidth() - parent.getPaddingRight() - padding);
        return right;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Reserves size pixels under every item whatever skipFirst and skipLast say, so skipped
        // rows keep the empty space but get no line.
        outRect.set(0, 0, 0, size);
    }

    /**
     * Fields left unset keep Java defaults: padding 0, skips false and color 0. context must be
     * set, because the constructor reads resources through it.
     */
    public static class Builder {

        Context context;
        int px;

        int color;

        float height;
        boolean skipFirst;

        boolean skipLast;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder padding(int px) {
            this.px = px;
            return this;
        }

        /**
         * Takes a colour resource id, not an ARGB colour value.
         */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder skipFirst(boolean skipFirst) {
            this.skipFirst = skipFirst;
            return this;
        }

        public Builder skipLast(boolean skipLast) {
            this.skipLast = skipLast;
            return this;
        }

        public Builder height(float height) {
            this.height = height;
            return this;
        }

        public PaddingDivider build() {
            // A height of 0, including an unset one, becomes 0.5 dp. Negative values pass through
            // unchanged.
            if (height == 0) {
                height = 0.5f;
            }
            return new PaddingDivider(context, px, height, color, skipFirst, skipLast);
        }
    }
}
