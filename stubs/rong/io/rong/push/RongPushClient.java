// Stand-in for the Rong Cloud IM SDK (push part), which no registry serves: a plain stand-in, as the app calls it; no push ever arrives.
package io.rong.push;

import android.content.Context;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    public static void setPushConfig(PushConfig config) {
    }

    public static void init(Context context, String appKey) {
    }

    /** Removes the push notifications shown; this stand-in shows none. */
    public static void clearAllNotifications(Context context) {
    }
}
