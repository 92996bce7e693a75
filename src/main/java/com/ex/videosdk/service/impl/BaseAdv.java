/*
 * Base for one ad source behind a banner-style strategy. init stores the config and its SDK
 * config, then calls the onInit hook. setCallback stores the caller's listener, then calls the
 * onLoad hook, so subclasses start their work from these hooks. Results fan out to two listeners:
 * the banner listener gets load prices, show, close and errors, while the OnCallbackListener gets
 * success values and errors.
 */
package com.ex.videosdk.service.impl;

import android.text.TextUtils;
import android.view.View;

import app.ads.api.AdLoader;
import app.ads.api.AdvException;
import app.ads.listener.BannerAdvListener;
import app.common.Logger;
import com.ex.videosdk.bean.SDKConfigMedium;
import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.domain.dto.BannerAdvInitConfig;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;

public abstract class BaseAdv  extends BaseAdvService implements AdLoader {

    public BannerAdvListener bannerListener = null;
    public BannerAdvInitConfig bannerConfig = null;
    public OnCallbackListener listener;

    public BaseAdv(Integer adId) {
        super(adId);
    }

    @Override
    public void setListener(BannerAdvListener bannerListener){
        this.bannerListener=bannerListener;
    }

    public void onInit(){
    };

    public void onLoad(){

    };

    @Override
    public final void init(BannerAdvInitConfig bannerConfig){
        this.bannerConfig=bannerConfig;
        this.sdkConfig = bannerConfig.getSdkConfig();
        onInit();
    }

    /**
     * The listener is stored before onLoad runs, so anything a subclass reports from onLoad
     * already reaches it.
     */
    @Override
    public void setCallback(OnCallbackListener listener){
        this.listener=listener;
        onLoad();
    }

    public final void deliverSuccess(Integer data){
        if(listener!=null)
            listener.onSuccess(data);
    }

    /**
     * An ecpm of 1.5 becomes (int)(1500000.0) = 1500000, and zero or negative reports 0. The cast
     * truncates, and a null ecpm fails on unboxing.
     */
    public final void notifyEcpm( Double ecpm){
        if(ecpm>0.0)
            notifyPrice((int)(ecpm*1000000));
        else
            notifyPrice(0);
    }

    /**
     * The text is taken as an already scaled integer, so "1500000" is passed unchanged. Null or
     * empty text reports 0, and non-numeric text makes Integer.valueOf throw
     * NumberFormatException.
     */
    public final void notifyEcpmText(String ecpm){
        if(!TextUtils.isEmpty(ecpm))
            notifyPrice(Integer.valueOf(ecpm));
        else
            notifyPrice(0);
    }

    /**
     * Same scaling as notifyEcpm, but the value goes through deliverSuccess to the
     * OnCallbackListener instead of the banner listener.
     */
    public final void reportEcpm( Double ecpm){
        if(ecpm>0.0)
            deliverSuccess((int)(ecpm*1000000));
        else
            deliverSuccess(0);
    }

    public final void reportEcpmText(String ecpm){
        if(!TextUtils.isEmpty(ecpm))
            deliverSuccess(Integer.valueOf(ecpm));
        else
            deliverSuccess(0);
    }

    /**
     * getMedium returns null when adId has no medium entry, and the banner listener then receives
     * that null.
     */
    public final void notifyPrice( Integer price) {
        if (bannerListener != null)
            bannerListener.onAdLoaded(price,getMedium());
    }

    public final void show(View view){
        if(bannerListener !=null)
            bannerListener.onAdShow(view);
    }

    public final void notifyClose(){
        if(bannerListener !=null)
            bannerListener.onAdClose();
    }

    /**
     * Both listeners hear each error. The callback listener gets it as an AdvException with the
     * same code and message.
     */
    public final void notifyError(Error error){
        if(bannerListener !=null){
            bannerListener.onError(error);
        }
        if(listener!=null){
            listener.onError(new AdvException(error.getErrorCode(),error.getErrorMsg()));
        }
    }

    public final void notifyErrorInfo(AdvException e){
        if(bannerListener !=null){
            bannerListener.onError(new Error(e.getCode(),e.getMessage()));
        }
        if(listener!=null){
            listener.onError(e);
        }
    }

    @Override
    public SDKConfigMedium getMedium(){
        if(!sdkConfig.getMediumAdPlatformMap().containsKey(this.adId)){
            Logger.warn(this.adId+"横幅广告id为空不可初始化");
            return null;
        }
        SDKConfigMedium medium=sdkConfig.getMediumAdPlatformMap().get(this.adId);
        if(medium==null){
            Logger.warn(this.adId+"横幅广告id为空不可初始化1");
            return null;
        }
        return medium;
    }

    /**
     * Needs getMedium to return non-null; with no medium for adId this throws
     * NullPointerException.
     */
    public final String getPlayPlacementId(){
        return getMedium().getPlay_b_placement_id();
    }

    @Override
    public abstract void notifyBid(AdvBidNotification advBidNotification);

    @Override
    public abstract boolean isReady();

    @Override
    public abstract void notifyBidLoss(AdvBidNotification bidLossContent);
}
