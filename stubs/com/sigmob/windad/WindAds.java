// Stand-in for the Sigmob/ToBid SDK entry (com.sigmob.windad.WindAds): init and start succeed.
package com.sigmob.windad;

import android.content.Context;

import standin.AdStandIn;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public void setDebugEnable(boolean on) {}

    public void setPersonalizedAdvertisingOn(boolean on) {}

    /**
     * Always reports success and ignores the options, unlike the real SDK init.
     */
    public void init(Context context, WindAdOptions options, OnInitializationListener listener) {
        AdStandIn.post(listener::onInitializationSuccess);
    }

    public void start(OnStartListener listener) {
        AdStandIn.post(listener::onStartSuccess);
    }
}
