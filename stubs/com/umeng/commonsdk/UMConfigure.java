// Stand-in for the Umeng analytics SDK (com.umeng.commonsdk.UMConfigure): sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {}

    public static void init(Context context, String appKey, String channel) {}
}
