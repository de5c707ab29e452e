/*
 * Carries what is needed to start one video: its id, where playback stopped last time, and storage
 * credentials with their bucket. All fields are plain values, and nothing here checks them or
 * handles expiry.
 */
package com.telbemex.bean;

/**
 * The object of PlayVideoBean: the video id, the last play position and the storage credential fields.
 */
public class PlayVideoObjectBean {
    private String videoId;
    /**
     * Seconds into the video where it was left last time.
     */
    private int playDuration;
    /**
     * accessKeyId, accessKeySecret and securityToken work together with bucket. Because the
     * getters return the raw strings, keep them out of logs and toString output.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucket;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }
}
