// Stand-in for the Baidu ad SDK permission switches (com.baidu.mobads.sdk.api.MobadsPermissionSettings).
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean on) {}
    public static void setPermissionLocation(boolean on) {}
    public static void setPermissionStorage(boolean on) {}
    public static void setPermissionAppList(boolean on) {}
}
