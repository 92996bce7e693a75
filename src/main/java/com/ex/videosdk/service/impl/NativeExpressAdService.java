/*
 * Loads TradPlus native ads in draw form and owns the SDK initialization that the banner and
 * reward services also call. The static initSdk queues callers until TradPlusSdk reports success.
 * onInit chains initSdk and checkInit to set initFlag. onLoad2, entered through setCallback,
 * either queues the load until setup completes or creates a TPNative, whose onAdLoaded stores one
 * randomly chosen view in adView. showAd hands that view to the sink; an early call sets showFlag
 * so onAdLoaded shows the view on arrival.
 */
package com.ex.videosdk.service.impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd;
import com.tradplus.ads.open.LoadFailedListener;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.ads.api.AdvException;
import app.common.Logger;

public class NativeExpressAdService extends NativeExpressServiceBase {
    public TPNative nativeAd;

    public View adView;

    /**
     * Bits of stateFlags: 1 setup done, 2 load waiting for setup, 4 setup failed, 8 show requested
     * before a view existed.
     */
    public final int initFlag = 1;
    public final int loadFlag = 2;
    public final int errorFlag = 4;
    public final int showFlag = 8;


    public Integer stateFlags = 0;

    public NativeExpressAdService() {
        super(7);
    }

    @Override
    public void destroy() {
        super.destroy();
        destroyNativeAd();
    }

