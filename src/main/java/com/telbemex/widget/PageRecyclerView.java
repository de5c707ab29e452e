/*
 * Lays cells out in a horizontal GridLayoutManager with spanRow rows, and turns free scrolling
 * into page steps one view width wide. scrolledX follows every scroll. A fling moves one page and
 * an idle stop snaps to the nearest page, both through scrollToPage, which also moves the
 * indicator. Call setPageSize before building a PageAdapter, since the adapter's constructor
 * computes totalPage, and call setIndicator before setAdapter so the dots get made.
 */
package com.telbemex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A grid that pages horizontally: setPageSize(rows, columns) cells a page, filled row by row, one page
 * per swipe, with a PageIndicatorView showing the page.
 */
public class PageRecyclerView extends RecyclerView {

    private int spanRow = 1;
    private int spanColumn = 1;
    private int pageMargin;
    /**
     * Set by the PageAdapter constructor; read by setAdapter and scrollToPage.
     */
    private int totalPage;
    private int currentPage;
    /**
     * The sum of every dx since setAdapter, which is the current horizontal offset in pixels.
     */
    private int scrolledX;
    private PageIndicatorView indicator;

    public PageRecyclerView(Context context) {
        this(context, null);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setLayoutManager(new GridLayoutManager(context, spanRow, HORIZONTAL, false));
    }

    public void setIndicator(PageIndicatorView indicator) {
        this.indicator = indicator;
    }

    public void setPageSize(int spanRow, int spanColumn) {
        this.spanRow = Math.max(spanRow, 1);
        this.spanColumn = Math.max(spanColumn, 1);
        // Only the layout manager is rebuilt; totalPage keeps the value from the adapter built
        // earlier.
        setLayoutManager(new GridLayoutManager(getContext(), this.spanRow, HORIZONTAL, false));
    }

    /** The space, in pixels, on each side of a page. */
    public void setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // New data starts at offset 0 and page 0.
        scrolledX = 0;
        currentPage = 0;
        scrollToPosition(0);
        if (indicator != null) {
            indicator.initIndicator(totalPage);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        scrolledX += dx;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == SCROLL_STATE_IDLE && getWidth() > 0) {
            // Example: width 1080 and scrolledX 1700 give 1.57, so page 2; scrolledX 1500 gives
            // page 1.
            int page = Math.round(scrolledX / (float) getWidth());
            scrollToPage(page);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // With no horizontal speed, the fling is left to RecyclerView's own handling.
        if (velocityX == 0) {
            return super.fling(velocityX, velocityY);
        }
        // Returning true skips RecyclerView's fling, so one fling moves at most one page.
        scrollToPage(velocityX > 0 ? currentPage + 1 : currentPage - 1);
        return true;
    }

    private void scrollToPage(int page) {
        // With totalPage 0, the clamp yields page 0.
        page = Math.max(0, Math.min(page, totalPage - 1));
        // Example: page 2, width 1080 and scrolledX 1700 give dx 460. The scroll this starts
        // reaches idle again, where dx is 0, and the snapping stops.
        int dx = page * getWidth() - scrolledX;
        if (dx != 0) {
            smoothScrollBy(dx, 0);
        }
        if (page != currentPage) {
            currentPage = page;
            if (indicator != null) {
                indicator.setSelectedPage(page);
            }
        }
    }

    /** Builds and binds the cells of the data; the position it is given is the data index. */
    public interface CallBack {

        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
    }

    public class PageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<T> dataList;
        private final CallBack callBack;

        public PageAdapter(List<T> dataList, CallBack callBack) {
            this.dataList = dataList;
            this.callBack = callBack;
            int pageSize = spanRow * spanColumn;
            // Ceiling division: 7 items at 6 per page give 2 pages, and an empty list gives 0.
            totalPage = (dataList.size() + pageSize - 1) / pageSize;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return callBack.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Before the first layout the width is 0, so the screen width is used instead.
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int pageSize = spanRow * spanColumn;
            int inPage = position % pageSize;
            // The grid lays cells out column by column; pages read row by row.
            int column = inPage / spanRow;
            int row = inPage % spanRow;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Example: width 1080, margin 20 and 3 columns give cells 346 wide. The first column
            // gets a left margin of 20 and the last a right margin of 22, so the page adds up to
            // 1080.
            params.width = (width - 2 * pageMargin) / spanColumn;
            params.leftMargin = column == 0 ? pageMargin : 0;
            params.rightMargin = column == spanColumn - 1 ? width - 2 * pageMargin - params.width * spanColumn + pageMargin : 0;
            holder.itemView.setLayoutParams(params);
            // Example: with 2 rows and 3 columns, position 7 gives inPage 1, column 0 and row 1,
            // so index = 6 + 3 + 0 = 9.
            int index = position / pageSize * pageSize + row * spanColumn + column;
            if (index < dataList.size()) {
                holder.itemView.setVisibility(VISIBLE);
                callBack.onBindViewHolder(holder, index);
            } else {
                // Padding cells past the end of the data are INVISIBLE rather than gone, so they
                // keep their space and later columns don't shift.
                holder.itemView.setVisibility(INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // The count is always whole pages, so every page has pageSize cells.
            return totalPage * spanRow * spanColumn;
        }
    }
}
