// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.imkit.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.fragment.app.Fragment;

public class PermissionCheckUtil {
    /** True when every permission is granted. */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when all are granted already; else asks for them through the fragment and returns false. */
    public static boolean requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        if (checkPermissions(fragment.requireContext(), permissions)) {
            return true;
        }
        fragment.requestPermissions(permissions, requestCode);
        return false;
    }
}
