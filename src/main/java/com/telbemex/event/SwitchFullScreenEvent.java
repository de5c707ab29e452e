/*
 * Carries one full-screen flag in a public field set by the constructor.
 */
package com.telbemex.event;

public class SwitchFullScreenEvent {
    public SwitchFullScreenEvent(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public boolean isFullScreen;
}
