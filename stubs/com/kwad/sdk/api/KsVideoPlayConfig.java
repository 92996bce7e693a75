// Stand-in for the Kuaishou play options (com.kwad.sdk.api.KsVideoPlayConfig).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        /**
         * Both options are ignored here, unlike the SDK.
         */
        public Builder showLandscape(boolean on) { return this; }
        public Builder videoSoundEnable(boolean on) { return this; }
        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(); }
    }
}
