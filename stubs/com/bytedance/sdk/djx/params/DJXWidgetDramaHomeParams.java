// Stand-in for the Pangle drama home settings (com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams).
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaHomeParams {
    public final DJXDramaDetailConfig detailConfig;

    private DJXWidgetDramaHomeParams(DJXDramaDetailConfig detailConfig) {
        this.detailConfig = detailConfig;
    }

    public static DJXWidgetDramaHomeParams obtain(DJXDramaDetailConfig detailConfig) {
        return new DJXWidgetDramaHomeParams(detailConfig);
    }

    /**
     * Both setters store nothing here; the real params apply them.
     */
    public DJXWidgetDramaHomeParams showBackBtn(boolean show) { return this; }

    public DJXWidgetDramaHomeParams listener(Object listener) { return this; }
}
