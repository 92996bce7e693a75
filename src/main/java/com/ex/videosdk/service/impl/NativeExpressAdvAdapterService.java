/*
 * Guards a native express ad strategy behind a one-bit init state. init requires a strategy and a
 * config whose SDK config has a non-empty motivation ad type. It then sets the bit, stores the
 * config and hands the config to the strategy. load passes the listener to the strategy only after
 * that, so calls must go setStrategy, init, load.
 */
package com.ex.videosdk.service.impl;

import app.ads.api.AdvException;
import app.ads.api.NativeExpressAdvCallback;
import app.common.Logger;
import com.ex.videosdk.domain.dto.NativeExpressAdvInitConfig;
import com.ex.videosdk.service.listener.OnCallbackListener;

public class NativeExpressAdvAdapterService {

    public Integer initState=0;
    public Integer initFlag=1;

    public NativeExpressAdvCallback strategy;
    public NativeExpressAdvInitConfig config;

    public void setStrategy(NativeExpressAdvCallback strategy) {
        this.strategy = strategy;
    }

    public void init(NativeExpressAdvInitConfig config){
        if(strategy==null){
            Logger.warn("请选选择策略");
            throw  new AdvException("请选选择策略");
        }
        if(config.getSdkConfig()==null || config.getSdkConfig().getMotivation_ad_type()==null
                || config.getSdkConfig().getMotivation_ad_type().isEmpty()){
            Logger.warn("init native express adv is empty");
            throw  new AdvException("init native express adv is empty");
        }
        // The bit is set only after both checks pass, so a rejected init keeps load throwing "not
        // init".
        this.initState=initState|this.initFlag;
        this.config=config;
        this.strategy.init(this.config);
    }

    public final void load(final OnCallbackListener listener) {
        if(!this.initFlag.equals(this.initState&this.initFlag)){
            throw  new AdvException("native express adv adapter is not init");
        }
        this.strategy.setCallback(listener);
    }
}
