/*
 * An auto-rotating image carousel built on a ViewPager that the view creates and adds to itself.
 * setBannerData copies the list and installs a fresh adapter; with two or more items the adapter
 * reports Int.MAX_VALUE pages and maps each page to a banner by modulo, giving an endless loop. A
 * Timer ticks every three seconds on its own thread and posts to mainHandler, which advances the
 * pager; touch pauses the ticks and detaching stops them. The first banner's loaded size sets the
 * view's height once per data set.
 */
package com.bralalor.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bralalor.R
import com.bralalor.util.CommonUtils
import com.my365.http.bean.BannerPageInfo

import java.util.Timer
import java.util.TimerTask

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager: ViewPager = ViewPager(context)

    private val banners = ArrayList<BannerPageInfo>()

    private var bannerClickListener: ((Int) -> Unit)? = null

    private val autoScrollTimer = Timer()
    private var autoScrollTask: TimerTask? = null
    /**
     * The timer increments it; onPageSelected overwrites it after swipes or programmatic jumps.
     */
    private var currentPosition = 0
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Cleared by setBannerData and set once a height is applied, so only a banner-0 load after new
     * data resizes the view.
     */
    private var heightApplied = false

    init {
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // 开始自动轮播
        startAutoScroll()

        // 页面切换监听
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    // 自动轮播
    private fun startAutoScroll() {
        // Cancelling the previous task keeps one schedule on the timer, so repeated touches do not
        // stack into faster rotation.
        autoScrollTask?.cancel()
        autoScrollTimer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's background thread, so the pager change is posted
                // to the main looper.
                mainHandler.post {
                    if (banners.isNotEmpty()) {
                        currentPosition++
                        viewPager.currentItem = currentPosition
                    }
                }
            }
        }.also { autoScrollTask = it }, 3000, 3000) // 3秒切换
    }

    // 销毁时停止计时器
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer thread and its tasks; removeCallbacksAndMessages(null) also drops ticks
        // posted but not yet run.
        autoScrollTimer.cancel()
        mainHandler.removeCallbacksAndMessages(null)
    }

    // 触摸暂停轮播
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Down stops the current task; up or cancel schedules a new one, so the next tick
            // comes a full three seconds later.
            MotionEvent.ACTION_DOWN -> autoScrollTask?.cancel()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startAutoScroll()
        }
        return super.onTouchEvent(event)
    }

    // 设置数据
    fun setBannerData(list: List<BannerPageInfo>) {
        banners.clear()
        banners.addAll(list)
        heightApplied = false // 重置高度应用标志
        viewPager.adapter = BannerAdapter()
        // Example: with 3 banners the pager starts at page 3000, and 3000 % 3 = 0 shows banner 0
        // with room to swipe backwards. One banner stays at page 0 without looping.
        if (banners.size > 1) {
            // 从中间开始，实现循环
            viewPager.currentItem = banners.size * 1000
        }
    }

    // 点击监听
    fun setOnBannerClickListener(listener: (Int) -> Unit) {
        this.bannerClickListener = listener
    }

    inner class BannerAdapter : PagerAdapter() {
        /**
         * Zero or one banner report the real size, so an empty list creates no pages and
         * instantiateItem never divides by zero.
         */
        override fun getCount(): Int {
            // 无限循环
            return if (banners.size > 1) Int.MAX_VALUE else banners.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Maps the virtual page to a banner index despite the name; page 3001 with 3 banners
            // gives 1.
            val trueCount = position % banners.size


            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.t0, container, false);
            val imageView = inflate.findViewById<ImageView>(R.id.i2)!!

            // 动态计算圆角半径，使用Glide的RoundedCorners进行圆角处理
            val radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                context.resources.displayMetrics
            ).toInt()

            // 创建RoundedCorners变换
            val options = RequestOptions()
                .transform(RoundedCorners(radius))

            val requestBuilder = Glide
                .with(context)
                .load(CommonUtils.toAbsoluteUrl(this@BannerView.banners[trueCount].imageUrl))
                .apply(options)
                .placeholder(R.drawable.l) // 加载中显示占位图
                .error(R.drawable.l)       // 加载失败显示错误图

            // 为第一张图片添加监听器，在图片加载完成后计算并应用高度
            if (trueCount == 0 && !heightApplied) {
                // Several pages of banner 0 may attach this listener before the first posted
                // update sets heightApplied.
                requestBuilder.listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (resource != null) {
                            val w = resource.intrinsicWidth
                            val h = resource.intrinsicHeight
                            if (w > 0 && h > 0) {
                                // Get screen width - margins
                                val screenWidth = context.resources.displayMetrics.widthPixels
                                val margin = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
                                ).toInt()
                                
                                // Available width is screenWidth - margin
                                val availableWidth = screenWidth - margin
                                
                                // The height keeps the image's aspect ratio across the available
                                // width. Example: a 1080 px screen at density 3 gives a 60 px
                                // margin and 1020 px available; a 750x300 image yields
                                // 1020*300/750 = 408 px.
                                val calculatedHeight = ((availableWidth * h).toFloat() / w).toInt()
                                
                                // Apply height to BannerView itself
                                mainHandler.post {
                                    try {
                                        // Reassigning layoutParams requests a new layout. With no
                                        // params yet, the flag stays false, so a later banner-0
                                        // load tries again.
                                        val params = layoutParams
                                        if (params != null) {
                                            params.height = calculatedHeight
                                            layoutParams = params
                                            heightApplied = true
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        // Returning false lets Glide set the drawable into the ImageView as usual.
                        return false
                    }
                })
            }

            requestBuilder.into(imageView)

            imageView.setOnClickListener {
                // Reports the real banner index, not the virtual page.
                bannerClickListener?.invoke(trueCount)
            }
            container.addView(inflate)
            return inflate
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Each page object is the inflated view itself, matching the identity check in
            // isViewFromObject.
            container.removeView(obj as View)
        }
    }
}
