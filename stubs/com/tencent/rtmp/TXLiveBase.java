package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the Tencent LiteAV player's global entry. The licence check always refuses
 * (result -1, reported to the listener on the main thread); the network time sync succeeds.
 */
public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static TXLiveBaseListener listener;
    private static int logLevel;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLicenceLoaded(-1, "licence refused (stand-in player)");
        });
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setListener(TXLiveBaseListener l) {
        listener = l;
    }

    public static void updateNetworkTime() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onUpdateNetworkTime(0, "");
        });
    }
}
