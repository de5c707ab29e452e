/*
 * Holds a static list of selected integers, null until assigned, shared app-wide.
 */
package com.telbemex.utils;

import java.util.List;

public class LiveRoomConstance {
    /**
     * 已选择
     */
    public static List<Integer> mSelectedList ;
}
