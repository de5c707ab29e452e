/*
 * Describes the title being played: its kind, the last watched episode, display text and how long
 * a purchase stays valid. Fields are stored as given, with no checks.
 */
package com.telbemex.bean;

/**
 * What a title is: type 0 series, 1 movie, 2 variety; validityDuration is in days.
 */
public class PlayInfoMeta {
    /**
     * An unset type reads 0, the series value, so missing data looks like a series.
     */
    private int type;
    /**
     * Index of the episode watched last.
     */
    private int index;
    private String title;
    private String subtitle;
    private String showCoverUrl;
    private String promotion;
    /**
     * Days kept as text rather than an int like type and index, so using it as a number needs
     * parsing, which fails on null.
     */
    private String validityDuration;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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

    public String getShowCoverUrl() {
        return showCoverUrl;
    }

    public void setShowCoverUrl(String showCoverUrl) {
        this.showCoverUrl = showCoverUrl;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getValidityDuration() {
        return validityDuration;
    }

    public void setValidityDuration(String validityDuration) {
        this.validityDuration = validityDuration;
    }
}
