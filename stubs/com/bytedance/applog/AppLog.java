// Stand-in for the AppLog analytics SDK (com.bytedance.applog.AppLog): sends nothing; events are logged.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    public static void setEncryptAndCompress(boolean on) {}

    public static void init(Context context, InitConfig config) {
        Log.d("AppLog", "init " + config.appId);
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.d("AppLog", event + " " + params);
    }
}
