package com.ex.videosdk.service.listener.open;

import com.ex.videosdk.service.Error;

import java.util.List;
import java.util.Map;

/**
 * The host's listener of BCVideoSDK.startRewardVideo: show, each price update (exposure), reward,
 * close, the episodes the reward unlocked, or an error.
 */
public interface OnRewardVideoAdvListener {
    void onShow();

    void onExposure(int ecpm);

    /**
     * ecpm is a plain int here, while the custom listeners report a boxed Integer that may be
     * null.
     */
    void onReward(Map data, int ecpm);

    void onClose(int ecpm);

    void onUnlock(List<String> episodes);

    void onError(Error error);
}
