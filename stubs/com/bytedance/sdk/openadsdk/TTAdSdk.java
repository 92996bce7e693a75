// Stand-in for the CSJ/Pangle ad SDK entry (com.bytedance.sdk.openadsdk.TTAdSdk): init and start succeed.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.AdStandIn;

public class TTAdSdk {
    private static boolean ready;
    private static TTAdManager manager;

    public interface Callback {
        void success();
        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        manager = new TTAdManager();
    }

    public static void start(Callback callback) {
        AdStandIn.post(() -> {
            ready = manager != null;
            if (ready) callback.success(); else callback.fail(4000, "not initialised");
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
