// Stand-in for the TradPlus native listener (com.tradplus.ads.open.nativead.NativeAdListener).
package com.tradplus.ads.open.nativead;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

public class NativeAdListener {
    public void onAdLoaded(TPAdInfo info, TPBaseAd ad) {}
    public void onAdLoadFailed(TPAdError error) {}
    public void onAdClicked(TPAdInfo info) {}
    public void onAdImpression(TPAdInfo info) {}
    public void onAdVideoStart(TPAdInfo info) {}
    public void onAdClosed(TPAdInfo info) {}
    public void onAdVideoEnd(TPAdInfo info) {}
    public void onAdShowFailed(TPAdError error, TPAdInfo info) {}
}
