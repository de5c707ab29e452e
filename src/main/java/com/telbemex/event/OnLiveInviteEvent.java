/*
 * Carries one full-screen flag in a public field set by the constructor.
 */
package com.telbemex.event;

public class OnLiveInviteEvent {
    public boolean isFullScreen;

    public OnLiveInviteEvent(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }
}
