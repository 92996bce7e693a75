package com.ex.videosdk.service.listener.open;

/**
 * The host's own ad source. Its loaders (loadBannerAdv, loadNativeExpressAdv, loadRewardVideoAdv,
 * showRewardVideoAd) are called by the ad engine (service/impl) and come with it.
 */
public interface OnCustomAdvListener {
}
