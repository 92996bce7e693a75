// Stand-in for the Sigmob/ToBid reward request (com.sigmob.windad.rewardVideo.WindRewardAdRequest).
package com.sigmob.windad.rewardVideo;

import java.util.Map;

public class WindRewardAdRequest {
    public final String placementId;

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
