/*
 * Holds one title of a list page: its id, text for the card and a list of covers of different
 * types. Every field is stored as given, and the cover list is kept by reference, so changes made
 * to that list after setting it show through the getter.
 */
package com.telbemex.bean;

import java.util.List;

/**
 * A title of a list.
 */
public class PlayListRowsBean {
    private String showOpenId;
    private String title;
    /**
     * The actors are already joined into this one String; no list form is kept here.
     */
    private String actorsStr;
    private String plot;
    private String promotion;
    private String star;
    /**
     * May be null or may hold no entry of type 1, so a caller looking for the shown cover must
     * handle both cases.
     */
    private List<MdbShowCoverListBean> mdbShowCoverList;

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

    public String getActorsStr() {
        return actorsStr;
    }

    public void setActorsStr(String actorsStr) {
        this.actorsStr = actorsStr;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public List<MdbShowCoverListBean> getMdbShowCoverList() {
        return mdbShowCoverList;
    }

    public void setMdbShowCoverList(List<MdbShowCoverListBean> mdbShowCoverList) {
        this.mdbShowCoverList = mdbShowCoverList;
    }

    /**
     * A cover; type 1 is the one the list shows.
     */
    public static class MdbShowCoverListBean {
        /**
         * An unset type reads 0, which does not match the shown type 1.
         */
        private int type;
        private String coverUrl;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }
    }
}
