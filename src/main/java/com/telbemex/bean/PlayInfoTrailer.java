/*
 * Holds one trailer of a title: its media id plus a title, subtitle and cover for display. All
 * four fields are Strings and are null until set.
 */
package com.telbemex.bean;

/**
 * A trailer of a title.
 */
public class PlayInfoTrailer {
    private String mediaOpenId;
    private String title;
    private String subtitle;
    private String cover;

    public String getMediaOpenId() {
        return mediaOpenId;
    }

    public void setMediaOpenId(String mediaOpenId) {
        this.mediaOpenId = mediaOpenId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
