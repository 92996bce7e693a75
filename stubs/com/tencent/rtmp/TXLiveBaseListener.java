package com.tencent.rtmp;

/**
 * Stands in for the Tencent LiteAV player's global listener (licence, log, network time).
 */
public abstract class TXLiveBaseListener {
    public void onLicenceLoaded(int result, String reason) {
    }

    public void onLog(int level, String log, String module) {
    }

    public void onUpdateNetworkTime(int errCode, String errMsg) {
    }
}
