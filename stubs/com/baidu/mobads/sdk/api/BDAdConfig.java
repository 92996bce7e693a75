// Stand-in for the Baidu ad SDK configuration and init (com.baidu.mobads.sdk.api.BDAdConfig): init succeeds.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.AdStandIn;

public class BDAdConfig {
    private BDAdInitListener listener;

    public interface BDAdInitListener {
        void success();
        void fail();
    }

    public void init() {
        BDAdInitListener l = listener;
        // Posts success whatever the builder was given, and never calls fail, unlike the real SDK,
        // whose init can report failure.
        if (l != null) AdStandIn.post(l::success);
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppName(String name) { return this; }
        public Builder setAppsid(String id) { return this; }
        public Builder setDialogParams(BDDialogParams params) { return this; }
        public Builder setDebug(boolean on) { return this; }
        public Builder setBDAdInitListener(BDAdInitListener l) { config.listener = l; return this; }
        public BDAdConfig build(Context context) { return config; }
    }
}
