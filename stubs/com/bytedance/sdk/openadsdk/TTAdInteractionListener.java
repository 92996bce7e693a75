// Stand-in for the CSJ ad event listener (com.bytedance.sdk.openadsdk.TTAdInteractionListener).
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTAdInteractionListener {
    void onAdEvent(int eventType, Map map);
}
