/*
 * Bundles two lists, trailer and positive entries, with one PlayInfoMeta object; the getters
 * return the stored references, so changes to a returned list show in this bean.
 */
package com.telbemex.bean;

import java.util.List;

public class PlayInfoBean {
    private List<PlayInfoTrailer> trailer;
    private List<PlayInfoPositive> positive;
    private PlayInfoMeta meta;

    public List<PlayInfoTrailer> getTrailer() {
        return trailer;
    }

    public void setTrailer(List<PlayInfoTrailer> trailer) {
        this.trailer = trailer;
    }

    public List<PlayInfoPositive> getPositive() {
        return positive;
    }

    public void setPositive(List<PlayInfoPositive> positive) {
        this.positive = positive;
    }

    public PlayInfoMeta getMeta() {
        return meta;
    }

    public void setMeta(PlayInfoMeta meta) {
        this.meta = meta;
    }
}
