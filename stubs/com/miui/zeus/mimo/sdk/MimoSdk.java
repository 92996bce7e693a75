// Stand-in for the Xiaomi ad SDK entry (com.miui.zeus.mimo.sdk.MimoSdk): init succeeds.
package com.miui.zeus.mimo.sdk;

import android.content.Context;

import standin.AdStandIn;

public class MimoSdk {
    public interface InitCallback {
        void success();
        void fail(int code, String msg);
    }

    /**
     * Always succeeds here and never reads the controller, unlike Xiaomi's SDK, which consults it.
     */
    public static void init(Context context, MimoCustomController controller, InitCallback callback) {
        AdStandIn.post(callback::success);
    }

    public static void setPersonalizedAdEnabled(boolean on) {}

    public static void setDebugOn(boolean on) {}
}
