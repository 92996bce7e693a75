/*
 * Runs TTAdSdk start-up for all adapters that share it, and loads and shows a draw feed express
 * ad. initSdk keeps a static in-progress bit and a static queue, so callers arriving during one
 * start-up are all answered when it succeeds or fails. onInit uses that result to set the instance
 * state bits and create adNative. onLoad2 then builds a full-screen slot and hands it to
 * ExpressDrawLoader, which requests ads after a 500 ms delay on the main thread. The loader stores
 * one ad in expressAd, wires listeners that report ecpm, shown and closed views, and showAd
 * renders it once.
 */
package com.ex.videosdk.service.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.draw.MediationCustomDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.ex.videosdk.util.DisplayUtil;

import app.ads.api.AdvException;
import app.common.Logger;

import java.util.LinkedList;
import java.util.List;

public class CsjNativeExpressAdapter extends NativeExpressServiceBase {

    /**
     * Static bit 1 means an SDK start is in progress; it is cleared in both the success and the
     * fail callback so that a later call can start again.
     */
    public static Integer initState = 0;
    public TTAdNative adNative;
    public Integer state = 0;
    /**
     * Static queue of callers waiting for the start that is in progress; the start callbacks empty
     * it in insertion order.
     */
    public static final LinkedList<OnCallbackListener> pendingListeners = new LinkedList<>();
    public final int flagInit = 1;
    public final int flagLoadPending = 2;
    public final int flagInitError = 4;

