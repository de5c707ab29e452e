/*
 * Carries one block flag in a public field set by the constructor.
 */
package com.telbemex.event;

public class OnLiveGiftBlockEvent {

    public OnLiveGiftBlockEvent(boolean isBlock) {
        this.isBlock = isBlock;
    }
    public boolean isBlock;
}
