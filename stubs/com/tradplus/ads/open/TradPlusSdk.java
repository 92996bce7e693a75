// Stand-in for the TradPlus SDK entry (com.tradplus.ads.open.TradPlusSdk): init always succeeds, told on the
// main Looper.
package com.tradplus.ads.open;

import android.content.Context;

import standin.AdStandIn;

public class TradPlusSdk {
    private static boolean init;
    private static TradPlusInitListener initListener;

    public interface TradPlusInitListener {
        void onInitSuccess();
    }

    public static boolean getIsInit() {
        return init;
    }

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    /**
     * appId is ignored in this stub, unlike TradPlus, which initialises with it.
     */
    public static void initSdk(Context context, String appId) {
        AdStandIn.post(() -> {
            init = true;
            if (initListener != null) initListener.onInitSuccess();
        });
    }
}
