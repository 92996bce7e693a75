/*
 * Holds state shared by ad sources: the adId, which is also returned as the priority, and the SDK
 * config that subclasses fill in. getMediumId reads through the subclass's getMedium.
 */
package com.ex.videosdk.service.impl;

import app.ads.api.AdvService;
import com.ex.videosdk.bean.SDKConfig;
import com.ex.videosdk.bean.SDKConfigMedium;

public abstract class BaseAdvService implements AdvService {

    public SDKConfig sdkConfig;
    public Integer adId;

    public BaseAdvService(Integer adId){
        this.adId=adId;
    }

    public abstract SDKConfigMedium getMedium();

    public final String getMediumId(){
        return getMedium().getMedium_id();
    }

    @Override
    public Integer getPriority() {
        return adId;
    }

    @Override
    public void destroy() {
        //nothing
    }
}
