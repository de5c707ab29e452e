/*
 * Models one box of the home page as a title, a layout type string and a list of items, and
 * MainBoxListBean reuses all of it by inheritance. Each item carries the image to show, a score,
 * promotion text and the showOpenId to open. All values are strings as parsed, with no checks.
 */
package com.telbemex.bean;

import java.util.List;

/**
 * A box of the home page: a titled row of items. type names the layout, e.g. "TRANSVERSE_ROLL".
 */
public class CosBoxList {
    private String title;
    /**
     * Kept as the raw string from the reply; nothing here checks it against the known layouts.
     */
    private String type;
    /**
     * May be null when the reply has no items, since nothing initialises it.
     */
    private List<CmsBoxItemsListBean> cmsBoxItemsList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<CmsBoxItemsListBean> getCmsBoxItemsList() {
        return cmsBoxItemsList;
    }

    public void setCmsBoxItemsList(List<CmsBoxItemsListBean> cmsBoxItemsList) {
        this.cmsBoxItemsList = cmsBoxItemsList;
    }

    /**
     * An item of a box; linkValue is the showOpenId it opens.
     */
    public static class CmsBoxItemsListBean {
        private String imgUrl;
        private String score;
        private String promotion;
        private String linkValue;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getPromotion() {
            return promotion;
        }

        public void setPromotion(String promotion) {
            this.promotion = promotion;
        }

        public String getLinkValue() {
            return linkValue;
        }

        public void setLinkValue(String linkValue) {
            this.linkValue = linkValue;
        }
    }
}
