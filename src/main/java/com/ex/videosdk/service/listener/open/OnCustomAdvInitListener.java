package com.ex.videosdk.service.listener.open;

/**
 * The host's answer to OnCustomAdvListener.initAdv.
 */
public interface OnCustomAdvInitListener {
    void onSuccess();

    /**
     * code is a plain int, so unlike Error's it can never be null.
     */
    void onError(int code, String msg);
}
