package com.ex.videosdk.service.listener.open;

/**
 * Told when the SDK's episode player screen closes.
 */
public interface OnVideoDetailListLifecycleListener {
    /**
     * Takes no arguments, so the host learns only that the player screen closed.
     */
    void onDestroy();
}
