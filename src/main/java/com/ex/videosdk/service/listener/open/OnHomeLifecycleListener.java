package com.ex.videosdk.service.listener.open;

/**
 * Told when the SDK's home screen closes.
 */
public interface OnHomeLifecycleListener {
    /**
     * Takes no arguments, so the host learns only that the screen closed.
     */
    void onDestroy();
}
