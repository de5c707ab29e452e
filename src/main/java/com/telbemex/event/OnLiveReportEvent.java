/*
 * Carries one full-screen flag in a public field set by the constructor.
 */
package com.telbemex.event;

public class OnLiveReportEvent {
    public boolean isFullScreen;

    public OnLiveReportEvent(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }
}
