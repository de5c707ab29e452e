/*
 * Wraps one media open id string, set by the constructor and readable or replaceable through its
 * getter and setter.
 */
package com.telbemex.event;

public class GetVideoInfoEvent {
    String mediaOpenId;

    public GetVideoInfoEvent(String mediaOpenId){
        this.mediaOpenId = mediaOpenId;
    }
    public String getMediaOpenId() {
        return mediaOpenId;
    }

    public void setMediaOpenId(String mediaOpenId) {
        this.mediaOpenId = mediaOpenId;
    }
}
