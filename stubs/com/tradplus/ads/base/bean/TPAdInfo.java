// Stand-in for the TradPlus ad info (com.tradplus.ads.base.bean.TPAdInfo): the eCPM in yuan as text, the source.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String ecpm;
    /**
     * Fixed in this stub; in TradPlus it names the network that filled the ad.
     */
    public String adSourceName = "stand-in";

    public TPAdInfo(double ecpm) {
        this.ecpm = String.valueOf(ecpm);
    }
}
