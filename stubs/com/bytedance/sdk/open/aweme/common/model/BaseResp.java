// Stand-in for the Douyin OpenSDK response base (com.bytedance.sdk.open.aweme.common.model.BaseResp).
package com.bytedance.sdk.open.aweme.common.model;

public class BaseResp {
    public int errorCode;
    public String errorMsg;

    public int getType() { return 0; }

    public boolean isSuccess() { return errorCode == 0; }
}
