// Stand-in for the TradPlus native ad loader (com.tradplus.ads.open.nativead.TPNative): a load fills with a
// placeholder view unless the test sets no fill for "tradplus".
package com.tradplus.ads.open.nativead;

import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd;
import com.tradplus.ads.open.LoadFailedListener;

import standin.AdStandIn;

public class TPNative {
    private final Context context;
    private LoadFailedListener failedListener;
    private NativeAdListener listener = new NativeAdListener();
    private TPCustomNativeAd nativeAd;

    /**
     * The ad unit id is dropped here, so every unit shares one fill rule.
     */
    public TPNative(Context context, String adUnitId) {
        this.context = context;
    }

    public void setLoadFailedListener(LoadFailedListener listener) {
        this.failedListener = listener;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public TPCustomNativeAd getNativeAd() {
        return nativeAd;
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills("tradplus")) {
                if (failedListener != null) failedListener.onAdLoadFailed(new TPAdError(3001, "no fill"), "stand-in");
                return;
            }
            nativeAd = new TPCustomNativeAd(AdStandIn.placeholder(context));
            listener.onAdLoaded(new TPAdInfo(AdStandIn.ecpm / 100.0), new TPBaseAd());
        });
    }

    public void onDestroy() {
        listener = new NativeAdListener();
        failedListener = null;
    }
}
