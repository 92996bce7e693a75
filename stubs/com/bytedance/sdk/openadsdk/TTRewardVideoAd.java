// Stand-in for the CSJ/Pangle reward video (com.bytedance.sdk.openadsdk.TTRewardVideoAd): showing it
// reports show, reward arrived (valid) and close, in that order.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import standin.AdStandIn;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
        void onSkippedVideo();
    }

    public interface RewardAdPlayAgainController {
        interface Callback {
            void onConditionReturn(Bundle bundle);
        }

        void getPlayAgainCondition(int index, Callback callback);
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {}

    public void setRewardPlayAgainController(RewardAdPlayAgainController controller) {}

    /**
     * Download and event listeners are dropped; none of their callbacks fire.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {}

    public void setAdInteractionListener(TTAdInteractionListener listener) {}

    public com.bytedance.sdk.openadsdk.mediation.MediationManager getMediationManager() {
        return new com.bytedance.sdk.openadsdk.mediation.MediationManager();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * All callbacks come in one post with no video shown, where the real ad first plays a
     * full-screen video.
     */
    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l == null) return;
        AdStandIn.post(() -> {
            l.onAdShow();
            l.onVideoComplete();
            Bundle extra = new Bundle();
            extra.putInt("reward_extra_key_reward_amount", 1);
            extra.putString("reward_extra_key_reward_name", "reward");
            l.onRewardArrived(true, 0, extra);
            l.onAdClose();
        });
    }
}
