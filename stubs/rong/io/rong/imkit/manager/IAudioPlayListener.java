// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.imkit.manager;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);

    /** Stopped, or made way for another clip. */
    void onStop(Uri uri);

    void onComplete(Uri uri);
}
