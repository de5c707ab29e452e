/*
 * Defines three string key constants, each equal to its own field name.
 */
package com.telbemex.constant;

public class ShareKeyConstant {
    public static final String HasMicOpen = "HasMicOpen";
    public static final String NoticeShowCloseTime = "NoticeShowCloseTime";
    public static final String HasShowGuide = "HasShowGuide";
}
