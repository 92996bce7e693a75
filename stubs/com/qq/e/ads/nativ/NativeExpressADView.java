// Stand-in for the GDT express ad view (com.qq.e.ads.nativ.NativeExpressADView): a plain placeholder view;
// render reports render success and starts its video, which ends after a short play; a click on it reports the ad click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.comm.pi.AdData;

import java.util.Map;

import standin.AdStandIn;

public class NativeExpressADView extends View {
    /** How long the stand-in's video plays. */
    static final long PLAY_MILLIS = 3000;
    private final AdData data;
    NativeExpressAD.NativeExpressADListener owner;
    private NativeExpressMediaListener mediaListener;

    public NativeExpressADView(Context context, AdData data) {
        super(context);
        this.data = data;
        setBackgroundColor(Color.rgb(0x60, 0x90, 0xC0));
        setOnClickListener(v -> {
            if (owner != null) owner.onADClicked(this);
        });
    }

    public void render() {
        AdStandIn.post(() -> {
            if (owner == null) return;
            owner.onRenderSuccess(this);
            owner.onADExposure(this);
            if (mediaListener != null) mediaListener.onVideoStart(this);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (mediaListener != null) mediaListener.onVideoComplete(this);
            }, PLAY_MILLIS);
        });
    }

    public AdData getBoundData() {
        return data;
    }

    public int getECPM() {
        return data.getECPM();
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        mediaListener = listener;
    }

    public void sendWinNotification(Map map) {}

    public void sendLossNotification(Map map) {}

    public void destroy() {
        owner = null;
        mediaListener = null;
    }
}
