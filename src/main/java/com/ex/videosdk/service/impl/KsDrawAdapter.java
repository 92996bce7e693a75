/*
 * Loads draw (immersive) video ads through the KsAdSDK. It also owns the process-wide SDK startup
 * that KsBannerAdapter uses. initSdk uses two bits in the event view model's advInitFlag: 4 means
 * init is in progress and 8 means the SDK has started. The static pendingCallbacks queue holds
 * every caller that arrives while init is in progress, and all of them are answered when start
 * succeeds or either stage fails. Instances follow the same pattern as the banner adapter: onInit,
 * then onInitDone, which replays a load deferred by onLoad2. A loaded ad can be reported to the
 * bid methods and is handed out by showAd at most once.
 */
package com.ex.videosdk.service.impl;

import android.content.Context;
import android.view.View;

import com.ex.videosdk.base.ViewModelAccessor;
import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.LinkedList;
import java.util.List;

import app.common.Logger;
import app.ads.api.AdvException;

/**
 * 快手沉浸
 */
public class KsDrawAdapter extends NativeExpressServiceBase {

    /**
     * Static, so it is shared by every adapter that calls initSdk. Listeners queue here while one
     * init is in progress, and each is removed as it is notified.
     */
    public static final LinkedList<OnCallbackListener> pendingCallbacks = new LinkedList<>();
    public KsDrawAd drawAd;
    public Integer stateFlags = 0;
    public final int initFlag = 1;
    public final int pendingFlag = 2;
    public final int errorFlag = 4;

    public KsDrawAdapter() {
        super(5);
    }

    /**
     * Three cases: bit 8 set answers success at once. Bit 4 clear sets it, queues the listener and
     * starts init. Bit 4 set only queues the listener behind the init already running. The
     * class-level lock keeps two callers from both seeing bit 4 clear and starting init twice.
     */
    public synchronized static void initSdk(final Context context, final String ksId, final OnCallbackListener listener) {
        if ((ViewModelAccessor.getEventViewModel().getAdvInitFlag() & 8) == 8) {
            listener.onSuccess(true);
        } else {
            if ((ViewModelAccessor.getEventViewModel().getAdvInitFlag() & 4) != 4) {
                ViewModelAccessor.getEventViewModel().setAdvInitFlag(ViewModelAccessor.getEventViewModel().getAdvInitFlag() | 4);
                pendingCallbacks.add(listener);

                // ksId is passed as the KsAdSDK app id; callers pass their medium id.
                KsAdSDK.init(context, new SdkConfig.Builder().appId(ksId)
                        .setInitCallback(new KsInitCallback() {
                            @Override
                            public void onFail(int i, String s) {
                                Logger.errorTag("KsNativeExpress", "init fail code:" + i + " msg:" + s);
                                // Clearing flag 4 lets a later call try init again. Every queued
                                // caller, the first one included, is told here.
                                ViewModelAccessor.getEventViewModel().setAdvInitFlag(ViewModelAccessor.getEventViewModel().getAdvInitFlag() & ~4);
                                while (!pendingCallbacks.isEmpty()) {
                                    OnCallbackListener callback = pendingCallbacks.removeFirst();
                                    callback.onError(new AdvException(1, s));
                                }
                            }

                            @Override
                            public void onSuccess() {
                                // Init success only logs. Callers are answered from the start
                                // callback, because bit 8 is set only after start succeeds.
                                Logger.debugTag("KsNativeExpress", "init success");
                            }
                        })
                        .setStartCallback(new KsInitCallback() {
                            @Override
                            public void onFail(int i, String s) {
                                Logger.errorTag("KsNativeExpress", "start fail msg: " + s);
                                // Start failure is handled like init failure: bit 4 is cleared and
                                // every queued listener gets an AdvException with code 1.
                                ViewModelAccessor.getEventViewModel().setAdvInitFlag(ViewModelAccessor.getEventViewModel().getAdvInitFlag() & ~4);
                                while (!pendingCallbacks.isEmpty()) {
                                    OnCallbackListener callback = pendingCallbacks.removeFirst();
                                    callback.onError(new AdvException(1, s));
                                }
                            }

                            @Override
                            public void onSuccess() {
                                Logger.debugTag("KsNativeExpress", "start success");
                                // Setting bit 8 makes later initSdk calls succeed immediately, for
                                // example advInitFlag 4 becomes 12. Bit 4 stays set, but bit 8 is
                                // checked first.
                                ViewModelAccessor.getEventViewModel().setAdvInitFlag(ViewModelAccessor.getEventViewModel().getAdvInitFlag() | 8);
                                while (!pendingCallbacks.isEmpty()) {
                                    OnCallbackListener callback = pendingCallbacks.removeFirst();
                                    callback.onSuccess(true);
                                }
                            }
                        })
                        .build());
                // start is called straight after init. Its callback is where queued listeners are
                // told the SDK is ready.
                KsAdSDK.start();
            } else {
                pendingCallbacks.add(listener);
            }
        }
    }

    /**
     * Maps a platform number 1 to 5 to a display name, with "未知" for any other value. Switching on
     * an Integer unboxes it, so a null adnType throws NullPointerException.
     */
    public static String getAdnName(Integer adnType) {
        String adnName;
        switch (adnType) {
            case 1:
                adnName = "优量汇";
                break;
            case 2:
                adnName = "百度";
                break;
            case 3:
                adnName = "穿山甲";
                break;
            case 4:
                adnName = "芒果";
                break;
            case 5:
                adnName = "快手";
                break;
            default:
                adnName = "未知";
        }
        return adnName;
    }

