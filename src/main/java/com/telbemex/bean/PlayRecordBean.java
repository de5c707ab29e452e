package com.telbemex.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the watch record: a record, or a section header that only carries typeTitle.
 */
public class PlayRecordBean implements MultiItemEntity {
    /**
     * The type of a movie; movies show no episode numbers.
     */
    public static final int MovieType = 1;

    private String showOpenId;
    private String title;
    private String cover;
    private String promotion;
    /**
     * When it was watched, "yyyy-MM-dd'T'HH:mm:ss".
     */
    private String playDate;
    /**
     * PlayInfoMeta type: 0 series, 1 movie, 2 variety.
     */
    private int type;
    /**
     * Episode watched.
     */
    private int number;
    /**
     * Number of episodes.
     */
    private int allNumber;
    /**
     * Seconds watched.
     */
    private int playDuration;
    /**
     * Seconds of the episode.
     */
    private int duration;
    /**
     * Client-only: set on the section header rows ("今天", "昨天", "更早").
     */
    private String typeTitle;

    public String getShowOpenId() {
        return showOpenId;
    }

    public void setShowOpenId(String showOpenId) {
        this.showOpenId = showOpenId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getPlayDate() {
        return playDate;
    }

    public void setPlayDate(String playDate) {
        this.playDate = playDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public int getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    /**
     * 0 for a section header, 1 for a record.
     */
    @Override
    public int getItemType() {
        return typeTitle != null ? 0 : 1;
    }
}
