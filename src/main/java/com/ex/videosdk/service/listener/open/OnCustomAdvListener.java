package com.ex.videosdk.service.listener.open;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The host's own ad source. Its loaders (loadBannerAdv, loadNativeExpressAdv, loadRewardVideoAdv,
 * showRewardVideoAd) are called by the ad engine (service/impl), as platform 6.
 */
public interface OnCustomAdvListener {
    void initAdv(Activity activity, String mediumId, OnCustomAdvInitListener listener);

    void loadBannerAdv(Activity activity, String placementId, OnCustomBannerAdvListener listener);

    void loadNativeExpressAdv(Activity activity, String placementId, ViewGroup container, int width, int height, OnCustomNativeExpressAdvListener listener);

    void loadRewardVideoAdv(Activity activity, String placementId, String userId, String extra, OnCustomRewardVideoAdvListener listener);

    /**
     * Takes no arguments, so the shown ad's events can only reach the listener given to
     * loadRewardVideoAdv.
     */
    void showRewardVideoAd();
}
