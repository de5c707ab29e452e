/*
 * Carries one full-screen flag in a public field set by the constructor.
 */
package com.telbemex.event;

public class OnLiveSyncEvent {
    public boolean isFullScreen;

    public OnLiveSyncEvent(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }
}
