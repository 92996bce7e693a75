// Stand-in for the Pangle draw feed settings (com.bytedance.sdk.dp.DPWidgetDrawParams).
package com.bytedance.sdk.dp;

public class DPWidgetDrawParams {
    IDPAdListener adListener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adListener(IDPAdListener listener) {
        adListener = listener;
        return this;
    }
}
