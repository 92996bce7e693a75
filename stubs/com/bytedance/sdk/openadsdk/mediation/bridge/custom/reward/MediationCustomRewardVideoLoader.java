// Stand-in for the CSJ custom reward loader base (com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomRewardVideoLoader {
    public abstract void load(Context context, AdSlot slot, MediationCustomServiceConfig config);

    public abstract void showAd(Activity activity);

    /**
     * The result calls do nothing in this stub; the real loader passes each load result on to the
     * mediation SDK.
     */
    public void callLoadFail(int code, String msg) {}

    public void callLoadSuccess(double ecpm) {}
}
