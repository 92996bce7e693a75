package com.ex.videosdk.domain.dto;

import android.app.Activity;
import android.view.ViewGroup;

import com.ex.videosdk.bean.SDKConfig;

/**
 * What a feed (native express) source needs: the SDK config, the screen, the container the ad
 * view goes into, and whether the page is in the recommend feed.
 */
public class NativeExpressAdvInitConfig {
    private final SDKConfig sdkConfig;
    private final Activity activity;
    /**
     * The container is held by reference, so the ad view lands in the caller's own layout.
     */
    private final ViewGroup container;
    /**
     * A boxed Boolean, so it can be null; a Java caller that unboxes it then throws
     * NullPointerException.
     */
    private final Boolean isRecommend;

    public NativeExpressAdvInitConfig(SDKConfig sdkConfig, Activity activity, ViewGroup container, Boolean isRecommend) {
        this.sdkConfig = sdkConfig;
        this.activity = activity;
        this.container = container;
        this.isRecommend = isRecommend;
    }

    public SDKConfig getSdkConfig() {
        return sdkConfig;
    }

    public Activity getActivity() {
        return activity;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public Boolean getIsRecommend() {
        return isRecommend;
    }
}
