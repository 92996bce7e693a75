package com.ex.videosdk.service.listener.open;

import android.view.View;

/**
 * The host's banner events (price on load, the rendered view, error, click, show, close).
 */
public interface OnCustomBannerAdvListener {
    /**
     * ecpm is a boxed Integer, so the host may report null as the price.
     */
    void onLoaded(Integer ecpm);

    void onRenderSuccess(View view);

    void onError(int code, String msg);

    void onClick();

    void onShow();

    void onClose();
}
