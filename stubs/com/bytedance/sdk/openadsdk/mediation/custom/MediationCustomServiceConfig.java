// Stand-in for the CSJ custom-network config (com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig).
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    public MediationCustomServiceConfig(Object config) {}
}
