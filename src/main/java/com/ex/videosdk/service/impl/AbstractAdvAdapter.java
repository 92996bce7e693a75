/*
 * Keeps the reward video init config and takes the ad list from the config's motivation ad type
 * list; subclasses supply loadVideo.
 */
package com.ex.videosdk.service.impl;

import com.ex.videosdk.domain.dto.RewardVideoAdvInitConfig;
import com.ex.videosdk.service.listener.OnCallbackListener;

import java.util.ArrayList;
import java.util.List;

import app.ads.api.AdvLoader;

public abstract class AbstractAdvAdapter implements AdvLoader {
    public int advType = 0;

    public List adList = new ArrayList();

    public RewardVideoAdvInitConfig initConfig;

    public void setAdList(List adList) {
        this.adList = adList;
    }

    @Override
    public void init(RewardVideoAdvInitConfig config) {
        this.initConfig = config;
        // adList becomes whatever list the config returns, so calling init overwrites any list set
        // earlier through setAdList.
        this.setAdList(config.getSdkConfig().getMotivation_ad_type());
    }

    @Override
    public abstract void loadVideo(String pid, String adm, OnCallbackListener listener);

}
