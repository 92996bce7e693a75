/*
 * Gates a reward video loader behind a one-bit init state. init requires a strategy and a config
 * whose SDK config has a non-empty motivation ad type, then sets the bit and passes the config to
 * the loader without keeping it. load forwards the user id, task id and listener to loadVideo, and
 * throws until init has succeeded.
 */
package com.ex.videosdk.service.impl;

import app.ads.api.AdvException;
import app.ads.api.AdvLoader;
import app.common.Logger;
import com.ex.videosdk.domain.dto.RewardVideoAdvInitConfig;
import com.ex.videosdk.service.listener.OnCallbackListener;

public class RewardAdvAdapterService{

    public Integer initState=0;
    public Integer initFlag=1;

    public AdvLoader strategy;

    public void setStrategy(AdvLoader strategy) {
        this.strategy = strategy;
    }

    public void init(RewardVideoAdvInitConfig config){
        if(strategy==null){
            Logger.warn("请选选择策略");
            throw  new AdvException("请选选择策略");
        }
        if(config.getSdkConfig()==null || config.getSdkConfig().getMotivation_ad_type()==null
                || config.getSdkConfig().getMotivation_ad_type().isEmpty()){
            Logger.warn("init reward video adv is empty");
            throw  new AdvException("init reward video adv is empty");
        }
        this.initState=initState|this.initFlag;
        this.strategy.init(config);
    }

    public final void load(String userId, String taskId, final OnCallbackListener listener) {
        // Same bit test as the other adapters: 0 & 1 = 0 fails, and 1 & 1 = 1 passes.
        if(!this.initFlag.equals(this.initState&this.initFlag)){
            throw  new AdvException("reward video adv is not init");
        }
        this.strategy.loadVideo(userId, taskId, listener);

    }
}
