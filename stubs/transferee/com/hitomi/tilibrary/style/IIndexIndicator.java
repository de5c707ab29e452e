/*
 * Stand-in for Transferee's IIndexIndicator (com.hitomi.tilibrary.style), written for this project: a view
 * laid over the picture pager that shows which picture is on screen.
 */
package com.hitomi.tilibrary.style;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public interface IIndexIndicator {
    void attach(FrameLayout parent);

    void onShow(ViewPager viewPager);
}
