/*
 * Loads and shows a banner express ad through TTAdSdk, sharing SDK start-up with
 * CsjNativeExpressAdapter.initSdk. onInit starts the SDK and, once it succeeds, marks initState as
 * initialized and creates adNative. onLoad either records a pending load or requests one banner
 * sized to the screen width. BannerLoadListener stores the loaded ad in expressAd, reports its
 * ecpm and attaches a listener that forwards the show ecpm and render failures. isReady then
 * places and renders the stored ad.
 */
package com.ex.videosdk.service.impl;

import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.ex.videosdk.util.DisplayUtil;

import app.ads.api.AdvException;
import app.common.Logger;

import java.util.List;

public class CsjBannerAdapter extends BaseAdv {

    public TTAdNative adNative;
    /**
     * Bit set built from flagInit, flagLoadPending and flagInitError; onInit's callbacks and
     * onLoad read and update it to decide whether a load runs now, waits, or fails.
     */
    public Integer initState = 0;
    public final int flagInit = 1;
    public final int flagLoadPending = 2;
    public final int flagInitError = 4;
    public TTNativeExpressAd expressAd;

    public CsjBannerAdapter() {
        super(3);
    }

    @Override
    public void notifyBidLoss(AdvBidNotification adv) {
    }

    /**
     * Releases the loaded ad after the base cleanup, so a later isReady returns false until a new
     * load succeeds.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        final CsjBannerAdapter adapter = this;
        // The error path sets only the error bit, so a later onLoad call fails fast instead of
        // waiting for an init that already failed.
        CsjNativeExpressAdapter.initSdk(bannerConfig.getActivity(), getMediumId(), new OnCallbackListener<Boolean>() {
            @Override
            public void onError(AdvException error) {
                adapter.initState = initState | flagInitError;
                adapter.notifyErrorInfo(new AdvException(1, error.getMessage()));
            }

            @Override
            public void onSuccess(Boolean data) {
                CsjNativeExpressAdapter.runWhenReady(bannerConfig.getActivity(), new OnCallbackListener<Boolean>() {
                    @Override
                    public void onError(AdvException error) {
                        adapter.initState = initState | flagInitError;
                        adapter.notifyErrorInfo(new AdvException(1, error.getMessage()));
                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        // Runs the setup once; if this success callback fires again, the init bit
                        // is already set and adNative is not recreated.
                        if (flagInit != (flagInit & adapter.initState)) {
                            adapter.initState = adapter.initState | flagInit; // 确认初始化成功
                            // Clears an error left by an earlier failed attempt, so onLoad no
                            // longer rejects loads.
                            adapter.initState = adapter.initState & ~flagInitError; // 确认没有初始化错误
                            adapter.adNative = TTAdSdk.getAdManager().createAdNative(adapter.bannerConfig.getActivity());
                            // 初始化之前，调用过load
                            if ((adapter.initState & flagLoadPending) == flagLoadPending) {
                                adapter.onLoad();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Before init there are two outcomes: with the error bit set the load fails with code 1;
        // otherwise the pending bit is set and onInit's success path calls onLoad again.
        if (flagInit != (initState & flagInit)) {
            if ((initState & flagInitError) == flagInitError) {
                this.notifyError(new Error(1, "初始化异常"));
                return;
            }
            initState = initState | flagLoadPending; // 标记需要load
            return;
        }
        if (adNative == null) {
            Logger.warnTag("CsjBanner", "未初始化");
            this.notifyErrorInfo(new AdvException(1, "未初始化"));
            return;
        }
        // The requested height is width / 6.4, so a 360 dp wide screen asks for a 360 x 56.25 dp
        // banner.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getPlayPlacementId())
                //是否支持 DeepLink 外链跳转，传 true 时，会返回一个 dplink 的链接地址
                .setSupportDeepLink(true)
                //广告数量
                .setAdCount(1)
                //期望模板广告view的size，单位dp
                .setExpressViewAcceptedSize(DisplayUtil.getScreenWidthDp(this.bannerConfig.getActivity()), DisplayUtil.getScreenWidthDp(this.bannerConfig.getActivity()) / 6.4f)
                //可选，当 adLoadType 为 PRELOAD 时需要，表示广告请求类型
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // The same adapter is passed both as the owner of expressAd and as the target of error and
        // ecpm notifications.
        adNative.loadBannerExpressAd(adSlot, new BannerLoadListener(this, this));
    }

    /**
     * Returning true also shows the view and starts rendering, so each true result places the ad
     * on screen.
     */
    @Override
    public boolean isReady() {
        if (expressAd != null) {
            show(expressAd.getExpressAdView());
            expressAd.render();
            return true;
        }
        return false;
    }

    @Override
    public void notifyBid(AdvBidNotification adv) {
    }

    private class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
        private final CsjBannerAdapter adapter;
        private final BaseAdv adCallback;

        public BannerLoadListener(CsjBannerAdapter adapter, BaseAdv adCallback) {
            this.adapter = adapter;
            this.adCallback = adCallback;
        }

        @Override
        public void onError(int code, String message) {
            Logger.debugTag("CsjBanner", "onError, code: " + code + ", message: " + message);
            adCallback.notifyError(new Error(2, "onError, code: " + code + ", message: " + message));
        }

        //广告数据加载成功的回调
        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
            // Any earlier ad is destroyed first, so only one loaded ad is held at a time, even
            // when the new list is empty.
            if (adapter.expressAd != null) {
                adapter.expressAd.destroy();
                adapter.expressAd = null;
            }
            if (adList.isEmpty()) {
                adCallback.notifyError(new Error(2, "adList is empty"));
                return;
            }
            // A random whole number from 0 to 99 modulo the list size gives the index; for
            // example, 0.37 gives 37, and 37 % 2 = 1 for two ads.
            final int position = (int) ((Math.random() * 100)) % adList.size(); //0-size-1
            adapter.expressAd = adList.get(position);
            adapter.expressAd.setExpressInteractionListener(new BannerInteractionListener(this));
            // Reports the ecpm as soon as the ad is loaded, before it is shown.
            adapter.reportEcpm(adapter.expressAd.getMediationManager().getShowEcpm().getEcpm());
        }

        private class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
            private final BannerLoadListener loadListener;

            public BannerInteractionListener(BannerLoadListener loadListener) {
                this.loadListener = loadListener;
            }

            @Override
            public void onAdClicked(View view, int type) {
                Logger.debugTag("CsjBanner", "onAdClicked, type: " + type);
            }

            //当广告展示的时候的回调
            @Override
            public void onAdShow(View view, int type) {
                // The ecpm is read again from the stored ad when it appears and is forwarded
                // through the callback adapter.
                Logger.debugTag("CsjBanner", "onAdShow, ecpm: " + loadListener.adapter.expressAd.getMediationManager().getShowEcpm().getEcpm());
                loadListener.adCallback.notifyEcpm(loadListener.adapter.expressAd.getMediationManager().getShowEcpm().getEcpm());
            }


            //渲染模板的时候的回调
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.errorTag("CsjBanner", "onRenderFail, msg: " + msg + ", code: " + code);
                // A failed render is reported as error code 5 and leaves expressAd in place.
                loadListener.adCallback.notifyError(new Error(5, "onRenderFail"));
            }

            //渲染模板的时候的回调
            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                Logger.debugTag("CsjBanner", "onRenderSuccess, width: " + v + ", height: " + v1);
            }

        }

    }
}
