/*
 * Abstract base for banner callbacks. init keeps the config and copies its SDK config's motivation
 * ad type list; subclasses supply setCallback.
 */
package com.ex.videosdk.service.impl;

import com.ex.videosdk.domain.dto.BannerAdvInitConfig;
import com.ex.videosdk.service.listener.OnCallbackListener;

import java.util.ArrayList;
import java.util.List;

import app.ads.api.BannerAdvCallback;

public abstract class BannerServiceBase implements BannerAdvCallback {
    public BannerAdvInitConfig config;
    public int loadState = 0;
    public List motivationAdTypes = new ArrayList();

    public BannerServiceBase() {
    }

    public void setMotivationAdTypes(List motivationAdTypes) {
        this.motivationAdTypes = motivationAdTypes;
    }

    @Override
    public abstract void setCallback(OnCallbackListener listener);

    @Override
    public void init(BannerAdvInitConfig config) {
        this.config = config;
        // The setter replaces the list reference, so the initial empty ArrayList is dropped and a
        // null from the config is kept as null.
        this.setMotivationAdTypes(config.getSdkConfig().getMotivation_ad_type());
    }
}
