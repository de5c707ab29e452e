/*
 * Carries one success flag, set by the constructor in a public mutable field.
 */
package com.telbemex.event;

public class ChatUserResultEvent {
    public ChatUserResultEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess;
}
