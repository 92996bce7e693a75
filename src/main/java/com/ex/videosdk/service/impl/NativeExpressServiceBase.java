/*
 * Connects a native express ad service to two outlets: the NativeExpressAdListener sink from
 * setListener and the OnCallbackListener from setCallback. init stores both configs and calls
 * onInit; setCallback stores the listener and calls onLoad2. Subclasses therefore start SDK setup
 * on init and request an ad on setCallback. The notify helpers skip any outlet that is null.
 */
package com.ex.videosdk.service.impl;

import android.text.TextUtils;
import android.view.View;

import com.ex.videosdk.bean.SDKConfigMedium;
import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.domain.dto.NativeExpressAdvInitConfig;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;

import app.ads.listener.NativeExpressAdListener;
import app.ads.api.AdvException;
import app.ads.api.NativeExpressAdLoader;
import app.common.Logger;

public abstract class NativeExpressServiceBase extends BaseAdvService implements NativeExpressAdLoader {
    public NativeExpressAdvInitConfig config = null;
    public NativeExpressAdListener adCallbackSink;

    public OnCallbackListener listener;


    public NativeExpressServiceBase(Integer directiveAdvSourceId) {
        super(directiveAdvSourceId);
    }

    @Override
    public void setListener(NativeExpressAdListener callbackSink) {
        this.adCallbackSink = callbackSink;
    }

    public final void notifyAdShown(View adContainer) {
        if (adCallbackSink != null) {
            adCallbackSink.onAdShow(adContainer);
        }
    }

    public final void notifyAdClosed(View adContainer) {
        if (adCallbackSink != null) {
            adCallbackSink.onAdClose(adContainer);
        }
    }

    /**
     * The sink receives the Error as is; the listener gets an AdvException with the same code and
     * message. notifyErrorInfo converts the other way.
     */
    public final void notifyError(Error error) {
        if (adCallbackSink != null) {
            adCallbackSink.onError(error);
        }
        if (listener != null){
            listener.onError(new AdvException(error.getErrorCode(), error.getErrorMsg()));
        }
    }

    public final void notifyErrorInfo(AdvException info) {
        if (adCallbackSink != null) {
            adCallbackSink.onError(new Error(info.getCode(), info.getMessage()));
        }
        if (listener != null){
            listener.onError(info);
        }
    }


    /**
     * Picks the recommend or play placement id by config.getIsRecommend(); it needs init to have
     * run, and getMedium may throw.
     */
    public final String getPlacementId() {
        SDKConfigMedium medium = getMedium();
        String placementId;

        if (config.getIsRecommend()) {
            placementId = medium.getRecommend_placement_id();
        } else {
            placementId = medium.getPlay_placement_id();
        }
        return placementId;
    }

    @Override
    public SDKConfigMedium getMedium() {

        // Throws AdvException when adId is absent from the map and when its entry is null, so
        // callers get a medium or an exception.
        if (sdkConfig.getMediumAdPlatformMap().containsKey(adId)) {
            SDKConfigMedium medium = (SDKConfigMedium) sdkConfig.getMediumAdPlatformMap().get(adId);
            if (null == medium) {
                Logger.error(adId + "信息流广告id为空不可初始化1");
                throw new AdvException("信息流广告id为空不可初始化1");
            }
            return medium;
        } else {
            Logger.error(adId + "信息流广告id为空不可初始化");
            throw new AdvException("信息流广告id为空不可初始化");
        }
    }


    @Override
    public final void init(NativeExpressAdvInitConfig config) {
        this.config = config;
        // sdkConfig is assigned before onInit, so getMedium and getPlacementId already work inside
        // subclass init code.
        this.sdkConfig = config.getSdkConfig();
        onInit();
    }

    @Override
    public final void setCallback(OnCallbackListener listener) {
        // The listener is stored before onLoad2, so prices and errors from that load reach it.
        this.listener = listener;
        onLoad2();
    }

    public void onInit() {
    }

    public void onLoad2() {
    }

    public final void notifyEcpmInt(int ecpm) {
        if (null != listener){
            listener.onSuccess(ecpm);
        }
    }


    public final void notifyEcpmBoxed(Integer ecpm) {
        if (adCallbackSink != null) {
            adCallbackSink.onAdLoaded(ecpm, getMedium());
        }
    }
    /**
     * Scales to truncated millionths: 0.5 gives 500000. Zero, negative and NaN give 0, and Java's
     * narrowing clamps very large values to Integer.MAX_VALUE.
     */
    public final void notifyEcpm(double ecpm) {
        if (ecpm > 0) {
            notifyEcpmInt((int) (ecpm * 1000000));
        } else {
            notifyEcpmInt(0);
        }
    }
    /**
     * Same scaling, sent to the sink; unboxing a null Double throws.
     */
    public final void notifyEcpmValue(Double ecpm) {
        if (ecpm > 0) {
            notifyEcpmBoxed((int) (ecpm * 1000000));
        } else {
            notifyEcpmBoxed(0);
        }
    }
    /**
     * Parses a decimal integer, throwing NumberFormatException otherwise. Null or empty sends 0 to
     * the sink.
     */
    public final void setPlacementIdFromString(String placementId) {
        if (!TextUtils.isEmpty(placementId)) {
            notifyEcpmBoxed((new Integer(placementId)));
        } else {
            notifyEcpmBoxed((new Integer(0)));
        }
    }

    /**
     * Same parsing, but the value goes to the listener.
     */
    public final void setPlacementId(String placementId) {
        if (!TextUtils.isEmpty(placementId)) {
            notifyEcpmInt((new Integer(placementId)));
        } else {
            notifyEcpmInt((new Integer(0)));
        }
    }

    public abstract boolean showAd();

    public abstract void onBidWin(AdvBidNotification info);

    public abstract void onBidLoss(AdvBidNotification info);

    @Override
    public boolean isReady() {
        // Checking readiness also triggers display.
        return showAd();
    }

    @Override
    public void notifyBid(AdvBidNotification info) {
        onBidWin(info);
    }

    @Override
    public void notifyBidLoss(AdvBidNotification info) {
        onBidLoss(info);
    }
}
