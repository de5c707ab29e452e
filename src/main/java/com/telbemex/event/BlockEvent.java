/*
 * Holds a user id string and a block flag, both set by the constructor in public fields.
 */
package com.telbemex.event;

public class BlockEvent {
    public BlockEvent(String uid, boolean isBlock) {
        this.uid = uid;
        this.isBlock = isBlock;
    }
    public String uid;
    public boolean isBlock;
}
