// Stand-in for the CSJ custom draw-ad loader base (com.bytedance.sdk.openadsdk.mediation.bridge.custom.draw.MediationCustomDrawLoader).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.draw;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

/**
 * The result calls do nothing in this stub; the real loader passes each load result on to the
 * mediation SDK.
 */
public abstract class MediationCustomDrawLoader {
    public abstract void load(Context context, AdSlot slot, MediationCustomServiceConfig config);

    public void callLoadFail(int code, String msg) {}

    public void callLoadSuccess(double ecpm) {}
}
