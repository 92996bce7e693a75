// Stand-in for the novel SDK's page decorator base (com.bytedance.sdk.djx.proguard2.ac.LoopAdapterBaseC): the hooks
// a page view calls, the band it may draw in (pageBounds) and the reader's settings.
package com.bytedance.sdk.djx.proguard2.ac;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.bytedance.sdk.djx.proguard2.z.PageData;
import com.dragon.reader.lib.util.ReaderUtils;
import com.dragon.reader.lib.widget.PageView;

public abstract class LoopAdapterBaseC {
    public static class ReaderSettings {
        public boolean isFullScreen() {
            return false;
        }

        public int textColor() {
            return Color.DKGRAY;
        }

        public int batteryStyle() {
            return 1;
        }
    }

    private final ReaderSettings settings = new ReaderSettings();
    protected final Rect pageBounds = new Rect();
    protected int lastStyle;

    public void onAttach(PageView singlePageView) {
    }

    public void onLayout(PageView singlePageView) {
    }

    public void adjustPageRect(PageView singlePageView, Rect pageRect) {
    }

    public void onDetach(PageView singlePageView) {
    }

    public void onDraw(PageData data, Canvas canvas, Rect rect, FrameLayout singlePageView, Paint paint) {
    }

    public boolean shouldSkip(PageData data) {
        return false;
    }

    public ReaderSettings readerSettings() {
        return settings;
    }

    protected void setupPaint(Paint paint) {
        paint.reset();
        paint.setAntiAlias(true);
    }

    protected float textSizeFor(Context context) {
        return ReaderUtils.dp(context, 12f);
    }

    protected String getPagePercent(Context context, PageData data) {
        return "";
    }
}
