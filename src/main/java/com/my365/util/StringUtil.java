/*
 * Formats strings for display: it shortens and masks names and company names, turns milliseconds
 * into minute:second text, abbreviates large counts with the 万 unit, wraps tags and keywords in
 * markup, and replaces the selected range of an Editable. Each method is static and stateless, and
 * the methods do not call one another.
 */
package com.my365.util;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class StringUtil {
    /**
     * Keeps the first 10 characters, adds "***" when the name is longer, and returns the result in
     * brackets with a trailing space. Empty or null input gives "".
     */
    public static String anchorCompanyNameShow(String str) {
        if(TextUtils.isEmpty(str)) {
            return "";
        }
        if(str.length() > 10) {
            return String.format("[%s***] ", str.substring(0, 10));
        }
        return String.format("[%s] ", str);
    }
    public static String anchorNameEndShow(String str) {
        if(TextUtils.isEmpty(str)) {
            return "";
        }
        if(str.length() > 10) {
            return String.format("%s***", str.substring(0, 10));
        }
        return str;
    }

    public static String audienceCompanyNameShow(String str) {
        if(TextUtils.isEmpty(str)) {
            return "";
        }
        // With a single character the first and last character are the same, so "A" becomes
        // "[A**A] ".
        return String.format("[%s**%s] ", str.charAt(0), str.charAt(str.length()-1));
    }

    public static String audienceNameEndShow(String str) {
        if(TextUtils.isEmpty(str)) {
            return "";
        }
        return String.format("%s***", str.charAt(0));
    }

    @SuppressLint("DefaultLocale")
    public static String formatTime(long time) {
        // Whole seconds are split into minutes and seconds, so 125000 ms gives "02:05". Minutes
        // are not capped at 59 or at two digits: 6000 s gives "100:00".
        long seconds = time/1000;
        return String.format("%02d:%02d",seconds/60,seconds%60);
    }

    @SuppressLint("DefaultLocale")
    public static String getNumText(long num) {
        if(num < 100000) {
            return String.valueOf(num);
        }
        // "#.##" keeps at most two decimals and drops trailing zeros, and DOWN truncates. 123456
        // gives 12.3456, shown as "12.34万".
        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.DOWN);
        return String.format("%s万", df.format(num/10000.0));
    }

    @SuppressLint("DefaultLocale")
    public static String getWatchNumText(long num) {
        if(num < 10000) {
            return String.valueOf(num);
        }
        // Exactly 100000 skips this branch and shows "10万". Above it, integer division drops the
        // remainder, so 123456 gives "12万+".
        if(num > 100000) {
            return String.format("%s万+",String.valueOf(num/10000));
        }
        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.DOWN);
        return String.format("%s万", df.format(num/10000.0));
    }

    public static void insertSpannableString(Editable t, CharSequence s) {
        int start = Selection.getSelectionStart(t);
        int end = Selection.getSelectionEnd(t);
        // The selection anchor can come after the cursor, and replace needs start <= end. The
        // three XORs swap the two values without a temporary variable.
        if(start > end) {
            start ^= end;
            end ^= start;
            start ^= end;
        }
        t.replace(start, end, s);
    }

    public static String replaceTagEdit(String tag) {
        if(TextUtils.isEmpty(tag)) {
            return "";
        }
        // Wraps a non-empty tag as "{@tag} " with a trailing space, and returns "" for an empty or
        // null tag.
        return String.format("{@%s} ", tag);
    }

    public static String setHtmlText(String keyWord, String text) {
        return String.format("<font color='#8CE7FF'>%s</font>%s", keyWord, text);
    }
}
