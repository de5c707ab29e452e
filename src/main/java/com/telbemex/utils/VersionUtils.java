/*
 * Reads the UMENG_CHANNEL meta-data entry from the app's own manifest for use as the Umeng channel
 * name.
 */
package com.telbemex.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.telbemex.QianwaApplication;

public class VersionUtils {

    public static String getChannelName() { // 获取渠道名
        String channelName = "";
        // Before the application context exists, a fixed fallback name is returned.
        if (QianwaApplication.getmContext() == null) {
            return "1111111";
        }
        try {
            PackageManager packageManager = QianwaApplication.getmContext().getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(QianwaApplication.getmContext().getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This is "" when the package manager, app info or meta-data is missing or the lookup
        // throws, and null when the meta-data has no string entry under UMENG_CHANNEL.
        return channelName;
    }


}
