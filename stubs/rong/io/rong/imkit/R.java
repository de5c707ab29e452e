// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.imkit;

/**
 * The kit's resource ids that the app names. In one merged resource table they are the app's
 * own: the app's res/values/public.xml pins id/tv_title at this value.
 */
public final class R {
    public static final class id {
        public static final int tv_title = 0x7f0901aa;
    }
}
