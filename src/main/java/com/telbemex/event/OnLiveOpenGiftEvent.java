/*
 * Carries one full-screen flag in a public field set by the constructor.
 */
package com.telbemex.event;

public class OnLiveOpenGiftEvent {
    public boolean isFullScreen;

    public OnLiveOpenGiftEvent(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }
}
