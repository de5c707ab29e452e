/*
 * Carries one int count in a public field set by the constructor.
 */
package com.telbemex.event;

public class OnLiveUserNumUpdateEvent {
    public int num;

    public OnLiveUserNumUpdateEvent(int num) {
        this.num = num;
    }
}
