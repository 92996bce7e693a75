// Stand-in for the GDT reward verification options (com.qq.e.ads.rewardvideo.ServerSideVerificationOptions).
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public static class Builder {
        /**
         * Both setters drop their values here, which the real builder keeps.
         */
        public Builder setUserId(String userId) { return this; }
        public Builder setCustomData(String data) { return this; }
        public ServerSideVerificationOptions build() { return new ServerSideVerificationOptions(); }
    }
}
