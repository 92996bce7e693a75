// Stand-in for the Xiaomi privacy controller (com.miui.zeus.mimo.sdk.MimoCustomController).
package com.miui.zeus.mimo.sdk;

public abstract class MimoCustomController {
    public boolean isCanUseLocation() { return false; }
    public boolean isCanUseWifiState() { return false; }
    public boolean alist() { return false; }
}
