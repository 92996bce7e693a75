/*
 * Draws a footer strip on reader pages: page progress text on the left, and the current time and a
 * battery icon on the right, with the icon's fill following the battery level. onAttach registers
 * a single receiver for battery-change and minute-tick broadcasts; it updates batteryLevel and
 * invalidates the page, and onDetach unregisters it. onLayout places iconBounds against
 * pageBounds, and onDraw uses those bounds both for the icon and to put the time to its left.
 * adjustPageRect shrinks each page's rect by offset once per page view, unless the reader is full
 * screen.
 */
package com.bytedance.sdk.nov.core.reader.depend

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.BatteryManager
import android.widget.FrameLayout

import com.bytedance.sdk.djx.proguard2.ac.LoopAdapterBaseC
import com.bytedance.sdk.djx.proguard2.n.EndPageData
import com.bytedance.sdk.djx.proguard2.z.PageData
import com.dragon.reader.lib.util.AbstractReceiver
import com.dragon.reader.lib.util.ReaderUtils
import com.dragon.reader.lib.widget.PageView
import com.pangle.cn.pangrowth.nov.sdk.R

import java.util.Date

class BatteryTimePageDecorator : LoopAdapterBaseC() {

    /**
     * Pixels taken off the bottom of each page rect in adjustPageRect and added back into
     * getDecorationHeight.
     */
    @JvmField
    var offset = 0

    @JvmField
    var batteryReceiver: AbstractReceiver? = null
    /**
     * Fraction of full charge, level divided by scale; it multiplies the fill width in onDraw and
     * stays 0 (empty fill) until the first battery broadcast arrives.
     */
    @JvmField
    var batteryLevel = 0f
    @JvmField
    var batteryBitmap: Bitmap? = null

    @JvmField
    val iconBounds = Rect()
    @JvmField
    val iconFillBounds = Rect()

    /**
     * Hash codes of page views whose rect has already been reduced, so repeated adjustPageRect
     * calls for the same view subtract offset only once.
     */
    @JvmField
    val decoratedPageIds = HashSet<Int>()

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    override fun onAttach(singlePageView: PageView) {
        // Only one receiver is created per decorator, and it captures the page view from the first
        // attach, so later attaches reuse it and its invalidations go to that first view.
        if (batteryReceiver == null) {
            batteryReceiver = object : AbstractReceiver(singlePageView.context.applicationContext) {
                override fun onReceive(context: Context, intent: Intent, action: String) {
                    if (Intent.ACTION_BATTERY_CHANGED == action) {
                        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
                        // For example, level 45 and scale 100 give 0.45; a missing scale extra
                        // reads as 0, and the Double division then gives Infinity or NaN instead
                        // of throwing.
                        setBatteryLevel((level * 1.0 / scale).toFloat())
                        ReaderUtils.invalidate(singlePageView)
                    } else if (Intent.ACTION_TIME_TICK == action) {
                        ReaderUtils.invalidate(singlePageView)
                    }
                }
            }

            // ACTION_TIME_TICK arrives each minute, so the invalidate in the receiver redraws the
            // HH:mm text without any other timer.
            batteryReceiver!!.registerActions(true, Intent.ACTION_BATTERY_CHANGED, Intent.ACTION_TIME_TICK)
        }
    }

    override fun onLayout(singlePageView: PageView) {
        val context = singlePageView.context

        val iconSize = ReaderUtils.dp(context, 12f)
        val rightMargin = ReaderUtils.dp(context, 23f)

        // The icon spans the rightmost 23dp of the page bounds and is 12dp tall, centred
        // vertically; if dp gives 69 and 36 with right at 1080 and centerY at 100, the bounds are
        // 1011, 82, 1080, 118.
        val left = pageBounds.right - rightMargin
        val top = pageBounds.centerY() - iconSize / 2
        val right = pageBounds.right
        val bottom = pageBounds.centerY() + iconSize / 2

        iconBounds.set(left, top, right, bottom)
    }

