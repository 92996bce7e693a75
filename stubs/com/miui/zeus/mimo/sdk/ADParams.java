// Stand-in for the Xiaomi ad request (com.miui.zeus.mimo.sdk.ADParams).
package com.miui.zeus.mimo.sdk;

public class ADParams {
    public String upId;

    public static class Builder {
        private final ADParams p = new ADParams();

        public Builder setUpId(String id) { p.upId = id; return this; }
        public ADParams build() { return p; }
    }
}
