/*
 * Carries one open flag in a public field set by the constructor.
 */
package com.telbemex.event;

public class OnLiveOpenSelfCameraEvent {
    public boolean isOpen;

    public OnLiveOpenSelfCameraEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
