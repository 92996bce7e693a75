// Stand-in for the Pangle content ad listener (com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener).
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public interface IDJXAdListener {
    void onDJXAdShow(Map<String, Object> map);
    void onDJXAdRequestFail(int code, String msg, Map<String, Object> map);
    void onDJXAdClicked(Map<String, Object> map);
}
