/*
 * Carries one user id string in a public field set by the constructor.
 */
package com.telbemex.event;

public class OnOwnerDownUserMicEvent {
    public OnOwnerDownUserMicEvent(String userId) {
        this.userId = userId;
    }

    public String userId;
}
