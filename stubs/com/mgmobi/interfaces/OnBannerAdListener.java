// Stand-in for the Mg banner listener (com.mgmobi.interfaces.OnBannerAdListener).
package com.mgmobi.interfaces;

import android.view.View;

public interface OnBannerAdListener {
    void onReceived(View view);
    void onError(String error);
    void onClick();
    void onClose();
    void onLeftApplication();
    void onShow();
}