    override fun adjustPageRect(singlePageView: PageView, pageRect: Rect) {
        if (!readerSettings().isFullScreen() && !decoratedPageIds.contains(singlePageView.hashCode())) {
            decoratedPageIds.add(singlePageView.hashCode())
            // Mutates the caller's rect in place; in full-screen mode it is left whole.
            pageRect.bottom -= offset
        }
    }

    override fun onDetach(singlePageView: PageView) {
        if (batteryReceiver != null) {
            batteryReceiver!!.unregister()
            batteryReceiver = null
        }
    }

    override fun onDraw(data: PageData?, canvas: Canvas, rect: Rect, singlePageView: FrameLayout, paint: Paint) {

        if (data == null) {
            return
        }

        // Beyond the base rule, end pages are also skipped (see shouldSkip below).
        if (shouldSkip(data)) {
            return
        }

        val context = singlePageView.context
        setupPaint(paint)

        paint.textSize = textSizeFor(context)
        paint.color = readerSettings().textColor()

        // 页码
        val pagePercent = getPagePercent(context, data)

        // 当前文本高度
        val textHeight = paint.descent() - paint.ascent()

        // 绘制页码
        canvas.drawText(
            pagePercent!!,
            rect.left.toFloat(),
            rect.top + (rect.height() - textHeight) / 2 + textHeight - paint.descent(), // y坐标也是文本基线的坐标位置
            paint
        )

        // 绘制时间
        val time = ReaderUtils.formatDate(Date(), "HH:mm")
        // The time's right edge sits 11dp left of the icon, since its x is the icon's left minus
        // 11dp minus the measured text width; the y uses the same baseline formula as the page
        // text, so both are vertically centred in rect.
        canvas.drawText(
            time,
            iconBounds.left - ReaderUtils.dp(context, 11f) - paint.measureText(time),
            rect.top + (rect.height() - textHeight) / 2 + textHeight - paint.descent(),
            paint
        )

        paint.style = Paint.Style.FILL
        // 绘制电池
        val batteryBitmap = loadBatteryBitmap(context)
        // The bitmap is stretched to iconBounds whatever its own size.
        canvas.drawBitmap(batteryBitmap!!, null, iconBounds, paint)
        iconFillBounds.set(iconBounds)
        val indent = ReaderUtils.dp(context, 3f)
        // The fill area sits 3dp inside the icon on every side.
        iconFillBounds.inset(indent, indent)
        // Example: fill left 1014, width 63, level 0.5, indent 3 gives a right edge of 1014 + 31.5
        // - 1.5 = 1044.
        val rightMargin = iconFillBounds.left + iconFillBounds.width() * batteryLevel - indent / 2f
        canvas.drawRect(iconFillBounds.left.toFloat(), iconFillBounds.top.toFloat(), rightMargin, iconFillBounds.bottom.toFloat(), paint)
    }

    override fun shouldSkip(data: PageData): Boolean {
        return super.shouldSkip(data) || (data is EndPageData)
    }

    /**
     * Example: page bottom 200, icon top 182 and offset 10 give 28.
     */
    fun getDecorationHeight(): Int {
        return pageBounds.bottom - iconBounds.top + offset
    }

    fun setBatteryLevel(batteryLevel: Float) {
        this.batteryLevel = batteryLevel
    }

    fun loadBatteryBitmap(context: Context): Bitmap? {

        // The bitmap is decoded again only when none is cached or the reader's battery style has
        // changed since lastStyle was recorded.
        if (batteryBitmap == null || lastStyle != readerSettings().batteryStyle()) {
            lastStyle = readerSettings().batteryStyle()
            batteryBitmap = BitmapFactory.decodeResource(context.resources, batteryIconResId(lastStyle))
        }
        return batteryBitmap
    }

    /**
     * Styles 1 to 5 each pick their own drawable; any other value falls back to the one used for
     * style 1.
     */
    fun batteryIconResId(style: Int): Int {
        return when (style) {
            1 -> R.drawable.t
            2 -> R.drawable.u
            3 -> R.drawable.s
            4 -> R.drawable.r
            5 -> R.drawable.q
            else -> R.drawable.t
        }
    }
}
