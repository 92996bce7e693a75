// Stand-in for the Pangle story home settings (com.bytedance.sdk.nov.api.params.NovWidgetHomeParams).
package com.bytedance.sdk.nov.api.params;

public class NovWidgetHomeParams {
    public final NovReaderConfig readerConfig;

    public NovWidgetHomeParams(NovReaderConfig readerConfig) {
        this.readerConfig = readerConfig;
    }
}
