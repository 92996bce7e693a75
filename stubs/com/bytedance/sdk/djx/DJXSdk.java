// Stand-in for the Pangle drama SDK entry (com.bytedance.sdk.djx.DJXSdk): start succeeds once init ran.
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXError;

import standin.AdStandIn;

public class DJXSdk {
    private static boolean initialised;

    public interface StartListener {
        void onStartComplete(boolean success, String msg, DJXError error);
    }

    /**
     * The setting file and config are ignored; this only marks init done.
     */
    public static void init(Context context, String settingFile, DJXSdkConfig config) {
        initialised = true;
    }

    public static DJXFactory factory() {
        return new DJXFactory();
    }

    public static void start(StartListener listener) {
        AdStandIn.post(() -> {
            if (initialised) listener.onStartComplete(true, null, null);
            else listener.onStartComplete(false, "not initialised", new DJXError(-1, "not initialised"));
        });
    }
}
