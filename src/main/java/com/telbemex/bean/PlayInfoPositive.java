/*
 * Describes one playable episode: its media and SKU ids, numbering, display text, whether it is
 * bought, and four prices. The prices come as a normal and a promotion pair for two schemes,
 * android and fictitious, all kept as text. Nothing is parsed or checked, so callers convert the
 * prices and compare the codes as exact strings.
 */
package com.telbemex.bean;

/**
 * An episode. isPurchase "0" means bought; prices are text such as "0.0".
 */
public class PlayInfoPositive {
    private String mediaOpenId;
    private String skuId;
    /**
     * number and numberText are separate Strings, and nothing here keeps them in step.
     */
    private String number;
    private String numberText;
    private String title;
    private String subtitle;
    private String cover;
    private String star;
    private String promotionType;
    /**
     * The value "0" marks a bought episode, so test it with "0".equals(isPurchase); that test
     * treats null as not bought.
     */
    private String isPurchase;
    /**
     * Prices are decimal text such as "0.0". A free episode matches "0.0" but not "0", so parse
     * the price to a number, for example with Double.parseDouble or BigDecimal, before comparing.
     */
    private String androidPrice;
    private String androidPromotionPrice;
    /**
     * The fictitious pair has the same shape as the android pair; the caller decides which pair
     * applies.
     */
    private String fictitiousPrice;
    private String fictitiousPromotionPrice;

    public String getMediaOpenId() {
        return mediaOpenId;
    }

    public void setMediaOpenId(String mediaOpenId) {
        this.mediaOpenId = mediaOpenId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumberText() {
        return numberText;
    }

    public void setNumberText(String numberText) {
        this.numberText = numberText;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getIsPurchase() {
        return isPurchase;
    }

    public void setIsPurchase(String isPurchase) {
        this.isPurchase = isPurchase;
    }

    public String getAndroidPrice() {
        return androidPrice;
    }

    public void setAndroidPrice(String androidPrice) {
        this.androidPrice = androidPrice;
    }

    public String getAndroidPromotionPrice() {
        return androidPromotionPrice;
    }

    public void setAndroidPromotionPrice(String androidPromotionPrice) {
        this.androidPromotionPrice = androidPromotionPrice;
    }

    public String getFictitiousPrice() {
        return fictitiousPrice;
    }

    public void setFictitiousPrice(String fictitiousPrice) {
        this.fictitiousPrice = fictitiousPrice;
    }

    public String getFictitiousPromotionPrice() {
        return fictitiousPromotionPrice;
    }

    public void setFictitiousPromotionPrice(String fictitiousPromotionPrice) {
        this.fictitiousPromotionPrice = fictitiousPromotionPrice;
    }
}
