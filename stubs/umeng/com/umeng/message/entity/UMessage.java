package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng push's message: only the extras the app reads (it casts them to HashMap).
 */
public class UMessage {
    public Map<String, String> extra = new HashMap<>();
}
