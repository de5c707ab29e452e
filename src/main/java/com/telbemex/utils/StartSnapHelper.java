package com.telbemex.utils;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pager-style snapping that takes its snap view and distance from VegaLayoutManager, so any other
 * layout manager fails with ClassCastException. The distance is always vertical, with x at 0 and y
 * set to the manager's snap height, whatever the target view. The target position still comes from
 * PagerSnapHelper.
 */
public class StartSnapHelper extends PagerSnapHelper {

    private OrientationHelper mVerticalHelper;
    private OrientationHelper mHorizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {

        VegaLayoutManager manager = (VegaLayoutManager) layoutManager;
        int snapHeight =  manager.getSnapHeight();
        // The target view is not used; only the manager's snap height sets the scroll.
        return  new int[]{0, snapHeight};

    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        VegaLayoutManager manager = (VegaLayoutManager) layoutManager;

        return manager.findSnapView();
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
    }
}
