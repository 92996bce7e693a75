/*
 * Shows a TradPlus banner whose loading waits on a shared SDK initialization. onInit starts that
 * setup through NativeExpressAdService.initSdk and then checkInit. onLoad either builds and loads
 * a fresh TPBanner or, while setup is pending, records the request in stateFlags so the init
 * success path can call onLoad again. isReady is what actually displays the banner, and destroy
 * releases it.
 */
package com.ex.videosdk.service.impl;

import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;

import app.ads.api.AdvException;
import app.common.Logger;

public class BannerAdService extends BaseAdv {
    public TPBanner bannerView;



    /**
     * Bits of stateFlags: initFlag marks setup done, loadFlag marks a load requested before that,
     * errorFlag marks a failed setup. A load before setup leaves 2; a later success makes it 3
     * with bit 4 cleared.
     */
    public final int initFlag = 1;
    public final int loadFlag = 2;
    public final int errorFlag = 4;
    public Integer stateFlags = 0;

    public BannerAdService() {
        super(7);
    }

    @Override
    public void destroy() {
        super.destroy();
        destroyBanner();
    }

    @Override
    public void onInit() {
        super.onInit();

        // 初始化
        NativeExpressAdService.initSdk(bannerConfig.getActivity(), getMediumId(), new OnCallbackListener() {
            @Override
            public void onSuccess(Object result) {
                handleResult((Boolean) result);
            }

            public void handleResult(Boolean result) {
                NativeExpressAdService.checkInit(bannerConfig.getActivity(), new OnCallbackListener() {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((Boolean) result);
                    }

                    public void handleResult(Boolean result) {
                        // Only the first success acts: it sets initFlag, clears any earlier
                        // errorFlag and starts a load that was queued through loadFlag.
                        if (initFlag != (stateFlags & initFlag)){
                            stateFlags |= initFlag;
                            stateFlags &= ~errorFlag;
                            if ((stateFlags & loadFlag) == loadFlag) {
                                onLoad();
                            }
                        }
                    }

                    @Override
                    public void onError(AdvException error) {
                        // With errorFlag set, later onLoad calls report error code 1 instead of
                        // queuing a load.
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
    public void onLoad() {
        super.onLoad();

        if (initFlag != (stateFlags & initFlag)){ // 未初始化完成，等待初始化完成后自动请求广告
            if ((stateFlags & errorFlag) == errorFlag) { // 失败
                notifyError(new Error(1, "初始化异常"));
            } else {
                // Queued: the success handler in onInit sees loadFlag and calls onLoad again.
                stateFlags |= loadFlag;
            }
            return;
        }

        // The previous banner is released first, so only one TPBanner holds a listener at a time.
        destroyBanner();

        bannerView = new TPBanner(bannerConfig.getActivity());
        // Auto-show is off, so loading alone does not display the banner; isReady does that.
        bannerView.closeAutoShow();

        bannerView.setAdListener(new BannerAdListener() {

            @Override
            public void onAdLoaded(TPAdInfo info) {
                Logger.infoTag("TradPlusAdBanner", "onAdLoaded");
                // Double.parseDouble throws if the ecpm string is null or not a number.
                double ecpm = Double.parseDouble(info.ecpm);
                reportEcpm(ecpm);
            }

            @Override
            public void onAdClicked(TPAdInfo info) {
                Logger.infoTag("TradPlusAdBanner", "onAdClicked");
            }

            @Override
            public void onAdShowFailed(TPAdError p, TPAdInfo adInfo) {
                Logger.warnTag("TradPlusAdBanner", "onAdShowFailed errorMsg: " + p.getErrorMsg() + ", errorCode: " + p.getErrorCode());
                // Show failures use code 5, load failures below use code 2, and setup failures in
                // onLoad use code 1.
                notifyError(new Error(5, "onError, code: " + p.getErrorCode() + ", message: " + p.getErrorMsg()));
            }

            @Override
            public void onAdImpression(TPAdInfo info) {
                Logger.infoTag("TradPlusAdBanner", "onAdShow");
                double ecpm = Double.parseDouble(info.ecpm);
                notifyEcpm(ecpm);
            }

            @Override
            public void onBannerRefreshed() {
                Logger.infoTag("TradPlusAdBanner", "onBannerRefreshed");
            }

            @Override
            public void onAdClosed(TPAdInfo info) {
                Logger.infoTag("TradPlusAdBanner", "onAdClosed");
            }

            @Override
            public void onAdLoadFailed(TPAdError p) {
                Logger.infoTag("TradPlusAdBanner", "onAdLoadFailed, code: " + p.getErrorCode() + ", message: " + p.getErrorMsg());
                notifyError(new Error(2, "onError, code: " + p.getErrorCode() + ", message: " + p.getErrorMsg()));
            }
        });

        bannerView.loadAd(getPlayPlacementId());
    }

    public final void destroyBanner() {
        if (bannerView != null){
            bannerView.onDestroy();
            bannerView = null;
        }
    }

    @Override
    public boolean isReady() {
        if (bannerView != null) {
            // Checking readiness displays the banner. true only means a banner object exists, not
            // that its load finished.
            show(bannerView);
            bannerView.showAd();
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void notifyBid(AdvBidNotification info) {
    }

    @Override
    public void notifyBidLoss(AdvBidNotification info) {
    }
}
