package com.ex.videosdk.domain.dto;

/**
 * The outcome of one bidding round told to one ad source: its platform, its price, the winning
 * price and the reason bits (1 win, 2 load error, 4 init error or no result, 8 lowest).
 */
public class AdvBidNotification {
    /**
     * Starts null, unlike the others; unboxing it before it is set throws NullPointerException.
     */
    private Integer adPlatform;
    /**
     * These start at 0, so an unset price or reason reads as 0. The setters still accept null.
     */
    private Integer price = 0;
    private Integer maxPrice = 0;
    private Integer reason = 0;

    public Integer getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(Integer adPlatform) {
        this.adPlatform = adPlatform;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Integer getReason() {
        return reason;
    }

    public void setReason(Integer reason) {
        this.reason = reason;
    }

    /** The price a losing source is told it lost to: the winning price. */
    public Integer getLossMaxPrice() {
        // Reads the same field as getMaxPrice, so setting maxPrice changes both.
        return maxPrice;
    }
}
