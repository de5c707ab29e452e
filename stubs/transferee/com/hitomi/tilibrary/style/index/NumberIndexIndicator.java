/*
 * Stand-in for Transferee's NumberIndexIndicator (com.hitomi.tilibrary.style.index), written for this
 * project from its callers: an "n/m" label at the top of the viewer, following the pager.
 */
package com.hitomi.tilibrary.style.index;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hitomi.tilibrary.style.IIndexIndicator;

public class NumberIndexIndicator implements IIndexIndicator {
    private TextView label;

    @Override
    public void attach(FrameLayout parent) {
        label = new TextView(parent.getContext());
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                parent.getResources().getDisplayMetrics());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = top;
        parent.addView(label, lp);
    }

    @Override
    public void onShow(final ViewPager viewPager) {
        update(viewPager, viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update(viewPager, position);
            }
        });
    }

    private void update(ViewPager viewPager, int position) {
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        label.setText((position + 1) + "/" + count);
    }
}
