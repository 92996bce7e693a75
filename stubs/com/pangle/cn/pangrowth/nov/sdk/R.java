// Stand-in for the novel SDK's resources (com.pangle.cn.pangrowth.nov.sdk.R): its battery icons are the app's
// placeholder drawables, by the ids values/public.xml pins (drawableResG, drawableResLowerT).
package com.pangle.cn.pangrowth.nov.sdk;

public final class R {
    public static final class drawable {
        public static final int q = 0x7f080288;
        public static final int r = 0x7f080288;
        public static final int s = 0x7f08023a;
        public static final int t = 0x7f08023a;
        public static final int u = 0x7f08023a;
    }
}
