/*
 * Fills a public static map from gift names to image file names once, when the class loads; the
 * map stays mutable, so any caller can change it.
 */
package com.telbemex.constant;

import java.util.HashMap;
import java.util.Map;

public class GiftConstant {
    public static Map<String, String> gifts = new HashMap<>();

    static {
        gifts.clear();
        gifts.put("观影券","gift1.png");
        gifts.put("话筒","gift2.png");
        gifts.put("爆米花","gift3.png");
        gifts.put("炸弹","gift4.png");
        gifts.put("可乐","gift5.png");
        gifts.put("红包","gift6.png");
        gifts.put("喷钞枪","gift7.png");
        gifts.put("许愿瓶","gift8.png");
    }
}
