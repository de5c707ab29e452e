package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's SDK set-up (an analytics and push service that can't be had here): every call
 * succeeds and nothing is sent.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean processEvent) {
    }
}
