package org.android.agoo.oppo;

import android.content.Context;

/**
 * Stand-in for Umeng's oppo vendor push channel registrar (a vendor push service that can't be had
 * here): registering succeeds and does nothing.
 */
public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
    }
}
