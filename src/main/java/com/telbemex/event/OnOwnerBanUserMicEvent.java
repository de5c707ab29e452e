/*
 * Pairs a user id string with a ban flag, both set by the constructor.
 */
package com.telbemex.event;

public class OnOwnerBanUserMicEvent {
    public OnOwnerBanUserMicEvent(String userId, boolean isBan) {
        this.userId = userId;
        this.isBan = isBan;
    }

    public String userId;
    public boolean isBan;

}
