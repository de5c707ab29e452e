/*
 * Carries one open flag in a public field set by the constructor.
 */
package com.telbemex.event;

public class RefreshSelfCameraEvent {
    public boolean isOpen;

    public RefreshSelfCameraEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
