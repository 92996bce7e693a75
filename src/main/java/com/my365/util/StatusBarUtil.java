package com.my365.util;

import android.app.Activity;
import android.view.View;

/**
 * Status-bar helpers.
 */
public class StatusBarUtil {

    /**
     * Dark status-bar icons and text, for screens whose status bar sits on a light background.
     */
    public static void StatusBarLightMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // ORs the flag into the current flags so other system UI flags stay set. The flag takes
        // effect from API 23.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
