/*
 * Holds, as plain mutable fields, what one order dialog shows and submits: header text, prices,
 * the order kind and the ids of the items sold. Every field is a String that is stored without
 * parsing or checks, so an unset field reads as null and callers must convert amounts themselves.
 */
package com.telbemex.bean;

/**
 * What the order dialog sells, built by its caller. orderType "1" is a purchase, "2" a recharge.
 */
public class OrderDialogBean {
    private String title;
    private String description;
    /**
     * Kept as text, so adding or comparing amounts needs parsing first, and parsing fails on null
     * or on text that is not a number.
     */
    private String amount;
    private String waAmount;
    /**
     * Compared as text, so only the exact strings "1" and "2" match the two kinds; "01" or " 1"
     * would not.
     */
    private String orderType;
    private String videoType;
    private String skuIds;
    private String imgUrl;
    private String showOpenId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getWaAmount() {
        return waAmount;
    }

    public void setWaAmount(String waAmount) {
        this.waAmount = waAmount;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(String skuIds) {
        this.skuIds = skuIds;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShowOpenId() {
        return showOpenId;
    }

    public void setShowOpenId(String showOpenId) {
        this.showOpenId = showOpenId;
    }
}
