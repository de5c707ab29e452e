package com.telbemex.anim;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks and fades pages beside the centre one. Inside [-1,1], scale never drops below MIN_SCALE
 * and alpha never drops below MIN_ALPHA.
 */
public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {

    /**
     * MIN_SCALE must stay below 1 because alpha divides by 1 - MIN_SCALE.
     */
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    public ZoomOutPageTransformer() {
    }

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        // Outside [-1,1] only alpha is set, so scale and translation keep their last values.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0f);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // With scale 0.85 on a 1000x2000 page, horzMargin is 75 and vertMargin is 150, giving
            // a translation of 75 - 75 = 0.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            // Alpha runs linearly from 0.5 at MIN_SCALE to 1 at full size, so scale 0.9 gives
            // about 0.67.
            view.setScaleY(scaleFactor);
            // Fade the page relative to its size.
            view.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0f);
        }
    }

}
