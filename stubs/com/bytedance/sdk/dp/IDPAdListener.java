// Stand-in for the Pangle draw-video ad listener (com.bytedance.sdk.dp.IDPAdListener).
package com.bytedance.sdk.dp;

import java.util.Map;

public interface IDPAdListener {
    void onDPAdClicked(Map<String, Object> data);
    void onDPAdPlayComplete(Map<String, Object> data);
    void onDPAdPlayStart(Map<String, Object> data);
    void onDPAdRequestFail(int code, String msg, Map<String, Object> data);
    void onDPAdShow(Map<String, Object> data);
}
