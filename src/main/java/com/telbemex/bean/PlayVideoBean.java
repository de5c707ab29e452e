/*
 * Holds what is needed to play a video through plain getters and setters: try duration, pay type,
 * play authorisation string, a nested PlayVideoObjectBean and an API URL.
 */
package com.telbemex.bean;

public class PlayVideoBean {

    /**
     * tryDuration : null
     * payType : PAY
     * playAuth : <PLAY_AUTH>
     * object : {"accessKeyId":"<ACCESS_KEY_ID>","accessKeySecret":"<ACCESS_KEY_SECRET>","securityToken":"<SECURITY_TOKEN>","bucket":"<BUCKET>"}
     * openApiUrl : rtmp://live.example/static/<STREAM_ID>/10
     */
    private int tryDuration;
    private String payType;
    private String playAuth;
    private PlayVideoObjectBean object;
    private String openApiUrl;

    /**
     * tryDuration is a primitive int, so where the sample shows null the field reads 0 unless a
     * value was set.
     */
    public int getTryDuration() {
        return tryDuration;
    }

    public void setTryDuration(int tryDuration) {
        this.tryDuration = tryDuration;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    /**
     * Returns the nested object as stored; its own fields are defined in PlayVideoObjectBean.
     */
    public PlayVideoObjectBean getObject() {
        return object;
    }

    public void setObject(PlayVideoObjectBean object) {
        this.object = object;
    }

    public String getOpenApiUrl() {
        return openApiUrl;
    }

    public void setOpenApiUrl(String openApiUrl) {
        this.openApiUrl = openApiUrl;
    }

}
