/*
 * Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize), written for this project from its
 * callers: re-applies the adapted density to a Resources object (for views inflated after the system reset it).
 */
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSize.autoConvertDensity(resources, sizeInDp, isBaseOnWidth);
    }
}
