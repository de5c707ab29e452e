/*
 * Carries one full-screen flag in a public field set by the constructor.
 */
package com.telbemex.event;

public class OnLiveQuitEvent {
    public boolean isFullScreen;
    public OnLiveQuitEvent(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }
}
