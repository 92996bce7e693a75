// Stand-in for the Kuaishou SDK configuration (com.kwad.sdk.api.SdkConfig).
package com.kwad.sdk.api;

public class SdkConfig {
    String appId;
    KsInitCallback initCallback;
    KsInitCallback startCallback;

    public static class Builder {
        private final SdkConfig c = new SdkConfig();

        public Builder appId(String id) { c.appId = id; return this; }
        public Builder showNotification(boolean on) { return this; }
        public Builder debug(boolean on) { return this; }
        public Builder setInitCallback(KsInitCallback cb) { c.initCallback = cb; return this; }
        public Builder setStartCallback(KsInitCallback cb) { c.startCallback = cb; return this; }
        /**
         * Ignored here, as are showNotification and debug; the SDK stores all three.
         */
        public Builder customController(KsCustomController controller) { return this; }
        public SdkConfig build() { return c; }
    }
}
