/*
 * Loads native express ads and owns the process-wide start of the ad SDK that the banner adapter
 * also uses. initSdk is synchronized and uses static state: bit 0 of initFlags marks a start in
 * progress, and pendingListeners queues every caller that arrives in the meantime, so the SDK is
 * started once and all waiters are answered together. Each instance's onInit joins that queue;
 * onLoad2 loads at once if the start has succeeded, or sets bit 1 of status so onInitSuccess
 * replays the load. loadNativeAd keeps one returned view chosen at random and reports its eCPM,
 * showAd renders it, and bid results are sent back to that view.
 */
package com.ex.videosdk.service.impl;

import android.content.Context;

import com.ex.videosdk.base.ViewModelAccessor;
import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.Error;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import app.ads.api.AdvException;
import app.common.Logger;

public class UnionNativeExpressAdv extends NativeExpressServiceBase {
    public UnionNativeExpressAdv() {
        super(1);
    }

    /**
     * Static, so every instance shares it; bit 0 set means GDTAdSdk.start has been called and has
     * not yet reported back.
     */
    public static Integer initFlags = 0;
    /**
     * Holds the listeners waiting for the single start; whichever start callback fires drains them
     * in arrival order.
     */
    public static final LinkedList<OnCallbackListener> pendingListeners = new LinkedList<>();

    public static boolean isInitializing() {
        return (1 == (initFlags & 1));
    }

