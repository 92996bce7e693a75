/*
 * Loads a banner after the ad SDK has been started through the shared start in
 * UnionNativeExpressAdv. onInit asks initSdk to start the SDK; onLoad either builds and loads a
 * fresh UnifiedBannerView or, while the start is still running, sets a pending bit that
 * loadAfterInit replays once the start succeeds. Banner callbacks forward to the base class:
 * receipt delivers the eCPM as success, exposure reports it as a price, and close reports a close.
 * Bid results go back to the banner view as win or loss maps.
 */
package com.ex.videosdk.service.impl;

import com.ex.videosdk.base.ViewModelAccessor;
import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import app.ads.api.AdvException;
import app.common.Logger;

public class UnionBannerAdv extends BaseAdv{
    public UnionBannerAdv() {
        super(1);
    }
    /**
     * Bit 1 (value 2) marks a load that arrived before the SDK finished starting.
     */
    public Integer pendingFlags = 0;

    public UnifiedBannerView bannerView = null;

    @Override
    public void notifyBidLoss(AdvBidNotification notification) {
        if (bannerView != null) {
            Map<String, Object> map = new HashMap<>();
            int reason = notification.getReason();
            // Reason bits are tested in the order 2, 4, 8 and the first hit wins: reason 12 has
            // bit 4 set and maps to 101, while reason 0 falls through to 10001.
            if ((reason & 2) == 2) {
                map.put("lossReason", 2);
            } else if ((reason & 4) == 4) {
                map.put("lossReason", 101);
            } else if ((reason & 8) == 8) {
                map.put("lossReason", 1);
            } else {
                map.put("lossReason", 10001);
            }
            // adnId is 4 when the reported platform equals this adapter's adId and 2 otherwise.
            if (notification.getAdPlatform() != adId.intValue()) {
                map.put("adnId", 2);
            } else {
                map.put("adnId", 4);
            }
            bannerView.sendLossNotification(map);
        }
    }

    @Override
    public void notifyBid(AdvBidNotification notification) {
        if (bannerView != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("expectCostPrice", notification.getPrice());
            bannerView.sendWinNotification(map);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (this.bannerView != null) {
            this.bannerView.destroy();
            this.bannerView = null;
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        //初始化
        UnionNativeExpressAdv.initSdk(bannerConfig.getActivity(), getMediumId(), new OnCallbackListener() {
            @Override
            public void onSuccess(Object obj) {
                onInitSuccess((Boolean) obj);
            }

            @Override
            public void onError(AdvException ex) {
                // A start failure reaches this instance as error code 1 with the SDK's message.
                notifyError(new Error(1, ex.getMessage()));
            }
        });
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // If the SDK has not started and no start is running, the load fails at once with code 1
        // instead of waiting.
        if (!ViewModelAccessor.getEventViewModel().getUnionAdvInitSuccess()) {
            if (UnionNativeExpressAdv.isInitializing()) {
                pendingFlags |= 1 << 1;
            } else {
                notifyError(new Error(1, "初始化异常"));
            }
        } else {
            // Any earlier banner is destroyed first, so the instance holds one view at a time.
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }
            bannerView = new UnifiedBannerView(bannerConfig.getActivity(), getPlayPlacementId(), new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    Logger.errorTag("UnionBanner", "onNoAD errorMsg: " + adError.getErrorMsg() + ", errorCode: " + adError.getErrorCode());
                    notifyError(new Error(2, adError.getErrorMsg()));
                }

                @Override
                public void onADReceive() {
                    Logger.infoTag("UnionBanner", "onADReceive");
                    // bannerView is read when the callback fires, after the assignment that holds
                    // this listener has completed.
                    deliverSuccess(bannerView.getECPM());
                }

                @Override
                public void onADExposure() {
                    Logger.infoTag("UnionBanner", "onADExposure");
                    notifyPrice(bannerView.getECPM());
                }

                @Override
                public void onADClosed() {
                    Logger.infoTag("UnionBanner", "onADClosed");
                    notifyClose();
                }

                @Override
                public void onADClicked() {
                    Logger.infoTag("UnionBanner", "onADClicked");
                }

                @Override
                public void onADLeftApplication() {

                }
            });
            bannerView.loadAD();
        }
    }


    private void onInitSuccess(Boolean b) {
        loadAfterInit();
    }

    public final void loadAfterInit() {
        // Clears the bit before calling onLoad so the deferred load runs once; because the start
        // has succeeded by then, onLoad takes the loading branch and does not set the bit again.
        if (((pendingFlags & 1 << 1) == 1 << 1)) {
            pendingFlags &= ~(1 << 1);
            onLoad();
        }
    }

    @Override
    public boolean isReady() {
        // Ready here means a view exists, and a ready banner is passed to show() as a side effect
        // of the check.
        if (bannerView == null) {
            return false;
        }
        show(bannerView);
        return true;
    }
}
