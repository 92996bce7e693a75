// Stand-in for the Pangle common SDK's payment-SDK detection event (com.bytedance.sdk.commonsdk.api.detector_api.IAPSdkEvent).
package com.bytedance.sdk.commonsdk.api.detector_api;

import java.util.Map;

public class IAPSdkEvent {
    public enum IAPSdk { IAP_SDK_ALIPAY, IAP_SDK_WX }

    public final int code;
    public final Map<String, ?> params;

    public IAPSdkEvent(int code, Map<String, ?> params) {
        this.code = code;
        this.params = params;
    }
}
