/*
 * Holds one title from the choose-film page as five string fields filled by Gson, with no logic.
 * showOpenId identifies the title, the same kind of id that CosBoxList items carry in linkValue.
 */
package com.telbemex.bean;

/**
 * A title offered when the room owner chooses a film.
 */
public class ChooseFilmBean {
    private String showOpenId;
    private String title;
    private String subtitle;
    /**
     * A string, so any rating arrives as text and is not parsed here.
     */
    private String star;
    private String coverUrl;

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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
