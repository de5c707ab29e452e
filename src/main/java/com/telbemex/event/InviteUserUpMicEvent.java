/*
 * Carries one user id string in a public field set by the constructor.
 */
package com.telbemex.event;

public class InviteUserUpMicEvent {
    public String userId;

    public InviteUserUpMicEvent(String userId) {
        this.userId = userId;
    }
}
