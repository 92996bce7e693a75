// Stand-in for the CSJ/Pangle SDK configuration (com.bytedance.sdk.openadsdk.TTAdConfig).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public final String appId;

    TTAdConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) { this.appId = appId; return this; }
        public Builder useMediation(boolean on) { return this; }
        public TTAdConfig build() { return new TTAdConfig(appId); }
    }
}
