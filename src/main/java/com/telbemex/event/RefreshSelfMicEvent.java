/*
 * Carries one open flag in a public field set by the constructor.
 */
package com.telbemex.event;

public class RefreshSelfMicEvent {
    public boolean isOpen;

    public RefreshSelfMicEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
