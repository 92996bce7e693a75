// Stand-in for the CSJ mediation manager that getMediationManager() returns (its type is never named by the
// app): the shown and best eCPM are AdStandIn.ecpm, in yuan.
package com.bytedance.sdk.openadsdk.mediation;

import standin.AdStandIn;

public class MediationManager {
    public static class Ecpm {
        public double getEcpm() {
            return AdStandIn.ecpm / 100.0;
        }
        public String getSdkName() { return "csj"; }
        public String getSlotId() { return ""; }
    }

    public Ecpm getShowEcpm() { return new Ecpm(); }
    public Ecpm getBestEcpm() { return new Ecpm(); }
    public Object getAdLoadInfo() { return "stand-in"; }
    public Object getMultiBiddingEcpm() { return "stand-in"; }
    public boolean isReady() { return true; }
    public void destroy() {}
}
