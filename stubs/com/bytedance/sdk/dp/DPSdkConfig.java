// Stand-in for the Pangle draw-video SDK configuration (com.bytedance.sdk.dp.DPSdkConfig).
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    public static class Builder {
        public Builder debug(boolean on) { return this; }
        public Builder newUser(boolean on) { return this; }
        public DPSdkConfig build() { return new DPSdkConfig(); }
    }
}
