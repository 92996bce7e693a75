// Stand-in for the Kuaishou ad loader (com.kwad.sdk.api.KsLoadManager): a reward load fills with one
// placeholder ad unless the test sets no fill for "ks".
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

import standin.AdStandIn;

public class KsLoadManager {
    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoResult(List<KsRewardVideoAd> adList);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills("ks")) {
                listener.onError(40003, "no fill");
                return;
            }
            List<KsRewardVideoAd> ads = new ArrayList<>();
            ads.add(new KsRewardVideoAd());
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }
}
