// Stand-in for the Kuaishou reward video (com.kwad.sdk.api.KsRewardVideoAd): showing it reports play
// start, reward verify, play end and page dismiss, in that order.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onVideoSkipToEnd(long playDuration);
        void onRewardStepVerify(int taskType, int currentTaskStatus);
        void onRewardVerify();
        void onRewardVerify(Map rewardInfo);
        void onExtraRewardVerify(int taskType);
    }

    public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener) {}

    public void setBidEcpm(int ecpm, int highestLossEcpm) {}

    public void reportAdExposureFailed(int reason, com.kwad.sdk.api.model.AdExposureFailedReason detail) {}

    /**
     * Always true here; the SDK returns false once the ad has expired or can no longer be shown.
     */
    public boolean isAdEnable() {
        return true;
    }

    public int getECPM() {
        return AdStandIn.ecpm;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * No player activity opens here, while the SDK starts its own full-screen player.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener;
        if (l == null) return;
        AdStandIn.post(() -> {
            l.onVideoPlayStart();
            l.onRewardVerify();
            Map<String, Object> info = new HashMap<>();
            info.put("rewardVerify", true);
            l.onRewardVerify(info);
            l.onVideoPlayEnd();
            l.onPageDismiss();
        });
    }
}
