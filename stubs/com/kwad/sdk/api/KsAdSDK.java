// Stand-in for the Kuaishou ad SDK entry (com.kwad.sdk.api.KsAdSDK): init and start succeed.
package com.kwad.sdk.api;

import android.content.Context;

import standin.AdStandIn;

public class KsAdSDK {
    private static SdkConfig config;
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        if (config.initCallback != null) AdStandIn.post(config.initCallback::onSuccess);
    }

    public static void start() {
        if (config != null && config.startCallback != null) AdStandIn.post(config.startCallback::onSuccess);
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
