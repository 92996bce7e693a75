/*
 * Screen size from the context's display metrics, in pixels or in dp.
 */
package com.ex.videosdk.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels and in dp, for sizing ad views.
 */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels over density give dp: 1080 px at density 3.0 is 360 dp; the float division keeps
        // fractions.
        return dm.widthPixels / dm.density;
    }

    public static float getScreenHeightDp(Context context) {
        // As for width: 2340 px at density 3.0 is 780 dp.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels / dm.density;
    }
}
