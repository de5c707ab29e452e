package org.android.agoo.vivo;

import android.content.Context;

/**
 * Stand-in for Umeng's vivo vendor push channel registrar (a vendor push service that can't be had
 * here): registering succeeds and does nothing.
 */
public class VivoRegister {

    public static void register(Context context) {
    }
}
