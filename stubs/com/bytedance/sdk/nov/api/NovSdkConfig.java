// Stand-in for the Pangle story SDK configuration (com.bytedance.sdk.nov.api.NovSdkConfig).
package com.bytedance.sdk.nov.api;

public class NovSdkConfig {
    public static class Builder {
        public Builder debug(boolean on) { return this; }
        public Builder newUser(boolean on) { return this; }
        public NovSdkConfig build() { return new NovSdkConfig(); }
    }
}
