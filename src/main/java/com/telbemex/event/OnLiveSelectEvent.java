/*
 * Carries one full-screen flag in a public field set by the constructor.
 */
package com.telbemex.event;

public class OnLiveSelectEvent {
    public boolean isFullScreen;

    public OnLiveSelectEvent(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

}
