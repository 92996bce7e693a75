// Stand-in for the Pangle common SDK's payment-SDK detection observer (com.bytedance.sdk.commonsdk.api.detector_api.IIAPObserver).
package com.bytedance.sdk.commonsdk.api.detector_api;

public interface IIAPObserver {
    void onIAPSdkDetectedEvent(IAPSdkEvent event);
}
