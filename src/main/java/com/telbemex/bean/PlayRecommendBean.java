/*
 * Holds one recommended title for display: its id, title, subtitle, star and promotion text, and
 * its covers. The covers use CoverUrlbean, not PlayListRowsBean.MdbShowCoverListBean, even though
 * the field has the same name.
 */
package com.telbemex.bean;

import java.util.List;

/**
 * A recommended title.
 */
public class PlayRecommendBean {
    private String showOpenId;
    private String title;
    private String subtitle;
    /**
     * star and promotion are text, not numbers.
     */
    private String star;
    private String promotion;
    /**
     * Stored by reference and null until set; the getter returns the same list that was passed to
     * the setter.
     */
    private List<CoverUrlbean> mdbShowCoverList;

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

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public List<CoverUrlbean> getMdbShowCoverList() {
        return mdbShowCoverList;
    }

    public void setMdbShowCoverList(List<CoverUrlbean> mdbShowCoverList) {
        this.mdbShowCoverList = mdbShowCoverList;
    }
}
