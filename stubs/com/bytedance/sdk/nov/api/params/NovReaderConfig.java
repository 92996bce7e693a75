// Stand-in for the Pangle story reader settings (com.bytedance.sdk.nov.api.params.NovReaderConfig).
package com.bytedance.sdk.nov.api.params;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;

public class NovReaderConfig {
    public IDJXAdListener adListener;
    public String rewardCodeId;

    public void setAdListener(IDJXAdListener listener) {
        adListener = listener;
    }

    public void setRewardCodeId(String codeId) {
        rewardCodeId = codeId;
    }
}
