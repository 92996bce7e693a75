// Stand-in for the Sigmob/ToBid reward video (com.sigmob.windad.rewardVideo.WindRewardVideoAd): load
// succeeds unless the test sets no fill for "wind"; show reports play start, end, reward and close.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

import standin.AdStandIn;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean loaded;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindRewardVideoAdListener l = listener;
        String pid = request.placementId;
        AdStandIn.post(() -> {
            if (l == null) return;
            if (!AdStandIn.fills("wind")) {
                l.onRewardAdLoadError(new WindAdError(600100, "no fill"), pid);
                return;
            }
            loaded = true;
            l.onRewardAdLoadSuccess(pid);
        });
    }

    /**
     * Reports start, end, reward and close at once with no playback; the real ad calls these as
     * the video plays.
     */
    public void show(HashMap<String, Object> options) {
        WindRewardVideoAdListener l = listener;
        String pid = request.placementId;
        if (l == null) return;
        AdStandIn.post(() -> {
            if (!loaded) {
                l.onRewardAdPlayError(new WindAdError(600101, "not loaded"), pid);
                return;
            }
            l.onRewardAdPlayStart(pid);
            l.onRewardAdPlayEnd(pid);
            l.onRewardAdRewarded(new WindRewardInfo(true), pid);
            l.onRewardAdClosed(pid);
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
