package com.telbemex.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gift grid: pages of rows x columns, read row by row, the last page padded with blank cells. */
@RunWith(RobolectricTestRunner.class)
public class PageRecyclerViewTest {

    @Test
    public void cellsAreBoundToTheDataIndexReadRowByRow() {
        PageRecyclerView rv = new PageRecyclerView(RuntimeEnvironment.getApplication());
        rv.setPageSize(2, 4);
        List<Integer> bound = new ArrayList<>();
        PageRecyclerView.PageAdapter<String> adapter = rv.new PageAdapter<>(
                Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"),
                new PageRecyclerView.CallBack() {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return null;
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                        bound.add(position);
                    }
                });
        // Two pages of 8 cells for 10 gifts.
        assertEquals(16, adapter.getItemCount());

        // The grid fills column by column: adapter position 1 is row 1, column 0 of page 1.
        RecyclerView.ViewHolder holder = cell();
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 2);
        adapter.onBindViewHolder(holder, 8);
        assertEquals(Arrays.asList(4, 1, 8), bound);

        // Page 2, row 1, column 0 would be gift 12: a blank cell.
        adapter.onBindViewHolder(holder, 9);
        assertEquals(3, bound.size());
        assertEquals(View.INVISIBLE, holder.itemView.getVisibility());
    }

    private static RecyclerView.ViewHolder cell() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
