// Stand-in for the GDT reward video (com.qq.e.ads.rewardvideo.RewardVideoAD): load succeeds unless the test
// sets no fill for "gdt"; show reports show, expose, complete, reward and close.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills("gdt")) {
                listener.onError(new AdError(5004, "no fill"));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        if (!loaded) return;
        loaded = false;
        AdStandIn.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> data = new HashMap<>();
            data.put("transId", "stand-in");
            listener.onReward(data);
            listener.onADClose();
        });
    }

    /**
     * Ignored here; GDT passes these options on for server-side reward checks.
     */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {}

    /**
     * Bid results are dropped here, where GDT reports them to its server.
     */
    public void sendWinNotification(Map map) {}

    public void sendLossNotification(Map map) {}

    public int getECPM() {
        return AdStandIn.ecpm;
    }
}