    /**
     * Calls onSuccess synchronously on the calling thread and ignores the context, so it never
     * reports an error.
     */
    public static void notifySdkReady(Context context, OnCallbackListener listener) {
        listener.onSuccess(true);
    }


    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void onInit() {
        super.onInit();
        // Init runs as a two-stage chain, as in KsBannerAdapter. A failure in either stage sets
        // errorFlag so later loads fail fast with code 1.
        initSdk(config.getActivity(), getMediumId(), new OnCallbackListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                notifySdkReady(config.getActivity(), new OnCallbackListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        onInitDone();
                    }

                    @Override
                    public void onError(AdvException error) {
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

        // Same gating as the banner adapter: before init is done, a load either fails at once or
        // is marked pending for onInitDone to replay.
        if ((stateFlags & initFlag) != initFlag) {
            if ((stateFlags & errorFlag) == errorFlag) {
                notifyError(new com.ex.videosdk.service.Error(1, "初始化异常"));
            } else {
                stateFlags |= pendingFlag;
            }
            return;
        }
        final KsDrawAdapter adapter = this;
        // Up to three draw ads are requested and one of them is picked below; the placement id
        // must parse as a long.
        KsScene scene = new KsScene.Builder(Long.parseLong(getPlacementId())).adNum(3).build();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(List<KsDrawAd> list) {
                if (list == null || list.isEmpty()) {
                    Logger.errorTag("KsNativeExpress", "adList is empty");
                    adapter.notifyError(new com.ex.videosdk.service.Error(2, "adList is empty"));
                    return;
                }
                // Math.random()*100 is cast to 0..99 and taken modulo the list size. For example,
                // 0.583 gives 58, and with three ads 58 % 3 = 1 picks the second.
                int index = (int) (Math.random() * 100) % list.size();
                final KsDrawAd ad = list.get(index);
                // Replaces any ad from an earlier load. showAd and the bid methods act only on
                // this one.
                drawAd = ad;
                drawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        Logger.debugTag("KsNativeExpress", "onAdClicked");
                    }

                    @Override
                    public void onAdShow() {
                        Logger.debugTag("KsNativeExpress", "onAdShow=" + ad.getECPM());
                        // eCPM is reported twice, once when the ad loads (below) and again when it
                        // is shown.
                        adapter.notifyEcpmBoxed(ad.getECPM());
                    }

                    @Override
                    public void onVideoPlayStart() {
                        Logger.debugTag("KsNativeExpress", "onVideoPlayStart");
                    }

                    @Override
                    public void onVideoPlayPause() {
                        Logger.debugTag("KsNativeExpress", "onVideoPlayPause");
                    }

                    @Override
                    public void onVideoPlayResume() {
                        Logger.debugTag("KsNativeExpress", "onVideoPlayResume");

                    }

                    @Override
                    public void onVideoPlayEnd() {
                        Logger.debugTag("KsNativeExpress", "onVideoPlayEnd");
                    }

                    @Override
                    public void onVideoPlayError() {
                        Logger.errorTag("KsNativeExpress", "onVideoPlayError");
                        // A playback error is reported as a close with no view.
                        adapter.notifyAdClosed((View) null);
                    }
                });
                adapter.notifyEcpmInt(ad.getECPM());
            }

            @Override
            public void onError(int i, String s) {
                Logger.errorTag("KsNativeExpress", "广告数据请求失败" + i + s);
                adapter.notifyError(new com.ex.videosdk.service.Error(2, s));

            }
        });
    }


    /**
     * Runs only once per instance. Setting initFlag first lets the replayed onLoad2 get past the
     * init check.
     */
    public final void onInitDone() {
        if (initFlag == (stateFlags & initFlag)) {
            return;
        }
        stateFlags |= initFlag;
        stateFlags &= ~errorFlag;
        if ((stateFlags & pendingFlag) == pendingFlag) {
            onLoad2();
        }
    }


    /**
     * A win passes the price and the highest losing price to the SDK, the same way
     * KsBannerAdapter.onBidPrice does.
     */
    @Override
    public void onBidWin(AdvBidNotification item) {
        // Nothing happens when no ad is held, which includes after showAd has cleared it.
        if (drawAd != null) {
            drawAd.setBidEcpm(item.getPrice(), item.getLossMaxPrice());
        }
    }

    @Override
    public void onBidLoss(AdvBidNotification item) {
        if (drawAd != null) {
            int reportResult;
            AdExposureFailedReason reason = null;
            // Same bit order as the banner adapter: 8, then 2, then 4. A reason object is built
            // only for bit 8 when the winning platform differs from adId.
            if ((item.getReason() & 8) == 8) {
                reportResult = 2;
                if (item.getAdPlatform() != adId) {
                    Integer adnType = item.getAdPlatform();
                    reason = new AdExposureFailedReason();
                    reason.setAdnType(adnType);
                    reason.setAdnName(getAdnName(adnType));
                    reason.setWinEcpm(item.getMaxPrice());
                }
            } else if ((item.getReason() & 2) == 2) {
                reportResult = -9999;
            } else if ((item.getReason() & 4) == 4) {
                reportResult = 5;
            } else {
                reportResult = 0;
            }
            drawAd.reportAdExposureFailed(reportResult, reason);
        }
    }

    @Override
    public boolean showAd() {
        if (drawAd != null) {
            // The view is built with the config's activity. drawAd is then cleared, so each loaded
            // ad is shown once and later calls return false until the next load.
            notifyAdShown(drawAd.getDrawView(config.getActivity()));
            drawAd = null;
            return true;
        }
        return false;
    }
}
