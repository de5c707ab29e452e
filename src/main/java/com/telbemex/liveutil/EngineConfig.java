/*
 * Mutable holder for a user id, channel and client role; reset clears only the channel.
 */
package com.telbemex.liveutil;

public class EngineConfig {
    public int mUid;
    public String mChannel;
    public int mClientRole;

    public void reset() {
        mChannel = null;

    }

    EngineConfig() {
    }
}
