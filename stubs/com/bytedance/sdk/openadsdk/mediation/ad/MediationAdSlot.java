// Stand-in for the CSJ/GroMore mediation options (com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot);
// the builder's members keep the one-letter names the callers use.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    public static class Builder {
        public MediationAdSlot a() { return new MediationAdSlot(); }
        public Builder b(boolean on) { return this; }
        public Builder c(String key, boolean on) { return this; }
        public Builder d(boolean on) { return this; }
    }
}
