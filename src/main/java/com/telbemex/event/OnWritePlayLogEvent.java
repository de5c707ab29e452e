/*
 * Holds three strings, a media open id, a duration kept as text and showopenid, each set by the
 * constructor in public fields.
 */
package com.telbemex.event;

public class OnWritePlayLogEvent {

    public String mediaOpenId;
    public String duration;
    public String showopenid;

    public OnWritePlayLogEvent(String mediaOpenId, String duration, String showopenid) {
        this.mediaOpenId = mediaOpenId;
        this.duration = duration;
        this.showopenid = showopenid;
    }
}
