package com.telbemex.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SysUtils {

    /**
     * Returns 1 if packageName owns the top task, 2 if it owns any other of up to 20 running
     * tasks, else 0; an empty task list gives 0.
     */
    public static int isAppAlive(Context ctx, String packageName) {

        ActivityManager activityManager =
                (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(20);
        if (!runningTaskInfos.isEmpty() && runningTaskInfos.get(0).topActivity.getPackageName().equals(packageName)) {
            return 1;
        }else {
            for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
                if (taskInfo.topActivity.getPackageName().equals(packageName)) {
                    return 2;
                }
            }
        }
        return 0;
    }
}
