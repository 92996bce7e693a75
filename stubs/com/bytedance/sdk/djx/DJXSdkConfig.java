// Stand-in for the Pangle drama SDK configuration (com.bytedance.sdk.djx.DJXSdkConfig).
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    public static class Builder {
        public Builder debug(boolean on) { return this; }
        public Builder newUser(boolean on) { return this; }
        public DJXSdkConfig build() { return new DJXSdkConfig(); }
    }
}
