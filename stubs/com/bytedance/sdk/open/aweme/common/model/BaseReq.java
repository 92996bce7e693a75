// Stand-in for the Douyin OpenSDK request base (com.bytedance.sdk.open.aweme.common.model.BaseReq).
package com.bytedance.sdk.open.aweme.common.model;

public class BaseReq {
    public int getType() { return 0; }
}
