// Stand-in for the TradPlus native ad (com.tradplus.ads.mgr.nativead.TPCustomNativeAd): one placeholder view
// in its draw list.
package com.tradplus.ads.mgr.nativead;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class TPCustomNativeAd {
    private final List<View> views;

    public TPCustomNativeAd(View view) {
        this.views = Collections.singletonList(view);
    }

    public List<View> getDrawNativeAdObjectList() {
        return views;
    }

    public List<View> getDrawNativeAdList() {
        return views;
    }
}
