package org.android.agoo.mezu;

import android.content.Context;

/**
 * Stand-in for Umeng's mezu vendor push channel registrar (a vendor push service that can't be had
 * here): registering succeeds and does nothing.
 */
public class MeizuRegister {

    public static void register(Context context, String appId, String appKey) {
    }
}
