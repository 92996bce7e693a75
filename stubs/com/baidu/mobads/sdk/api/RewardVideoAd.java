// Stand-in for the Baidu reward video (com.baidu.mobads.sdk.api.RewardVideoAd): load reports loaded and
// cached unless the test sets no fill for "baidu"; show reports show, reward verify and close.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

public class RewardVideoAd {
    private final RewardVideoAdListener listener;
    private boolean ready;

    public interface RewardVideoAdListener {
        void onAdLoaded();
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onRewardVerify(boolean result, Map extra);
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdFailed(String errorMsg);
        void playCompletion();
        void onAdSkip(float playScale);
    }

    public RewardVideoAd(Activity activity, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void load() {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills("baidu")) {
                listener.onAdFailed("no fill");
                return;
            }
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Nothing is displayed here, since the callbacks are posted back to back with no video
     * playing, whereas the Baidu SDK first shows a full-screen video.
     */
    public void show() {
        if (!ready) return;
        ready = false;
        AdStandIn.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            Map<String, Object> extra = new HashMap<>();
            extra.put("rewardVerify", true);
            listener.onRewardVerify(true, extra);
            listener.onAdClose(1f);
        });
    }
}
