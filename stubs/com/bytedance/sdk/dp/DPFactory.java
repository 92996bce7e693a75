// Stand-in for the Pangle draw-video widget factory (what com.bytedance.sdk.dp.DPSdk.factory() returns): the draw
// feed is a plain fragment with one placeholder ad; it reports the ad shown, and a tap on it as the ad click.
package com.bytedance.sdk.dp;

import java.util.HashMap;
import java.util.Map;

import standin.ContentFragment;

public class DPFactory {
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        ContentFragment fragment = new ContentFragment();
        fragment.title = "小视频";
        Map<String, Object> ad = new HashMap<>();
        ad.put("ad_id", "dp_ad_1");
        ad.put("request_id", "dp_request_1");
        if (params.adListener != null) {
            fragment.onAdShow = () -> params.adListener.onDPAdShow(ad);
            fragment.onAdClick = () -> params.adListener.onDPAdClicked(ad);
        }
        return () -> fragment;
    }
}