    /**
     * Bound to the main looper, so the delayed ad request in ExpressDrawLoader.load runs on the UI
     * thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public TTNativeExpressAd expressAd;
    public ExpressDrawLoader loader;

    public CsjNativeExpressAdapter() {
        super(3);
    }

    /**
     * 初始化
     */
    public static synchronized void initSdk(Activity activity, String appId, OnCallbackListener<Boolean> callback) {
        // If the SDK is already ready, the caller is answered at once and nothing is queued.
        if (TTAdSdk.isSdkReady()) {
            callback.onSuccess(true);
            return;
        }
        // Only the first caller while no start is in progress runs init and start; it queues
        // itself before starting, so the start callbacks answer it along with everyone else.
        if (1 != (initState & 1)) {
            initState = initState | 1;
            pendingListeners.add(callback);
            TTAdSdk.init(activity.getApplicationContext(), buildAdConfig(appId));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    // Clears the in-progress bit before notifying, then removes each waiting
                    // listener from the front and reports success.
                    initState = initState & ~1;
                    while (!pendingListeners.isEmpty()) {
                        OnCallbackListener listener = pendingListeners.removeFirst();
                        listener.onSuccess(true);
                    }
                }

                @Override
                public void fail(int code, String message) {
                    Logger.errorTag("CsjNativeExpress", "初始化失败");
                    // Failure is also reported to every queued listener, each with code 1.
                    initState = initState & ~1;
                    while (!pendingListeners.isEmpty()) {
                        OnCallbackListener listener = pendingListeners.removeFirst();
                        listener.onError(new AdvException(1, "初始化失败"));
                    }
                }
            });
            return;
        }
        // A start is already running, so this caller only joins the queue and is answered by that
        // start's callback.
        pendingListeners.add(callback);
    }

    /**
     * Calls success at once with no check, so the second stage of onInit always continues straight
     * into setup.
     */
    public static synchronized void runWhenReady(Context context, OnCallbackListener<Boolean> callback) {
        callback.onSuccess(true);
    }

    /**
     * 构建DSP配置信息
     */
    public static TTAdConfig buildAdConfig(String appId) {
        // Mediation must be on for the mediation manager that the loaders read ecpm from.
        return new TTAdConfig.Builder()
                .appId(appId)
                .useMediation(true)//开启mediation功能，使用聚合功能必需
                .build();
    }

    /**
     * Destroys the held ad before the base cleanup; ExpressDrawLoader also calls this on each
     * successful load.
     */
    @Override
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        super.destroy();
    }

    @Override
    public void onInit() {
        super.onInit();
        final CsjNativeExpressAdapter adapter = this;
        // Mirrors the banner flow but keeps its bits in the instance field state, leaving the
        // static initState to the SDK start.
        initSdk(config.getActivity(), getMediumId(), new OnCallbackListener<Boolean>() {
            @Override
            public void onError(AdvException error) {
                adapter.state = adapter.state | flagInitError;
                adapter.notifyErrorInfo(new AdvException(1, error.getMessage()));
            }

            @Override
            public void onSuccess(Boolean data) {
                runWhenReady(adapter.config.getActivity(), new OnCallbackListener<Boolean>() {
                    @Override
                    public void onError(AdvException error) {
                        adapter.state = adapter.state | flagInitError;
                        adapter.notifyErrorInfo(new AdvException(1, error.getMessage()));
                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        // Setup runs once; the init bit stops a repeated success from recreating
                        // adNative.
                        if (flagInit != (adapter.state & flagInit)) {
                            adapter.state = adapter.state | flagInit; // 确认初始化成功
                            adapter.state = adapter.state & ~flagInitError; // 确认没有初始化错误
                            TTAdManager adManager = TTAdSdk.getAdManager();
                            // adNative is created with the application context, not the Activity
                            // itself.
                            adapter.adNative = adManager.createAdNative(adapter.config.getActivity().getApplicationContext());
                            // 初始化之前，调用过load
                            if ((adapter.state & flagLoadPending) == flagLoadPending) {
                                // Replays the load that onLoad2 deferred while init was still
                                // running.
                                adapter.onLoad2();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onLoad2() {
        super.onLoad2();
        // Before init, an earlier init error fails the load with code 1; otherwise the pending bit
        // is set and the load waits for onInit.
        if (flagInit != (state & flagInit)) {
            if ((state & flagInitError) == flagInitError) {
                notifyError(new Error(1, "初始化异常"));
                return;
            }
            state = state | flagLoadPending; // 标记需要load
            return;
        }
        if (adNative == null) {
            Logger.errorTag("CsjNativeExpress", "穿山甲广告未初始化");
            notifyError(new Error(1, "穿山甲广告未初始化"));
            return;
        }
        // A new loader is made for each load, and it is the one that onBidWin and onBidLoss later
        // forward to.
        loader = new ExpressDrawLoader(this);
        // Requests two ads sized to the full screen in dp; one of them is kept by the loader.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(getPlacementId())
                //期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(DisplayUtil.getScreenWidthDp(config.getActivity()), DisplayUtil.getScreenHeightDp(config.getActivity()))
                //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setAdCount(2) //请求广告数量为1到3条
                .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .build();
        MediationCustomServiceConfig serviceConfig = new MediationCustomServiceConfig(null);
        loader.load(config.getActivity(), slot, serviceConfig);
    }

    /**
     * Clears expressAd after rendering, so a second call returns false, and a later destroy no
     * longer releases this ad.
     */
    @Override
    public boolean showAd() {
        if (expressAd != null) {
            expressAd.render();
            expressAd = null;
            return true;
        }
        return false;
    }

    /**
     * Performs the actual request using the adapter's adNative; the context and service config
     * that load receives are not used.
     */
    public static class ExpressDrawLoader extends MediationCustomDrawLoader {
        public final CsjNativeExpressAdapter adapter;
        public ExpressDrawLoader(CsjNativeExpressAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
            // The request runs 500 ms later on the main thread, so load returns before any result
            // arrives.
            adapter.mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                        //请求广告失败（code参考AdError）
                        @Override
                        public void onError(int code, String message) {
                            Logger.debugTag("CsjNativeExpress", "code=" + code + "message=" + message);
                            adapter.notifyErrorInfo(new AdvException(2, message));
                        }

                        //请求广告成功
                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
                            // Calls the adapter's full destroy, which releases the previous ad and
                            // also runs the base destroy, before the new ad is stored.
                            adapter.destroy();
                            if (adList.isEmpty()) {
                                adapter.notifyErrorInfo(new AdvException(2, "adList is empty"));
                                return;
                            }
                            // The index is a random 0 to 99 modulo the list size; with two ads, 57
                            // % 2 gives index 1.
                            final int position = (int) ((Math.random() * 100)) % adList.size(); //0-size-1
                            adapter.expressAd = adList.get(position);

                            //在render之前可调用getMediationManager().getShowEcpm()或getBestEcpm获取ecpm信息，用于与其他平台进行ecpm比较
                            final TTNativeExpressAd ad = adapter.expressAd;
                            Logger.errorTag("CsjNativeExpress", "bestEcpm1: " + ad.getMediationManager().getBestEcpm().getEcpm());
                            Logger.errorTag("CsjNativeExpress", "showEcpm2 " + ad.getMediationManager().getShowEcpm().getEcpm());
                            Logger.errorTag("CsjNativeExpress", "ecpm3: " + ad.getMediationManager().getAdLoadInfo().toString());
                            Logger.errorTag("CsjNativeExpress", "ecpm4: " + ad.getMediationManager().getMultiBiddingEcpm().toString());

                            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                @Override
                                //此回调表示广告被点击了
                                public void onAdClicked(View view, int i) {
                                    Logger.debugTag("CsjNativeExpress", "onAdClicked, i: " + i);

                                }

                                @Override
                                public void onAdShow(View view, int i) {
                                    Logger.debugTag("CsjNativeExpress", "onAdShow, ecpm: " + ad.getMediationManager().getShowEcpm().getEcpm());
                                    // The ecpm at show time is passed through notifyEcpmValue,
                                    // separately from the best ecpm that is reported on load.
                                    adapter.notifyEcpmValue(ad.getMediationManager().getShowEcpm().getEcpm());
                                }

                                @Override
                                public void onRenderFail(View view, String s, int i) {
                                    Logger.warnTag("CsjNativeExpress", "onRenderFail, s: " + s + ", i: " + i);
                                    // A render failure is reported as the ad view closing, not as
                                    // an error.
                                    adapter.notifyAdClosed(view);
                                }

                                @Override
                                public void onRenderSuccess(View view, float v, float v1) {
                                    // A successful render, not onAdShow, is what reports the view
                                    // as shown.
                                    adapter.notifyAdShown(view);
                                    Logger.debugTag("CsjNativeExpress", "onRenderSuccess, v: " + v + ", v1: " + v1);
                                }

                            });

                            // Video events are only logged and do not change adapter state.
                            ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {

                                @Override
                                public void onVideoAdStartPlay() {
                                    Logger.debugTag("CsjNativeExpress", "onVideoAdStartPlay");
                                }

                                @Override
                                public void onVideoAdPaused() {
                                    Logger.debugTag("CsjNativeExpress", "onVideoAdPaused");
                                }

                                @Override
                                public void onVideoAdContinuePlay() {
                                    Logger.debugTag("CsjNativeExpress", "onVideoAdContinuePlay");
                                }

                                @Override
                                public void onProgressUpdate(long l, long l1) {
                                }

                                @Override
                                public void onVideoLoad() {
                                    Logger.debugTag("CsjNativeExpress", "onVideoLoad");
                                }

                                @Override
                                public void onVideoError(int i, int i1) {
                                    Logger.errorTag("CsjNativeExpress", "onVideoError");
                                }

                                @Override
                                public void onVideoAdComplete() {
                                    Logger.debugTag("CsjNativeExpress", "onVideoAdComplete");
                                }

                                @Override
                                public void onClickRetry() {
                                    Logger.debugTag("CsjNativeExpress", "onClickRetry");
                                }
                            });

                            // After the listeners are set, the best ecpm is reported as this
                            // load's result.
                            adapter.notifyEcpm(ad.getMediationManager().getBestEcpm().getEcpm());
                        }
                    });
                }
            }, 500);
        }

        public void notifyBidWin(AdvBidNotification bidNotification) {
        }

        public void notifyBidLoss(AdvBidNotification adv) {
            // When bit value 8 is set in the loss reason, the load failure gives the low-price
            // message; otherwise it gives the generic load-failure message, always with code -1.
            this.callLoadFail(-1, (adv.getReason() & 8) == 8 ? "价格低" : "广告加载失败");
        }
    }

    @Override
    public void onBidWin(AdvBidNotification adv) {
        // Forwarded only after onLoad2 has created a loader; before that, bid results are dropped.
        if (loader != null) {
            loader.notifyBidWin(adv);
        }
    }

    @Override
    public void onBidLoss(AdvBidNotification adv) {
        if (loader != null) {
            loader.notifyBidLoss(adv);
        }
    }
}
