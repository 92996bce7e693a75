// Stand-in for the Kuaishou ad loader (com.kwad.sdk.api.KsLoadManager): a banner, draw or reward load fills with
// placeholder ads unless the test sets no fill for "ks".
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

    public interface BannerAdListener {
        void onError(int code, String msg);
        void onBannerAdLoad(KsBannerAd ad);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);
        void onDrawAdLoad(List<KsDrawAd> adList);
    }

    public void loadBannerAd(KsScene scene, BannerAdListener listener) {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills("ks")) listener.onError(40003, "no fill");
            else listener.onBannerAdLoad(new KsBannerAd());
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills("ks")) {
                listener.onError(40003, "no fill");
                return;
            }
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(new KsDrawAd());
            listener.onDrawAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills("ks")) {
                listener.onError(40003, "no fill");
                return;
            }
            List<KsRewardVideoAd> ads = new ArrayList<>();
            ads.add(new KsRewardVideoAd());
            // Both callbacks fire together here; in the SDK onRewardVideoResult comes with the ad
            // data and onRewardVideoAdLoad later, once the video is cached.
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }
}
