package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics agent (an analytics service that can't be had here): every call
 * succeeds and nothing is sent.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
