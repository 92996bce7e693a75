package com.ex.videosdk.service.listener.open;

import android.view.View;

/**
 * The host's feed-ad events: as the banner's, plus a failed render.
 */
public interface OnCustomNativeExpressAdvListener {
    void onLoaded(Integer ecpm);

    void onRenderSuccess(View view);

    /**
     * Unlike onError, this carries no code or message for the failure.
     */
    void onRenderFail();

    void onError(int code, String msg);

    void onClick();

    void onShow();

    void onClose();
}
