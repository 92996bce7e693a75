/*
 * Abstract base for native express callbacks. init keeps the config and copies its SDK config's
 * motivation ad type list into adTypes; subclasses supply setCallback.
 */
package com.ex.videosdk.service.impl;

import com.ex.videosdk.domain.dto.NativeExpressAdvInitConfig;
import com.ex.videosdk.service.listener.OnCallbackListener;

import java.util.ArrayList;
import java.util.List;

import app.ads.api.NativeExpressAdvCallback;

public abstract class ExpressConfigServiceBase implements NativeExpressAdvCallback {
    public NativeExpressAdvInitConfig config;
    public int loadState = 0;
    public List adTypes = new ArrayList();

    public ExpressConfigServiceBase() {
    }

    public void setAdTypes(List adTypes) {
        this.adTypes = adTypes;
    }

    @Override
    public abstract void setCallback(OnCallbackListener listener);

    @Override
    public void init(NativeExpressAdvInitConfig config) {
        this.config = config;
        // The setter replaces the list reference, so the initial empty ArrayList is dropped and a
        // null from the config stays null.
        this.setAdTypes(config.getSdkConfig().getMotivation_ad_type());
    }
}
