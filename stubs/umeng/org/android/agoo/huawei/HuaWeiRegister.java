package org.android.agoo.huawei;

import android.app.Application;

/**
 * Stand-in for Umeng's huawei vendor push channel registrar (a vendor push service that can't be had
 * here): registering succeeds and does nothing.
 */
public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
