// Stand-in for the Mg banner (com.mgmobi.sdk.MgBanner): loads on creation; fills with a placeholder view
// (received, then shown) unless the test sets no fill for "mg".
package com.mgmobi.sdk;

import android.app.Activity;

import com.mgmobi.interfaces.OnBannerAdListener;

import standin.AdStandIn;

public class MgBanner {
    private OnBannerAdListener listener;

    public MgBanner(Activity activity, String placementId, int width, int height, OnBannerAdListener listener) {
        this.listener = listener;
        AdStandIn.post(() -> {
            if (this.listener == null) return;
            if (!AdStandIn.fills("mg")) {
                this.listener.onError("no fill");
                return;
            }
            this.listener.onReceived(AdStandIn.placeholder(activity));
            this.listener.onShow();
        });
    }

    public void onBannerDestory() {
        listener = null;
    }
}
