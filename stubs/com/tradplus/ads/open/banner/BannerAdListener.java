// Stand-in for the TradPlus banner listener (com.tradplus.ads.open.banner.BannerAdListener).
package com.tradplus.ads.open.banner;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public class BannerAdListener {
    public void onAdLoaded(TPAdInfo info) {}
    public void onAdClicked(TPAdInfo info) {}
    public void onAdShowFailed(TPAdError error, TPAdInfo info) {}
    public void onAdImpression(TPAdInfo info) {}
    public void onBannerRefreshed() {}
    public void onAdClosed(TPAdInfo info) {}
    public void onAdLoadFailed(TPAdError error) {}
}
