/*
 * Carries one order as the order list receives it: what was bought, its price, how it was paid and
 * how long it stays usable. All fields are Strings that are stored and returned unchanged, so the
 * codes in the class comment must be matched as exact text, and an absent field is null.
 */
package com.telbemex.bean;

/**
 * An order. channel "4" is paid with coins; videoType "0" series, "1" movie, "2" variety; activeType "1" is still valid.
 */
public class OrderFragmentInfoBean {
    private String subject;
    private String amount;
    /**
     * Test it as "4".equals(channel) and not as channel.equals("4"), because the field is null
     * whenever the data left it out.
     */
    private String channel;
    private String activeTime;
    /**
     * Only the exact text "1" counts as valid; null or any other text, including "1.0", does not.
     */
    private String activeType;
    private String videoType;
    private String createTime;
    private String imgUrl;
    private String showOpenId;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getActiveType() {
        return activeType;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShowOpenId() {
        return showOpenId;
    }

    public void setShowOpenId(String showOpenId) {
        this.showOpenId = showOpenId;
    }
}
