// Stand-in for the Douyin OpenSDK authorization request and response
// (com.bytedance.sdk.open.aweme.authorize.model.Authorization).
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static class Request extends BaseReq {
        public String scope;
        public String callerLocalEntry;
    }

    public static class Response extends BaseResp {
        public String authCode;

        public Response(String authCode) {
            this.authCode = authCode;
        }
    }
}
