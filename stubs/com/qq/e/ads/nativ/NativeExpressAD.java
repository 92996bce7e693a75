// Stand-in for the GDT express ad loader (com.qq.e.ads.nativ.NativeExpressAD): a load returns the asked
// number of placeholder views unless the test sets no fill for "gdt".
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import standin.AdStandIn;

public class NativeExpressAD {
    private final Context context;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> ads);
        void onRenderSuccess(NativeExpressADView view);
        void onRenderFail(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
        void onNoAD(AdError error);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Options are ignored here; GDT applies them to the videos of loaded ads.
     */
    public void setVideoOption(com.qq.e.ads.cfg.VideoOption option) {}

    public void loadAD(int count) {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills("gdt")) {
                listener.onNoAD(new AdError(5004, "no fill"));
                return;
            }
            List<NativeExpressADView> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                NativeExpressADView v = new NativeExpressADView(context, new AdData(AdStandIn.ecpm, "ad " + (i + 1)));
                v.owner = listener;
                ads.add(v);
            }
            listener.onADLoaded(ads);
        });
    }
}
