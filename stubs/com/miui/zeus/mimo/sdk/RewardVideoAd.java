// Stand-in for the Xiaomi reward video (com.miui.zeus.mimo.sdk.RewardVideoAd): load succeeds unless the
// test sets no fill for "mimo"; show reports present, start, complete, reward and dismissed.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

import standin.AdStandIn;

public class RewardVideoAd {
    private boolean loaded;

    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();
        void onAdLoadSuccess();
        void onAdLoadFailed(int code, String msg);
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();
        void onAdClick();
        void onAdDismissed();
        void onAdFailed(String message);
        void onVideoStart();
        void onVideoPause();
        void onVideoSkip();
        void onVideoComplete();
        void onPicAdEnd();
        void onReward();
    }

    public void loadAd(ADParams params, RewardVideoLoadListener listener) {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills("mimo")) {
                listener.onAdLoadFailed(300003, "no fill");
                return;
            }
            loaded = true;
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        });
    }

    /**
     * The activity goes unused and the whole playback is reported at once, where Xiaomi's SDK
     * plays a full-screen video.
     */
    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        AdStandIn.post(() -> {
            if (!loaded) {
                listener.onAdFailed("not loaded");
                return;
            }
            listener.onAdPresent();
            listener.onVideoStart();
            listener.onVideoComplete();
            listener.onReward();
            listener.onAdDismissed();
        });
    }

    public void destroy() {
        loaded = false;
    }
}
