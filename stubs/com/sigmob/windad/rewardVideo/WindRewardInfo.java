// Stand-in for the Sigmob/ToBid reward result (com.sigmob.windad.rewardVideo.WindRewardInfo).
package com.sigmob.windad.rewardVideo;

import java.util.HashMap;
import java.util.Map;

public class WindRewardInfo {
    private final boolean reward;

    public WindRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() { return reward; }
    public Map<String, Object> getOptions() { return new HashMap<>(); }
}
