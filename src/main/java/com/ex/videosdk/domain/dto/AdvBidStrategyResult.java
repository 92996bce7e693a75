package com.ex.videosdk.domain.dto;

/**
 * One source's answer in a bidding round: its reason bits and its eCPM.
 */
public class AdvBidStrategyResult {
    /**
     * Both start at 0, so an untouched result reads as no reason bits and zero eCPM.
     */
    private Integer reason = 0;
    private Integer ecpm = 0;

    public Integer getReason() {
        return reason;
    }

    public void setReason(Integer reason) {
        this.reason = reason;
    }

    public Integer getEcpm() {
        return ecpm;
    }

    public void setEcpm(Integer ecpm) {
        this.ecpm = ecpm;
    }
}
