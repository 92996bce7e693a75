package com.ex.videosdk.domain.dto;

import android.app.Activity;

import com.ex.videosdk.bean.SDKConfig;

/**
 * What a reward-video source needs: the SDK config, the screen that plays the ad, and the host's
 * extra data passed through to the ad network.
 */
public class RewardVideoAdvInitConfig {
    private final SDKConfig sdkConfig;
    private final Activity activity;
    /**
     * The host's extra text is stored as given, null included; nothing here reads or checks it.
     */
    private final String extra;

    public RewardVideoAdvInitConfig(SDKConfig sdkConfig, Activity activity, String extra) {
        this.sdkConfig = sdkConfig;
        this.activity = activity;
        this.extra = extra;
    }

    public SDKConfig getSdkConfig() {
        return sdkConfig;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getExtra() {
        return extra;
    }
}
