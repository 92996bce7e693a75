// Stand-in for the Kuaishou banner video options (com.kwad.sdk.api.KsAdVideoPlayConfig).
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public static class Builder {
        public KsAdVideoPlayConfig build() { return new KsAdVideoPlayConfig(); }
    }
}
