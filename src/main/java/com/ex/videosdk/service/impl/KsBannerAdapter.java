/*
 * Loads a banner ad through the KsAdSDK and shows it. It uses the one-time SDK startup owned by
 * KsDrawAdapter. onInit runs initSdk and then notifySdkReady, and onInitDone marks init as done. A
 * load requested before that is remembered in stateFlags and replayed once init is done. onLoad
 * stores the loaded KsBannerAd and reports its eCPM. isReady builds the banner view and passes it
 * to show, and the bid methods report auction results back to the stored banner.
 */
package com.ex.videosdk.service.impl;

import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import app.common.Logger;
import app.ads.api.AdvException;

public class KsBannerAdapter extends BaseAdv {

    public KsBannerAd bannerAd;
    /**
     * Bit set using the three flag constants below: init done, load pending, init failed.
     */
    public Integer stateFlags = 0;
    public final int initFlag = 1;
    public final int pendingFlag = 2;
    public final int errorFlag = 4;

    public KsBannerAdapter() {
        super(5);
    }

    @Override
    public void notifyBidLoss(final AdvBidNotification item) {
        if (bannerAd != null) {
            int reportResult;
            AdExposureFailedReason reason = null;
            // Reason bits are checked in order 8, then 2, then 4, so the first set bit decides.
            // For example, 10 (8|2) gives result 2, 6 (4|2) gives -9999, and 0 gives 0. A non-null
            // exposure-failure reason is built only when bit 8 is set and the winner's platform
            // differs from this adapter's adId.
            if ((item.getReason() & 8) == 8) {
                reportResult = 2;
                // The winner's platform is compared with this adapter's own type; the fields filled
                // in below name the winner's platform.
                if (item.getAdPlatform() != adId) {
                    Integer adnType = item.getAdPlatform();
                    reason = new AdExposureFailedReason();
                    reason.setAdnType(adnType);
                    reason.setAdnName(KsDrawAdapter.getAdnName(adnType));
                    reason.setWinEcpm(item.getMaxPrice());
                }
            } else if ((item.getReason() & 2) == 2) {
                reportResult = -9999;
            } else if ((item.getReason() & 4) == 4) {
                reportResult = 5;
            } else {
                reportResult = 0;
            }
            // Nothing is reported when no banner has loaded.
            bannerAd.reportAdExposureFailed(reportResult, reason);
        }
    }

    @Override
    public void notifyBid(AdvBidNotification adEcpm) {
        if (bannerAd != null) {
            // The SDK gets this ad's price and the highest losing price; nothing happens before a
            // banner is loaded.
            bannerAd.setBidEcpm(adEcpm.getPrice(), adEcpm.getLossMaxPrice());
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void onInit() {
        super.onInit();
        // Init runs in two stages, the shared SDK startup and then notifySdkReady. A failure in
        // either stage sets errorFlag and reports an AdvException with code 1, so later loads fail
        // fast.
        KsDrawAdapter.initSdk(bannerConfig.getActivity(), getMediumId(), new OnCallbackListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                KsDrawAdapter.notifySdkReady(bannerConfig.getActivity(), new OnCallbackListener<Boolean>() {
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
    public void onLoad() {
        super.onLoad();

        // Before init is done, a load either reports "初始化异常" (errorFlag set) or only sets
        // pendingFlag, and onInitDone replays it later.
        if ((stateFlags & initFlag) != initFlag) {
            if ((stateFlags & errorFlag) == errorFlag) {
                notifyError(new com.ex.videosdk.service.Error(1, "初始化异常"));
            } else {
                stateFlags |= pendingFlag;
            }
            return;
        }
        final KsBannerAdapter adapter = this;
        // Long.parseLong throws NumberFormatException if the placement id is not all digits.
        KsScene scene = new KsScene.Builder(Long.parseLong(getPlayPlacementId())).screenOrientation(1)
                .build();
        KsAdSDK.getLoadManager().loadBannerAd(scene, new KsLoadManager.BannerAdListener() {
            @Override
            public void onBannerAdLoad(KsBannerAd ad) {
                // A successful callback with a null banner is reported as load error code 2, the
                // same code as an SDK error.
                if (ad == null) {
                    Logger.error("onBannerAdLoad is null");
                    adapter.notifyError(new com.ex.videosdk.service.Error(2, "onBannerAdLoad is null"));
                    return;
                }
                // The stored banner is what isReady, notifyBid and notifyBidLoss work on, and
                // deliverSuccess reports its eCPM.
                bannerAd = ad;
                deliverSuccess(ad.getECPM());
            }

            @Override
            public void onError(int i, String s) {
                Logger.errorTag("KsBanner", "onError, code=" + i + ", msg=" + s);
                adapter.notifyError(new com.ex.videosdk.service.Error(2, s));

            }
        });
    }


    /**
     * Runs only once per instance: a second call returns early, so a pending load is not replayed
     * twice. Setting initFlag before calling onLoad lets the replayed load get past the init
     * check.
     */
    public final void onInitDone() {
        if (initFlag == (stateFlags & initFlag)) {
            return;
        }
        stateFlags |= initFlag;
        stateFlags &= ~errorFlag;
        if ((stateFlags & pendingFlag) == pendingFlag) {
            onLoad();
        }
    }


    @Override
    public boolean isReady() {
        // The local copy lets the listener callbacks read the eCPM of the banner whose view was
        // built.
        final KsBannerAd ad = bannerAd;
        if (ad != null) {
            show(ad.getView(bannerConfig.getActivity(), new KsBannerAd.BannerAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Logger.debug("onAdClicked");
                }

                @Override
                public void onAdShow() {
                    Logger.debug("onAdShow, ecpm=" + ad.getECPM());
                    // The price is reported again when the banner is actually shown.
                    notifyPrice(ad.getECPM());
                }

                @Override
                public void onAdClose() {
                    Logger.debug("onAdClose");

                    notifyClose();
                }

                @Override
                public void onAdShowError(int i, String s) {
                    // Show errors are only logged; no close or error notification follows.
                    Logger.error("onAdShowError, i=" + i + "s=" + s);
                }
            }, new KsAdVideoPlayConfig.Builder().build()));
            // Returns true only when a banner has loaded. The banner is not cleared, so a later
            // call builds its view again.
            return true;
        }
        return false;
    }
}
