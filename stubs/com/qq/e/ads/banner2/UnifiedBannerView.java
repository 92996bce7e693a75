// Stand-in for the GDT banner (com.qq.e.ads.banner2.UnifiedBannerView): a load fills it with a placeholder
// unless the test sets no fill for "gdt"; being attached to a window reports the exposure.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.Map;

import standin.AdStandIn;

public class UnifiedBannerView extends FrameLayout {
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (listener == null) return;
            if (!AdStandIn.fills("gdt")) {
                listener.onNoAD(new AdError(5004, "no fill"));
                return;
            }
            addView(AdStandIn.placeholder(getContext()));
            listener.onADReceive();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.onADExposure();
    }

    public int getECPM() {
        return AdStandIn.ecpm;
    }

    public void sendWinNotification(Map map) {}

    public void sendLossNotification(Map map) {}

    public void destroy() {
        listener = null;
    }
}
