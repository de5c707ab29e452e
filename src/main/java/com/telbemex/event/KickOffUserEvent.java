/*
 * Carries one uid string in a public field set by the constructor.
 */
package com.telbemex.event;

public class KickOffUserEvent {
    public KickOffUserEvent(String uid) {
        this.uid = uid;
    }

    public String uid;
}
