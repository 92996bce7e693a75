package app.ads.listener;

import java.util.Map;

/**
 * <p>激励视频广告加载监听器</p>
 *
 */
public interface AdvListener extends AdvErrorListener {

    /**
     * Called when your ad start playing
     */
    void onADShow();

    void onCountdown(int time);

    /**
     * rewardPlan is a raw Map, so its key and value types are not checked.
     */
    void onReward(Map rewardPlan, int i);

    void onRewardTick(int i);
}
