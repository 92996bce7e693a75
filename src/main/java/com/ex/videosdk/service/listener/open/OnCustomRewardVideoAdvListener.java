package com.ex.videosdk.service.listener.open;

import java.util.Map;

/**
 * The host's reward-video events (price on load, show, click, reward, close, error).
 */
public interface OnCustomRewardVideoAdvListener {
    void onLoaded(Integer ecpm);

    void onShow();

    void onClick();

    void onClose();

    void onError(int code, String msg);

    /**
     * info is a raw Map, so its keys and values are untyped.
     */
    void onReward(Map info);
}
