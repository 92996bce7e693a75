// Stand-in for the GDT (Tencent ads) SDK entry (com.qq.e.comm.managers.GDTAdSdk).
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String appId) {}
}
