/*
 * Groups Android UI helpers: resource lookup, dp-to-pixel conversion, screen and system bar
 * measurement, soft keyboard control, Glide image loading, clipboard access and styled text spans.
 * The overloads that take no Context resolve resources through getApplication, which reads
 * MyApp.instance, so that instance must be set before they are called. The navigation bar methods
 * build on each other: getRealNavigationBarHeight asks checkDeviceHasNavigationBar, and both use
 * the system "navigation_bar_height" dimension. The image loaders apply rounded corners through
 * getOptions, which converts the radius from dp with dp2px.
 */
package com.my365.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.my365.app.MyApp;

import java.lang.reflect.Field;

public class UiUtil {

    public static int dp2px(float dpValue) {
        float scale = getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getColor(Context context, int resId) {
        return context.getApplicationContext().getResources().getColor(resId);
    }

    public static int getColor(int resId) {
        return getApplication().getResources().getColor(resId);
    }

    public static String getColorToString(int resId) {
        int color = getColor(resId);
        StringBuilder sb0 = new StringBuilder();
        String R, G, B;
        // Color.red/green/blue return 0 to 255, and toHexString gives one digit below 16. The next
        // lines pad that digit so red 10 becomes "0a". Alpha is dropped, so the result is
        // "#rrggbb".
        String binaryR = Integer.toHexString(Color.red(color));//转成2位16进制
        String binaryG = Integer.toHexString(Color.green(color));
        String binaryB = Integer.toHexString(Color.blue(color));

        R = binaryR.length() == 1 ? "0" + binaryR : binaryR;
        G = binaryG.length() == 1 ? "0" + binaryG : binaryG;
        B = binaryB.length() == 1 ? "0" + binaryB : binaryB;
        return sb0.append("#").append(R).append(G).append(B).toString();
    }

    public static int getDimen(Context context, int resId) {
        // getDimensionPixelOffset truncates to an int. The Context-free overload below uses
        // getDimensionPixelSize, which rounds and gives at least 1 px for a nonzero size, so the
        // two overloads can differ by a pixel.
        return context.getApplicationContext().getResources().getDimensionPixelOffset(resId);
    }

    public static int getDimen(int resId) {
        return getApplication().getResources().getDimensionPixelSize(resId);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public static Drawable getDrawable(int resId) {
        return getApplication().getResources().getDrawable(resId);
    }

    public static String getHtmlText(String originalText, String colorText) {
        return "<font color='" + colorText + "'>" + originalText + "</font>";
    }

    public static String getHtmlText(String originalText, int colorResId) {
        // The int overload turns a color resource into "#rrggbb" text through getColorToString
        // before building the same font tag.
        return "<font color='" + getColorToString(colorResId) + "'>" + originalText + "</font>";
    }

    public static int[] getIntArray(int resId) {
        return getApplication().getResources().getIntArray(resId);
    }

    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        Resources res = context.getResources();
        // getIdentifier returns 0 when the system defines no such dimension, and in that case the
        // method returns 0.
        int resourceId = res.getIdentifier("navigation_bar_height","dimen", "android");
        if (resourceId > 0)
            result = res.getDimensionPixelSize(resourceId);
        return result;
    }

    public static Point getNavigationBarSize(Context context) {
        // Compares the size usable by the app with the full display size. A narrower usable width
        // means the bar is on the side. A shorter usable height means it is at the bottom: usable
        // 1080x2160 against real 1080x2280 gives (1080, 120). With no difference the result is (0,
        // 0).
        Point appUsableSize = getAppUsableScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);

        // navigation bar on the side
        if (appUsableSize.x < realScreenSize.x) {
            return new Point(realScreenSize.x - appUsableSize.x, appUsableSize.y);
        }
        // navigation bar at the bottom
        if (appUsableSize.y < realScreenSize.y) {
            return new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y);
        }
        return new Point();
    }

    public static String getString(int resId) {
        return getApplication().getResources().getString(resId);
    }

    @NonNull
    private static RequestOptions getOptions(Context context, int radius) {
        // The radius is given in dp, so 8 becomes dp2px(8) pixels for Glide's RoundedCorners
        // transform.
        return RequestOptions.bitmapTransform(
                new RoundedCorners(dp2px(radius)));
    }

    public static int getRealNavigationBarHeight(Context context) {
        boolean isNavigationBarShow = checkDeviceHasNavigationBar(context);
        // Returns the system bar dimension only when checkDeviceHasNavigationBar reports a visible
        // bar, and 0 otherwise.
        return isNavigationBarShow ? getNavigationBarHeight(context) : 0;
    }

    public static Point getRealScreenSize(Context context) {
        Point realSize = new Point();
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getRealSize(realSize);
        return realSize;
    }

    public static int getScreenHeight() {
        return getApplication().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height","dimen", "android");
        if (resourceId > 0)
            result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    public static Spannable getTextSpan(String text, String[] specialTexts, int[] textStyles, int[] textSizes, int[] textColors) {
        Spannable spannable = new SpannableStringBuilder(text);
        int index = 0;
        // Each special text is searched from the end of the previous match, so specialTexts must
        // be in the order they appear in text. A text that is not found gives start -1, which
        // setSpan rejects with an exception. The style, size and color arrays are read by the same
        // index and need at least as many entries as specialTexts. Size values are absolute
        // pixels.
        for (int i=0; i<specialTexts.length; i++) {
            int start = text.indexOf(specialTexts[i], index);
            int end = start + specialTexts[i].length();
            // The color span is exclusive, while the style and size spans are inclusive, so
            // characters later typed at a span's edge take its style and size but not its color.
            spannable.setSpan(new ForegroundColorSpan(textColors[i]), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(textStyles[i]), start, end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置text字体
            spannable.setSpan(new AbsoluteSizeSpan(textSizes[i]), start, end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            index = end;
        }
        return spannable;
    }

    public static String[] getStringArray(int resId) {
        return getApplication().getResources().getStringArray(resId);
    }

    private static float getRoundCorner(int radius) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return density * radius;
    }

    public static void hideSoftInput(EditText editText) {
        // The keyboard is hidden only when the input method manager reports it active, using the
        // EditText's window token with no flags.
        if (UiUtil.isActiveSoftInput(editText.getContext())) {
            InputMethodManager imm = (InputMethodManager)
                    editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static boolean isActiveSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

    public static boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // The gap between the root view's bottom and the bottom of the visible window frame is
        // taken as the keyboard height. It must exceed 100 dp, which is 300 px at density 3, so
        // smaller insets such as a navigation bar are not counted as a keyboard.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    public static void loadCircleCropIcon(Context context, ImageView imageView, String url) {
        // The view is made visible before loading, so a hidden avatar shows once this is called.
        if (imageView.getVisibility() != View.VISIBLE) {
            imageView.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(url)
                .circleCrop().into(imageView);
    }

    public static void loadIcon(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadIcon(Context context, ImageView imageView, Drawable drawable) {
        Glide.with(context).load(drawable).into(imageView);
    }

    public static void loadIcon(Context context, ImageView imageView, String url,
                                int errorImage) {
        // An empty or null URL sets the fallback resource directly without Glide. Otherwise the
        // same resource serves as both placeholder and error image.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(errorImage);
        } else {
            Glide.with(context)
                    .load(url)
                    .placeholder(errorImage)
                    .error(errorImage)
                    .into(imageView);
        }
    }

    public static void loadIcon(Context context, ImageView imageView, String url,
                                int errorImage, int radius) {
        // -1 means no fallback image, so that branch skips placeholder and error. Both branches
        // turn off the transition animation.
        if (errorImage != -1) {
            Glide.with(context)
                    .load(url)/// 请求的URL、本地路径
                    .apply(getOptions(context, radius))/// 图片属性
                    .placeholder(errorImage)//占位图，错误图，加载中的图片
                    .dontAnimate()//强制显示图片，不显示动画
                    .error(errorImage)//加载失败显示图片
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)/// 请求的URL、本地路径
                    .apply(getOptions(context, radius))/// 图片属性
                    .dontAnimate()//强制显示图片，不显示动画
                    .into(imageView);
        }
    }

    public static void loadIcon(Context context, ImageView imageView, int url,
                                int errorImage, int radius) {
        // Same chain as the String overload above, but it loads a drawable resource id instead of
        // a URL or path.
        if (errorImage != -1) {
            Glide.with(context)
                    .load(url)
                    .apply(getOptions(context, radius))/// 图片属性
                    .placeholder(errorImage)//占位图，错误图，加载中的图片
                    .dontAnimate()//强制显示图片，不显示动画
                    .error(errorImage)//加载失败显示图片
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .apply(getOptions(context, radius))/// 图片属性
                    .dontAnimate()//强制显示图片，不显示动画
                    .into(imageView);
        }
    }

    public static void loadRoundCornerIcon(Context context, ImageView imageView, String url,
                                           int errorImage, int radius) {
        // Builds the same request as the five-argument String overload of loadIcon.
        if (errorImage != -1) {
            Glide.with(context)
                    .load(url)/// 请求的URL、本地路径
                    .apply(getOptions(context, radius))/// 图片属性
                    .placeholder(errorImage)//占位图，错误图，加载中的图片
                    .dontAnimate()//强制显示图片，不显示动画
                    .error(errorImage)//加载失败显示图片
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)/// 请求的URL、本地路径
                    .apply(getOptions(context, radius))/// 图片属性
                    .dontAnimate()//强制显示图片，不显示动画
                    .into(imageView);
        }
    }

    public static void onClipData(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the text on the clipboard as a plain-text clip with a fixed label, replacing the
        // current primary clip.
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }

    public static void setTextCursorDrawable(TextView editText, int drawable) {
        // Below Android Q (API 29) the cursor drawable can only be changed through the private
        // mCursorDrawableRes field, set here by reflection. On Q and later the method does
        // nothing. A reflection failure is printed, and the cursor keeps its default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(editText, drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setTextViewDrawable(Context context, TextView textView,
                                           int left, int top, int right, int bottom) {
        Drawable leftDrawable = null;
        Drawable topDrawable = null;
        Drawable rightDrawable = null;
        Drawable bottomDrawable = null;
        // A resource id of 0 leaves that side without a drawable. The drawables are drawn at their
        // intrinsic bounds.
        if(left != 0) {
            leftDrawable = context.getResources().getDrawable(left);
        }
        if(top != 0) {
            topDrawable = context.getResources().getDrawable(top);
        }
        if(right != 0) {
            rightDrawable = context.getResources().getDrawable(right);
        }
        if(bottom != 0) {
            bottomDrawable = context.getResources().getDrawable(bottom);
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    public static void showSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager)
                editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even when the user has not explicitly requested it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();
        Point realDisplaySize = new Point();
        d.getRealSize(realDisplaySize);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);

        // 获取底部虚拟键盘的高度
        int navigationBarHeight = getNavigationBarHeight(context);

        // Display metrics height excludes the bar, while the real size includes it. With real
        // 2280, metrics 2160 and bar 120, the difference is 0 and the method reports a bar. With
        // the bar hidden, metrics 2280 gives 120 and the method reports none.
        int heightDiff = displayMetrics.heightPixels + navigationBarHeight - realDisplaySize.y;
        return heightDiff <= 0;
    }

    @NonNull
    private static Application getApplication() {
        // Requires MyApp.instance to be initialized and its app context to be an Application.
        // Every Context-free overload in this class depends on this call.
        return (Application) MyApp.instance.getAppContext();
    }

    public static Point getAppUsableScreenSize(Context context) {
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // getSize reports the area available to the app, which excludes system decorations such as
        // the navigation bar.
        display.getSize(size);
        return size;
    }

    public static String getClipboardContent(Context context) {
        // Returns null when there is no clipboard service or no clip. Only the first item is read.
        // An item without text makes toString throw, and the catch turns that into a null result
        // as well.
        try {
            ClipboardManager clipboardManager = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager == null) {
                return null;
            }
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData == null) {
                return null;
            }
            ClipData.Item item = clipData.getItemAt(0);
            if (item == null) {
                return null;
            }
            return item.getText().toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
