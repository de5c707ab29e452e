package com.telbemex.bean;

/**
 * A cover of a title. type arrives untyped, as "0.0" or "1.0", and picks which cover it is.
 */
public class CoverUrlbean {
    private String type;
    private String coverUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
