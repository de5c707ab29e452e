/*
 * Carries one full-screen flag in a public field set by the constructor.
 */
package com.telbemex.event;

public class OnSelectAnthologyEvent {

    public boolean isFullScreen;
    public OnSelectAnthologyEvent(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }


}
