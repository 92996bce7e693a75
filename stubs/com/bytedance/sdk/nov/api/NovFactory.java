// Stand-in for the Pangle story widget factory (what com.bytedance.sdk.nov.api.NovSdk.factory() returns): the story
// home is a plain fragment with one placeholder ad; it reports the ad shown, and a tap on it as the ad click.
package com.bytedance.sdk.nov.api;

import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams;

import java.util.HashMap;
import java.util.Map;

import standin.ContentFragment;

public class NovFactory {
    public IDJXWidget createStoryHome(NovWidgetHomeParams params) {
        ContentFragment fragment = new ContentFragment();
        fragment.title = "短故事";
        Map<String, Object> ad = new HashMap<>();
        ad.put("ad_id", "nov_ad_1");
        ad.put("request_id", "nov_request_1");
        IDJXAdListener listener = params.readerConfig.adListener;
        if (listener != null) {
            fragment.onAdShow = () -> listener.onDJXAdShow(ad);
            fragment.onAdClick = () -> listener.onDJXAdClicked(ad);
        }
        return () -> fragment;
    }
}
