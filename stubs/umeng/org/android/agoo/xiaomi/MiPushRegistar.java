package org.android.agoo.xiaomi;

import android.content.Context;

/**
 * Stand-in for Umeng's xiaomi vendor push channel registrar (a vendor push service that can't be had
 * here): registering succeeds and does nothing.
 */
public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
