// Stand-in for the Pangle story SDK entry (com.bytedance.sdk.nov.api.NovSdk): start succeeds once init ran.
package com.bytedance.sdk.nov.api;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXError;

import standin.AdStandIn;

public class NovSdk {
    private static boolean initialised;

    public interface StartListener {
        void onStartComplete(boolean success, String msg, DJXError error);
    }

    /**
     * The setting file and config are ignored.
     */
    public static void init(Context context, String settingFile, NovSdkConfig config) {
        initialised = true;
    }

    public static NovFactory factory() {
        return new NovFactory();
    }

    public static void start(StartListener listener) {
        AdStandIn.post(() -> {
            if (initialised) listener.onStartComplete(true, null, null);
            else listener.onStartComplete(false, "not initialised", new DJXError(-1, "not initialised"));
        });
    }
}
