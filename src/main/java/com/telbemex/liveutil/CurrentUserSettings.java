/*
 * Plain holder with one public mutable field for a channel name.
 */
package com.telbemex.liveutil;

public class CurrentUserSettings {
    public String mChannelName;

    public CurrentUserSettings() {
        reset();
    }

    public void reset() {

    }
}
