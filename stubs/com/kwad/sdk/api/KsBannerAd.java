// Stand-in for the Kuaishou banner (com.kwad.sdk.api.KsBannerAd): its view is a placeholder, and asking for
// it reports the show.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import standin.AdStandIn;

public class KsBannerAd {
    public interface BannerAdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClose();
        void onAdShowError(int code, String msg);
    }

    public int getECPM() {
        return AdStandIn.ecpm;
    }

    public View getView(Context context, BannerAdInteractionListener listener, KsAdVideoPlayConfig config) {
        AdStandIn.post(listener::onAdShow);
        return AdStandIn.placeholder(context);
    }

    public void setBidEcpm(int ecpm, int highestLossEcpm) {}

    public void reportAdExposureFailed(int reason, AdExposureFailedReason detail) {}
}
