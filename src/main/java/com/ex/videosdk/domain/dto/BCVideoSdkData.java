package com.ex.videosdk.domain.dto;

import com.ex.videosdk.service.impl.RewardVideoAdvService;

/**
 * The SDK's running state: the reward-video service that BCVideoSDK.startRewardVideo reuses.
 */
public class BCVideoSdkData {
    /**
     * Null until assigned, so a reader must check before reusing it.
     */
    public RewardVideoAdvService openRewardVideoAdvService;
}
