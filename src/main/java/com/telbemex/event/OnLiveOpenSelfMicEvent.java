/*
 * Carries one open flag in a public field set by the constructor.
 */
package com.telbemex.event;

public class OnLiveOpenSelfMicEvent {
    public boolean isOpen;

    public OnLiveOpenSelfMicEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
