// Stand-in for the GDT (Tencent ads) SDK entry (com.qq.e.comm.managers.GDTAdSdk): start succeeds.
package com.qq.e.comm.managers;

import android.content.Context;

import standin.AdStandIn;

public class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();
        void onStartFailed(Exception e);
    }

    public static void init(Context context, String appId) {}

    public static void initWithoutStart(Context context, String appId) {}

    public static void start(OnStartListener listener) {
        AdStandIn.post(listener::onStartSuccess);
    }
}
