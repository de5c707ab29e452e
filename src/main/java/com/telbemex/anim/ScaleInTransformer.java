/*
 * Scales each ViewPager2 page by its offset from the centre, from full size at position 0 down to
 * the minimum scale at one page away and beyond, and moves the horizontal pivot so that side pages
 * shrink toward the centred page.
 */
package com.telbemex.anim;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {
    private static final float DEFAULT_CENTER = 0.5f;

    /**
     * Scale used at one page or more off-centre; 0.85 unless the second constructor supplies
     * another value.
     */
    private float mMinScale = 0.85f;

    public ScaleInTransformer() {
    }

    public ScaleInTransformer(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        view.setPivotY(view.getHeight() >> 1);
        view.setPivotX(pageWidth >> 1);
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            // 视图屏幕最左侧：按最小比例缩小
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            view.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            // Position 0 falls to the else branch, giving scale 1 and pivot at half the width.
            if (position < 0) {
                // 居中的view 自身的X轴枢纽点及形变处理
                // 具体百分比=mMinScale+（1-mMinScale）*取值结果（0-1）
                float scaleFactor = mMinScale + (1 - mMinScale) * (1 + position);
                // 缩放x方向,x,y方向缩放一致
                view.setScaleX(scaleFactor);
                // 缩放y方向
                view.setScaleY(scaleFactor);
                // 左侧的页面枢纽点从中心向右边缘移动，注意这里的position 是负数
                view.setPivotX(pageWidth * (DEFAULT_CENTER + DEFAULT_CENTER * -position));
            } else {
                float scaleFactor = mMinScale + (1 - mMinScale) * (1 - position);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // With the default scale at position 0.5, the factor is 0.925 and the pivot is at
                // 0.25 width; at 1 the pivot reaches the left edge.
                view.setPivotX(pageWidth * (DEFAULT_CENTER * (1 - position)));
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            // 视图屏幕最右侧：按最小比例缩小
            view.setPivotX(0);
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
        }
    }

}
