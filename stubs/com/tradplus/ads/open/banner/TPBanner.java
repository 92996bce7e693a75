// Stand-in for the TradPlus banner (com.tradplus.ads.open.banner.TPBanner): a load fills with a placeholder
// unless the test sets no fill for "tradplus"; showAd shows it and reports the impression.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

import standin.AdStandIn;

public class TPBanner extends FrameLayout {
    private BannerAdListener listener;

    public TPBanner(Context context) {
        super(context);
    }

    /**
     * Does nothing in this stub; in TradPlus it stops the banner showing once loaded.
     */
    public void closeAutoShow() {}

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId) {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills("tradplus")) {
                listener.onAdLoadFailed(new TPAdError(3001, "no fill"));
                return;
            }
            addView(AdStandIn.placeholder(getContext()));
            listener.onAdLoaded(new TPAdInfo(AdStandIn.ecpm / 100.0));
        });
    }

    public void showAd() {
        AdStandIn.post(() -> listener.onAdImpression(new TPAdInfo(AdStandIn.ecpm / 100.0)));
    }

    public void onDestroy() {
        listener = new BannerAdListener();
    }
}
