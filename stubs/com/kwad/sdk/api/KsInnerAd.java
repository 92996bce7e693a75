// Stand-in for the Kuaishou in-video ad (com.kwad.sdk.api.KsInnerAd) and its listener.
package com.kwad.sdk.api;

public class KsInnerAd {
    public interface KsInnerAdInteractionListener {
        void onAdClicked(KsInnerAd ad);
        void onAdShow(KsInnerAd ad);
    }
}
