/*
 * Stand-in for AndroidAutoSize's AutoSize (me.jessyan.autosize), written for this project from its callers:
 * sets density = screen width in px / design width in dp on the Activity's and the Application's
 * DisplayMetrics (densityDpi and scaledDensity follow).
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityBaseOnWidth(Activity activity, float designWidthInDp) {
        autoConvertDensity(activity.getResources(), designWidthInDp, true);
        Application app = AutoSizeConfig.getInstance().getApplication();
        if (app == null) {
            app = activity.getApplication();
        }
        if (app != null && app.getResources() != activity.getResources()) {
            autoConvertDensity(app.getResources(), designWidthInDp, true);
        }
    }

    /** Adapts the given resources so that sizeInDp spans the screen width (or height). */
    static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (sizeInDp <= 0) {
            return;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int screenPx = isBaseOnWidth ? system.widthPixels : system.heightPixels;
        if (screenPx <= 0) {
            return;
        }
        float density = screenPx / sizeInDp;
        float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}
