/*
 * Holds one scheduled item's identifiers, score, image URL and play URL as strings, read and
 * written only through plain getters and setters.
 */
package com.telbemex.bean;

public class CmsScheduleTop {

    /**
     * linkValue :
     * scheduleId : 22
     * score : 4
     * showId : 123
     */

    private String scheduleId;
    /**
     * Score and scheduleId are Strings, so numeric values are kept as text and any arithmetic
     * needs parsing by the caller.
     */
    private String score;
    /**
     * Image and play URLs are not in the sample above and stay null until set.
     */
    private String imgUrl;
    private String showId;
    private String linkValue;
    private String playUrl;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
