// Stand-in for the CSJ/Pangle ad manager (com.bytedance.sdk.openadsdk.TTAdManager).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * Gives fixed text here; the real SDK returns its version.
     */
    public String getSdkVersion() {
        return "stand-in";
    }
}
