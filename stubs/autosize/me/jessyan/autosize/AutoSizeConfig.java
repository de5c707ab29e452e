/*
 * Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), written for this project from its callers:
 * holds the design size read from the application's manifest meta-data (design_width_in_dp /
 * design_height_in_dp) and, once initialised, adapts every started Activity that is not a CancelAdapt.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import me.jessyan.autosize.internal.CancelAdapt;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application application;
    private int designWidthInDp;
    private int designHeightInDp;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the design size from the manifest and adapts each Activity as it is created. */
    public synchronized AutoSizeConfig init(Application app) {
        if (application != null) {
            return this;
        }
        application = app;
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                designWidthInDp = info.metaData.getInt("design_width_in_dp", 0);
                designHeightInDp = info.metaData.getInt("design_height_in_dp", 0);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!(activity instanceof CancelAdapt)) {
                    // Every Activity not marked CancelAdapt is adapted on width with the manifest
                    // design width; the library can also adapt on height or use an Activity's own
                    // size through CustomAdapt, which this stub never checks.
                    AutoSize.autoConvertDensityBaseOnWidth(activity, designWidthInDp);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                onActivityCreated(activity, null);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    Application getApplication() {
        return application;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }
}
