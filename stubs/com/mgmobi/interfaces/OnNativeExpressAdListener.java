// Stand-in for the Mg template (native express) listener (com.mgmobi.interfaces.OnNativeExpressAdListener).
package com.mgmobi.interfaces;

import android.view.View;

public interface OnNativeExpressAdListener {
    interface MgNativeExpressAd {
    }

    void onClick();
    void onClose();
    void onError(String error);
    void onLeftApplication();
    void onLoad(MgNativeExpressAd ad);
    void onPlayFinished();
    void onRenderFail();
    void onRenderSuccess(View view);
    void onShow();
}
