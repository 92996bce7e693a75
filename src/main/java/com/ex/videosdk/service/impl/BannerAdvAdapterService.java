/*
 * Guards a banner ad strategy behind a one-bit init state. init requires a strategy and a config
 * whose SDK config has a non-empty motivation ad type. It then stores the config, sets the bit and
 * hands the config to the strategy. load hands the listener to the strategy only once that bit is
 * set, so calls must go setStrategy, init, load.
 */
package com.ex.videosdk.service.impl;

import app.ads.api.AdvException;
import app.ads.api.BannerAdvCallback;
import app.common.Logger;
import com.ex.videosdk.domain.dto.BannerAdvInitConfig;
import com.ex.videosdk.service.listener.OnCallbackListener;

public class BannerAdvAdapterService {

    public Integer initState=0;
    public Integer initFlag=1;

    public BannerAdvCallback strategy;
    public BannerAdvInitConfig config;

    public void setStrategy(BannerAdvCallback strategy) {
        this.strategy = strategy;
    }

    public void init(BannerAdvInitConfig config){
        if(strategy==null){
            Logger.warn("请选选择策略");
            throw  new AdvException("请选选择策略");
        }
        if(config.getSdkConfig()==null || config.getSdkConfig().getMotivation_ad_type()==null
                || config.getSdkConfig().getMotivation_ad_type().isEmpty()){
            Logger.warn("init banner adv is empty");
            throw  new AdvException("init banner adv is empty");
        }
        this.config=config;
        this.initState=initState|this.initFlag;
        this.strategy.init(this.config);
    }

    public final void load(final OnCallbackListener listener) {
        // With initState 0 the test is 0 & 1 = 0, which fails equals(1). After init it is 1 & 1 =
        // 1, so the listener is passed on.
        if(!this.initFlag.equals(this.initState&this.initFlag)){
            throw  new AdvException("banner adv is not init");
        }
        this.strategy.setCallback(listener);
    }
}
