// Stand-in for the novel reader's helpers (com.dragon.reader.lib.util.ReaderUtils): redraw, dp to px, date text.
package com.dragon.reader.lib.util;

import android.content.Context;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ReaderUtils {
    private ReaderUtils() {
    }

    public static void invalidate(View view) {
        view.invalidate();
    }

    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
