// Stand-in for the Kuaishou draw (feed) ad (com.kwad.sdk.api.KsDrawAd): its view is a placeholder, and asking
// for it reports the show and the video start.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import standin.AdStandIn;

public class KsDrawAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onVideoPlayStart();
        void onVideoPlayPause();
        void onVideoPlayResume();
        void onVideoPlayEnd();
        void onVideoPlayError();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        AdInteractionListener l = listener;
        if (l != null) AdStandIn.post(() -> {
            l.onAdShow();
            l.onVideoPlayStart();
        });
        return AdStandIn.placeholder(context);
    }

    public int getECPM() {
        return AdStandIn.ecpm;
    }

    public void setBidEcpm(int ecpm, int highestLossEcpm) {}

    public void reportAdExposureFailed(int reason, AdExposureFailedReason detail) {}
}
