/*
 * Carries one uid string in a public field set by the constructor.
 */
package com.telbemex.event;

public class OwnerCloseMicEvent {
    public OwnerCloseMicEvent(String uid) {
        this.uid = uid;
    }

    public String uid;

}
