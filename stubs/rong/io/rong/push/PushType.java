// Stand-in for the Rong Cloud IM SDK (push part), which no registry serves: a plain stand-in, as the app calls it; no push ever arrives.
package io.rong.push;

/** Which channel a push came through. */
public enum PushType {
    RONG
}
