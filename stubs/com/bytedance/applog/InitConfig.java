// Stand-in for the AppLog analytics configuration (com.bytedance.applog.InitConfig).
package com.bytedance.applog;

public class InitConfig {
    public final String appId;
    public final String channel;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setAutoStart(boolean on) {}
}