    @Override
    public void onInit() {
        super.onInit();

        // 初始化
        NativeExpressAdService.initSdk(config.getActivity(), getMediumId(), new OnCallbackListener() {
            @Override
            public void onSuccess(Object result) {
                handleResult((Boolean) result);
            }

            public void handleResult(Boolean result) {
                NativeExpressAdService.checkInit(config.getActivity(), new OnCallbackListener() {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((Boolean) result);
                    }

                    public void handleResult(Boolean result) {
                        // Only the first success acts: it sets initFlag, clears errorFlag and
                        // replays a load that onLoad2 queued.
                        if (initFlag != (stateFlags & initFlag)){
                            stateFlags |= initFlag;
                            stateFlags &= ~errorFlag;
                            if ((stateFlags & loadFlag) == loadFlag) {
                                onLoad2();
                            }
                        }
                    }

                    @Override
                    public void onError(AdvException error) {
                        // With errorFlag set, later onLoad2 calls report code 1 instead of
                        // queuing.
                        stateFlags |= errorFlag;
                        notifyErrorInfo(new AdvException(1, error.getMessage()));
                    }
                });
            }

            @Override
            public void onError(AdvException error) {
                stateFlags |= errorFlag;
                notifyErrorInfo(new AdvException(1, error.getMessage()));
            }
        });
    }


    @Override
    public void onLoad2() {
        super.onLoad2();

        if (initFlag != (stateFlags & initFlag)){ // 未初始化完成，等待初始化完成后自动请求广告
            if ((stateFlags & errorFlag) == errorFlag) { // 失败
                notifyError(new Error(1, "初始化异常"));
            } else {
                stateFlags |= loadFlag;
            }
            return;
        }

        // Releasing the old TPNative also clears adView, so showAd cannot hand out a view from an
        // earlier load.
        destroyNativeAd();

        nativeAd = new TPNative(config.getActivity(), getPlacementId());

        // Reports load failures with code 2 to both the sink and the listener, apart from the
        // NativeAdListener's own onAdLoadFailed below.
        nativeAd.setLoadFailedListener(new LoadFailedListener() {
            @Override
            public void onAdLoadFailed(TPAdError adError, String adSourceId) {
                Logger.warnTag("TradPlusAdNativeExpress", "onAdLoadFailed code: " + adError.getErrorCode() + ", msg: " + adError.getErrorMsg());
                notifyErrorInfo(new AdvException(2, "onAdLoadFailed code: " + adError.getErrorCode() + ", msg: " + adError.getErrorMsg()));
            }
        });

//使用Draw形式获取原生广告
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo info, TPBaseAd baseAd) {
                super.onAdLoaded(info, baseAd);
                Logger.infoTag("TradPlusAdNativeExpress","onAdLoaded");

                TPCustomNativeAd customNativeAd = nativeAd.getNativeAd();
                // The source named Tencent Ads is read from the draw object list and others from
                // the draw ad list. One element is picked at random, so the list must be
                // non-empty: Random.nextInt(0) throws IllegalArgumentException.
                if (info.adSourceName.equals("Tencent Ads")){
                    List drawNativeAdObjectList = customNativeAd.getDrawNativeAdObjectList();
                    Random random = new Random();
                    adView = (View) drawNativeAdObjectList.get(random.nextInt(drawNativeAdObjectList.size()));
                }else{
                    List drawNativeAdList = customNativeAd.getDrawNativeAdList();
                    Random random = new Random();
                    adView = (View) drawNativeAdList.get(random.nextInt(drawNativeAdList.size()));
                }

                // The price reaches the callback listener in millionths, e.g. an ecpm of 1.5
                // reports 1500000.
                double ecpm = Double.parseDouble(info.ecpm);
                notifyEcpm(ecpm);

                // 如果够立即展示
                if (showFlag == (stateFlags & showFlag)){
                    showAd();
                }
            }

            @Override
            public void onAdLoadFailed(TPAdError p) {
                Logger.warnTag("TradPlusAdNativeExpress","onAdLoadFailed, errorMsg" + p.getErrorMsg() +", errorCode: " + p.getErrorCode());
                // This failure reaches the sink as a close event with a null container, not as an
                // error.
                notifyAdClosed(null);
            }


            @Override
            public void onAdClicked(TPAdInfo adInfo) {
                Logger.infoTag("TradPlusAdNativeExpress","onAdClicked");
            }

            @Override
            public void onAdImpression(TPAdInfo info) {
                Logger.infoTag("TradPlusAdNativeExpress","onAdImpression");
                // Impressions send the scaled price to the sink's onAdLoaded, which also resolves
                // the medium.
                double ecpm = Double.parseDouble(info.ecpm);
                notifyEcpmValue(ecpm);
            }


            @Override
            public void onAdVideoStart(TPAdInfo info) {
                Logger.infoTag("TradPlusAdNativeExpress","onAdVideoStart");
            }

            @Override
            public void onAdClosed(TPAdInfo info) {
                Logger.infoTag("TradPlusAdNativeExpress","onAdClosed");
            }


            @Override
            public void onAdVideoEnd(TPAdInfo info) {
                Logger.infoTag("TradPlusAdNativeExpress","onAdVideoEnd");
            }


            @Override
            public void onAdShowFailed(TPAdError q, TPAdInfo adInfo) {
                Logger.warnTag("TradPlusAdNativeExpress","onAdShowFailed, errorMsg" + q.getErrorMsg() +", errorCode: " + q.getErrorCode());
            }
        });
        nativeAd.loadAd();

    }


    public final void destroyNativeAd() {
        if (nativeAd != null){
            nativeAd.onDestroy();
            nativeAd = null;
            adView = null;
        }
    }


    @Override
    public boolean showAd() {
        // The flag is set before the check, so a call that arrives before onAdLoaded is remembered
        // and replayed there.
        stateFlags |= showFlag;

        // Returns false until onAdLoaded has produced adView; adView is reset by
        // destroyNativeAd together with its TPNative.
        if (nativeAd != null && adView != null) {
            notifyAdShown(adView);

            // Once shown, clearing the flag stops a later load from displaying on its own.
            stateFlags &= ~showFlag;
            return true;
        } else {
            return false;
        }
    }


    /**
     * Bit 1 of sInitState marks a TradPlus setup in progress; sPendingListeners holds waiting
     * callers in arrival order.
     */
    public static Integer sInitState = 0;
    public static final LinkedList sPendingListeners = new LinkedList();

    /**
     * Synchronized check-and-start. If TradPlusSdk is already initialized, the listener succeeds
     * at once. Otherwise the first caller queues itself, installs the init listener and starts
     * TradPlusSdk.initSdk, and callers arriving meanwhile are only queued.
     */
    public static synchronized void initSdk(Activity activity, String placementId, OnCallbackListener listener) {
        if (TradPlusSdk.getIsInit()) {
            listener.onSuccess(true);
        } else {
            if ((sInitState & 1) != 1) {
                sInitState |= 1;
                sPendingListeners.add(listener);
                TradPlusSdk.setTradPlusInitListener(new TradPlusSdk.TradPlusInitListener() {
                    @Override
                    public void onInitSuccess() {
                        // The progress bit is cleared before the queue is drained front to back,
                        // so each waiting listener gets onSuccess(true) once.
                        sInitState &= ~1;

                        while (!sPendingListeners.isEmpty())
                            ((OnCallbackListener) sPendingListeners.removeFirst()).onSuccess(true);
                    }
                });
                TradPlusSdk.initSdk(activity, placementId);
            } else {
                sPendingListeners.add(listener);
            }
        }
    }

    public static synchronized void checkInit(Context context, OnCallbackListener listener) {
        // Always succeeds at once, so the second stage of each init chain completes synchronously.
        listener.onSuccess(true);
    }

    @Override
    public void onBidWin(AdvBidNotification info) {
    }

    @Override
    public void onBidLoss(AdvBidNotification info) {
    }


}