    public static synchronized void initSdk(Context context, String appId, OnCallbackListener onAdvInitListener) {
        // Three cases: if the SDK has already started, success is answered at once; if a start is
        // running, the listener is only queued; otherwise the start is marked running, this
        // listener is queued and the SDK is started.
        if (!ViewModelAccessor.getEventViewModel().getUnionAdvInitSuccess()) {
            if (!isInitializing()) {
                // The bit is set before the start so that a second caller, entering this
                // synchronized method after this one, sees a start in progress and only queues.
                initFlags |= 1;
                pendingListeners.add(onAdvInitListener);
                GDTAdSdk.initWithoutStart(context, appId);
                GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                    @Override
                    public void onStartSuccess() {
                        Logger.debugTag("UnionNativeExpress", "onStartSuccess: ");
                        // The start is over: a later initSdk (for a new event view model, whose
                        // success flag starts false) starts again instead of queueing forever.
                        initFlags &= ~1;
                        ViewModelAccessor.getEventViewModel().setUnionAdvInitSuccess(true);
                        // Calling removeFirst until the queue is empty answers every queued
                        // listener, including the first caller, with onSuccess(true).
                        while (!pendingListeners.isEmpty()) {
                            OnCallbackListener listener = pendingListeners.removeFirst();
                            listener.onSuccess(true);
                        }
                    }

                    @Override
                    public void onStartFailed(Exception e) {
                        Logger.debugTag("UnionNativeExpress", "onStartFailed: " + (e != null ? e.getMessage() : null));
                        initFlags &= ~1;
                        // Records the failure so that a later initSdk call starts the SDK again
                        // rather than answering success.
                        ViewModelAccessor.getEventViewModel().setUnionAdvInitSuccess(false);
                        while (!pendingListeners.isEmpty()) {
                            // Pass the error information
                            OnCallbackListener listener = pendingListeners.removeFirst();
                            listener.onError(new AdvException(1, e.getMessage()));
                        }
                    }
                });
            } else {
                pendingListeners.add(onAdvInitListener);
            }
        } else {
            onAdvInitListener.onSuccess(true);
        }
    }


    /**
     * Per-instance bits, separate from the static initFlags; bit 1 (value 2) means a load is
     * waiting for the SDK start.
     */
    public Integer status = 0;
    public NativeExpressAD nativeAd = null;
    public NativeExpressADView adView = null;


    /**
     * Sends the winning price as expectCostPrice; nothing is sent when no view is loaded.
     */
    @Override
    public void onBidWin(AdvBidNotification notification) {
        if (adView != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("expectCostPrice", notification.getPrice());
            adView.sendWinNotification(map);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // After the base cleanup, destroys the loaded view and drops the reference.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        OnCallbackListener onAdvInitListener = new OnCallbackListener() {
            @Override
            public void onSuccess(Object obj) {
                onInitSuccess((Boolean) obj);
            }

            @Override
            public void onError(AdvException ex) {
                // A start failure reaches this instance as code 1 with the SDK's message.
                notifyErrorInfo(new AdvException(1, ex.getMessage()));
            }
        };

        //初始化
        initSdk(config.getActivity(), getMediumId(), onAdvInitListener);

    }

    private void onInitSuccess(Boolean b) {
        // For example, status 2 has the bit set and is cleared to 0 before onLoad2 runs, so the
        // deferred load is replayed once.
        if ((status & (1 << 1)) == (1 << 1)) {
            status = ~(1 << 1) & status;
            onLoad2();
        }
    }

    @Override
    public void onLoad2() {
        super.onLoad2();
        // Uses the same three-way choice as the banner: not started and not starting fails with
        // code 1, starting defers through the status bit, and started loads now.
        if (!ViewModelAccessor.getEventViewModel().getUnionAdvInitSuccess()) {
            if (UnionNativeExpressAdv.isInitializing()) {
                status |= (1 << 1);
            } else {
                notifyError(new Error(1, "初始化异常"));
            }
        } else {
            loadNativeAd();
        }
    }

    public final void loadNativeAd() {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        // Each call builds a new NativeExpressAD request for the base class placement id, at full
        // width and automatic height.
        nativeAd = new NativeExpressAD(config.getActivity(), adSize, getPlacementId(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                Logger.infoTag("UnionNativeExpress", "onADLoaded: " + adList.toString());
                // An empty list is handled like no fill and reported as error 2.
                if (adList.isEmpty()) {
                    notifyError(new Error(2, "adList is empty"));
                    return;
                }
                // The previous view is destroyed before the new one is kept, so at most one loaded
                // view is alive per instance.
                if (adView != null) {
                    adView.destroy();
                    adView = null;
                }
                Random random = new Random();
                // One view is picked uniformly at random; with three views, nextInt(3) returns 0,
                // 1 or 2.
                adView = adList.get(random.nextInt(adList.size()));

                // Only views whose bound data reports pattern type 2 get the media listener, and
                // its callbacks only log player state.
                if (adView.getBoundData().getAdPatternType() == 2) {
                    adView.setMediaListener(new NativeExpressMediaListener() {
                        @Override
                        public void onVideoInit(NativeExpressADView nativeExpressADView) {
                            Logger.infoTag("UnionNativeExpress", "onVideoInit: " + describePlayer(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
                        }

                        @Override
                        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                            Logger.infoTag("UnionNativeExpress", "onVideoLoading");
                        }

                        @Override
                        public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
                            Logger.infoTag("UnionNativeExpress", "onVideoReady");
                        }

                        @Override
                        public void onVideoStart(NativeExpressADView nativeExpressADView) {
                            Logger.infoTag("UnionNativeExpress", "onVideoStart: " + describePlayer(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
                        }

                        @Override
                        public void onVideoPause(NativeExpressADView nativeExpressADView) {
                            Logger.infoTag("UnionNativeExpress", "onVideoPause: " + describePlayer(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
                        }

                        @Override
                        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                            Logger.infoTag("UnionNativeExpress", "onVideoComplete: " + describePlayer(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
                        }

                        @Override
                        public void onVideoError(NativeExpressADView nativeExpressADView, AdError error) {
                            Logger.errorTag("UnionNativeExpress", "onVideoError");
                        }

                        @Override
                        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                            Logger.infoTag("UnionNativeExpress", "onVideoPageOpen");
                        }

                        @Override
                        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                            Logger.infoTag("UnionNativeExpress", "onVideoPageClose");
                        }

                        @Override
                        public void onVideoCached(NativeExpressADView view) {
                            Logger.infoTag("UnionNativeExpress", "onVideoCached");
                        }
                    });
                    //视频
                }

                // The chosen view's eCPM is reported as the load result; render is called later,
                // in showAd.
                notifyEcpmInt(adView.getECPM());
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Logger.infoTag("UnionNativeExpress", "onRenderSuccess");
            }

            @Override
            public void onRenderFail(NativeExpressADView adError) {
                Logger.infoTag("UnionNativeExpress", "onRenderFail");
                // A render failure is reported as a close of that view, not as an error.
                notifyAdClosed(adError);
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Logger.infoTag("UnionNativeExpress", "onADExposure");
                // Exposure reports the eCPM again, this time through the boxed-value path.
                notifyEcpmBoxed(nativeExpressADView.getECPM());
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Logger.infoTag("UnionNativeExpress", "onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Logger.infoTag("UnionNativeExpress", "onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Logger.infoTag("UnionNativeExpress", "onADLeftApplication");
            }

            @Override
            public void onNoAD(AdError error) {
                Logger.errorTag("UnionNativeExpress", String.format(Locale.CHINA, "onADError---->error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg()));
                notifyError(new Error(2, error.getErrorMsg()));
            }

        });
        // The autoplay policy is 1 with sound on, and the option is set before loadAD is called.
        nativeAd.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(1).setAutoPlayMuted(false).build());
        nativeAd.loadAD(5);
    }

    @Override
    public void onBidLoss(AdvBidNotification notification) {
        if (adView != null) {
            Map<String, Object> map = new HashMap<>();
            int reason = notification.getReason();
            // Uses the same mapping as the banner: the first matching bit among 2, 4 and 8
            // decides, so reason 6 has bit 2 set and gives 2; adnId is 4 only when the reported
            // platform equals this adId.
            if ((reason & 2) == 2) {
                map.put("lossReason", 2);
            } else if ((reason & 4) == 4) {
                map.put("lossReason", 101);
            } else if ((reason & 8) == 8) {
                map.put("lossReason", 1);
            } else {
                map.put("lossReason", 10001);
            }
            if (notification.getAdPlatform() != adId.intValue()) {
                map.put("adnId", 2);
            } else {
                map.put("adnId", 4);
            }
            adView.sendLossNotification(map);
        }
    }

    @Override
    public boolean showAd() {
        // The shown notification fires right after render() is called, without waiting for a
        // render callback; false means no view is loaded or it was destroyed.
        if (adView != null) {
            adView.render();
            notifyAdShown(adView);
            return true;
        }
        return false;
    }

    public final String describePlayer(AdData.VideoPlayer player) {
        // A null player yields an empty string, so the log lines can still be built.
        if (player != null) {
            return "{state:" + player.getVideoState() + ",duration:" + player.getDuration() + ",position:" + player.getCurrentPosition() + "}";
        }
        return "";
    }
}
