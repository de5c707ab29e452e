package com.telbemex.im.bean;

/**
 * A user as Rong writes it in a message's "user" JSON.
 */
public class IMUserBean {
    private String id;
    private String name;
    private String portrait;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
