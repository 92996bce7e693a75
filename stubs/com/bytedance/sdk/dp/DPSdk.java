// Stand-in for the Pangle draw-video SDK entry (com.bytedance.sdk.dp.DPSdk): start succeeds once init ran.
package com.bytedance.sdk.dp;

import android.content.Context;

import standin.AdStandIn;

public class DPSdk {
    private static boolean initialised;

    public interface StartListener {
        void onStartComplete(boolean success, String msg);
    }

    /**
     * The setting file and config are ignored.
     */
    public static void init(Context context, String settingFile, DPSdkConfig config) {
        initialised = true;
    }

    public static DPFactory factory() {
        return new DPFactory();
    }

    public static void start(StartListener listener) {
        AdStandIn.post(() -> listener.onStartComplete(initialised, initialised ? null : "not initialised"));
    }
}
