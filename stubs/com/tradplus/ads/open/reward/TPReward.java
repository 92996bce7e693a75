// Stand-in for the TradPlus reward video (com.tradplus.ads.open.reward.TPReward): a load fills unless the test
// sets no fill for "tradplus"; showing reports impression, video start and end, reward and close, in that order.
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

import java.util.Map;

import standin.AdStandIn;

public class TPReward {
    private RewardAdListener listener;
    private boolean loaded;

    /**
     * Context and adUnitId are ignored in this stub, unlike TradPlus, which loads for that unit.
     */
    public TPReward(Context context, String adUnitId) {
    }

    public void setCustomParams(Map params) {}

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            if (listener == null) return;
            if (!AdStandIn.fills("tradplus")) {
                listener.onAdFailed(new TPAdError(3001, "no fill"));
                return;
            }
            loaded = true;
            listener.onAdLoaded(new TPAdInfo(AdStandIn.ecpm / 100.0));
        });
    }

    public void showAd(Activity activity, String sceneId) {
        if (!loaded) return;
        loaded = false;
        RewardAdListener l = listener;
        AdStandIn.post(() -> {
            TPAdInfo info = new TPAdInfo(AdStandIn.ecpm / 100.0);
            l.onAdImpression(info);
            l.onAdVideoStart(info);
            l.onAdVideoEnd(info);
            l.onAdReward(info);
            l.onAdClosed(info);
        });
    }

    public void onDestroy() {
        listener = null;
    }
}
