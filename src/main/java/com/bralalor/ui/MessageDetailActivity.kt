/*
 * Shows one message: it reads an id from the launching intent, asks the view model to load it, and
 * fills the title, time and HTML body each time the view model's message LiveData emits. Images in
 * the body come from an ImageGetter that returns a blank placeholder at once and fills it when
 * Glide finishes loading. A title-bar button reads the title and body aloud through a bound
 * TtsService. The binding follows onStart and onStop, and the button label tracks the service's
 * speaking state. When a message carries a jump action, an action button opens a product page or
 * opens a link in an external browser through a redirect address.
 */
package com.bralalor.ui

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityMessageDetailBinding
import com.bralalor.util.CommonUtils
import com.bralalor.util.TtsService
import com.bralalor.viewmodel.MessageDetailViewModel
import com.my365.app.UserData
import com.my365.base.BaseActivity
import com.my365.http.bean.Message
import com.my365.util.StatusBarUtil
import java.net.URLEncoder

/**
 * 消息详情页面
 */
class MessageDetailActivity : BaseActivity<MessageDetailViewModel, ActivityMessageDetailBinding>(R.layout.activity_message_detail) {

    private var expressAd: TTNativeExpressAd? = null
    private var adLoaded = false
    /**
     * Set only while bound: assigned in onServiceConnected and cleared in onStop and
     * onServiceDisconnected, so a null value makes onTtsClick treat speech as not running.
     */
    private var ttsService: TtsService? = null
    private val ttsConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of any other type leaves ttsService null, and the label below then falls
            // back to "语音朗读".
            ttsService = (service as? TtsService.TtsBinder)?.service
            // The listener may fire off the main thread, so the label change is posted with
            // runOnUiThread; true shows the stop label and false the read label.
            ttsService?.setOnSpeakingChangeListener { speaking ->
                runOnUiThread {
                    binding.titleBar.setRightText(if (speaking) "停止朗读" else "语音朗读")
                }
            }
            // Syncs the label on every bind, since speech may already be running when the binding
            // completes, for example after the page returns to the foreground while reading
            // continues.
            binding.titleBar.setRightText(if (ttsService?.isSpeaking == true) "停止朗读" else "语音朗读")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Drops the reference when the service goes away unexpectedly, so the next click
            // starts new speech instead of calling stop.
            ttsService = null
            binding.titleBar.setRightText("语音朗读")
        }
    }

    companion object {
        /**
         * The extra key must match the one read in initView; an id of zero or below is never
         * loaded there.
         */
        fun start(context: Context, messageId: Int) {
            val intent = Intent(context, MessageDetailActivity::class.java).apply {
                putExtra("MESSAGE_ID", messageId)
            }
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 设置状态栏
        ImmersionBar.with(this).init()
        ImmersionBar.setTitleBar(this, binding.statusBarView)
        StatusBarUtil.StatusBarLightMode(this)

        binding.titleBar.setOnBackClickListener {
            finish()
        }
        // The label starts as the read text and is corrected by ttsConnection once the service
        // binds.
        binding.titleBar.setRightText("语音朗读")
        binding.titleBar.setRightTextVisibility(View.VISIBLE)
        binding.titleBar.setRightClick { onTtsClick(it) }

        // 获取消息 ID
        val messageId = intent.getIntExtra("MESSAGE_ID", 0)

        // A missing extra yields the default 0, so the view model is never asked to load and no
        // message ever fills the page.
        if (messageId > 0) {
            mViewModel.loadMessageDetail(messageId)
        }

        loadBannerAd()
    }

    private fun loadBannerAd() {
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()

        // Runs on each emission of the view model's message and rebuilds the title, time, body and
        // action button from that message.
        mViewModel.message.observe(this) { message ->
            // 设置标题
            binding.titleBar.setTitle(message.message_title ?: "消息详情")

            // 设置时间
            binding.timeText.text = CommonUtils.formatDateTime(message.create_time)

            // 设置内容（使用 HTML 格式）
            val htmlContent = message.message_content ?: ""
            Log.d("MessageDetail", "HTML Content: $htmlContent")

            // 使用 Html.ImageGetter 来加载图片
            binding.tvContent.post {
                val imageGetter = HtmlImageGetter(binding.tvContent)

                // fromHtml calls the image getter synchronously for every img tag while it builds
                // the Spanned, so each image first appears as its placeholder.
                @Suppress("DEPRECATION")
                val spanned = Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_COMPACT, imageGetter, null)
                binding.tvContent.text = spanned
            }

            // 显示操作按钮
            if (message.message_type == "message" &&
                !message.jump_action.isNullOrEmpty() &&
                (message.jump_action != "view_detail" || message.message_type != "message")
            ) {
                // Reached only for type "message" with a non-empty jump_action other than
                // "view_detail", because the type test already makes the last clause's second half
                // false; for example "open_url" shows the button and "view_detail" hides it.
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.setOnClickListener {
                    // The click uses the values captured from this emission, and a later emission
                    // replaces the listener with its own values.
                    handleJumpAction(
                        message.jump_action,
                        message.action_target_id,
                        message.action_target_url
                    )
                }
            } else {
                binding.actionButton.visibility = View.GONE
            }
        }

    }

    /**
     * Toggles reading: while the bound service reports speaking it stops; otherwise it starts
     * reading the page.
     */
    private fun onTtsClick(view: View) {
        if (ttsService?.isSpeaking == true) {
            TtsService.stop(this)
            return
        }

        val title = binding.titleBar.titleView.text?.toString().orEmpty()
        val safeTitle = if (title.isNotBlank()) "$title。" else ""
        // The spoken text is the visible title followed by the plain text of the rendered body, so
        // title "A" and body "B" give "A。B"; an empty title adds no separator.
        val text = safeTitle + (binding.tvContent.text?.toString().orEmpty())
        if (text.isBlank()) return

        // Binding right after starting lets the connection attach the speaking listener, so the
        // label switches to the stop text.
        TtsService.speak(this, text)
        bindTtsService()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unbind in onStop, so the page holds a binding only while it is visible;
        // BIND_AUTO_CREATE creates the service if it is not running.
        bindTtsService()
    }

    override fun onStop() {
        super.onStop()
        // unbindService throws IllegalArgumentException when the connection is not bound, and that
        // is swallowed here.
        try {
            unbindService(ttsConnection)
        } catch (_: Exception) {
        }
        // Only the binding is released here; speech is stopped in onDestroy, so reading can go on
        // while the page is in the background.
        ttsService = null
    }

    private fun bindTtsService() {
        val intent = Intent(this, TtsService::class.java)
        bindService(intent, ttsConnection, BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the page for good stops any reading that is still running.
        TtsService.stop(this)
        // 确保清理广告资源
        try {
            expressAd?.destroy()
            expressAd = null
            adLoaded = false
        } catch (e: Exception) {
            Log.e("MessageDetail", "Error destroying ad", e)
        }
    }

    /**
     * 处理跳转动作
     */
    private fun handleJumpAction(jumpAction: String?, targetId: String?, targetUrl: String?) {
        // Unknown or null actions only write a log entry, so the button does nothing for them.
        when (jumpAction) {
            "view_goods" -> {
                // 跳转到商品详情页
                if (!targetId.isNullOrEmpty()) {
                    MallProductDetailActivity.start(this, targetId, targetId)
                } else {
                    Toast.makeText(this, "商品信息不存在", Toast.LENGTH_SHORT).show()
                }
            }

            "open_url" -> {
                // 打开外部浏览器
                openUrl(targetUrl)
            }

            "upgrade_app" -> {
                // Goes through openUrl, so this fixed address is also wrapped in the redirect
                // built there.
                openUrl("https://app.example")
            }

            else -> {
                // 未知的跳转类型
                Log.d("MessageDetail", "Unknown jump action: $jumpAction")
            }
        }
    }

    /**
     * 打开外部链接
     */
    private fun openUrl(url: String?) {
        when {
            // The checks run in order, blank first and then scheme, so a null never reaches trim.
            url.isNullOrBlank() -> {
                Toast.makeText(this, "链接地址无效", Toast.LENGTH_SHORT).show()
                Log.w("MessageDetail", "URL is null or blank")
            }
            // Only addresses that start with http or https after trimming pass; a bare host with
            // no scheme gets the format toast.
            url.trim().let { !it.startsWith("http://") && !it.startsWith("https://") } -> {
                Toast.makeText(this, "链接格式不正确", Toast.LENGTH_SHORT).show()
                Log.w("MessageDetail", "Invalid URL format: ${url.trim()}")
            }
            else -> {
                try {
                    val target = url.trim()
                    // The target is percent-encoded, so its own ? and & stay inside the url
                    // parameter instead of splitting the outer query.
                    val redirectUrl = buildString {
                        append("https://mall.example/api/open_url")
                        append("?token=")
                        append(UserData.getToken())
                        append("&url=")
                        append(URLEncoder.encode(target, "UTF-8"))
                    }
                    // 日志中不输出 token
                    Log.d("MessageDetail", "Redirect URL: ${redirectUrl.substringBefore("?token=")}")

                    // ACTION_VIEW with an https URI lets the system choose a browser or another
                    // app that handles web links.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(redirectUrl)
                    }

                    // 检查是否有应用可以处理该 Intent
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                        Log.d("MessageDetail", "Opening redirect URL for: $target")
                    } else {
                        Toast.makeText(this, "设备上没有可用的浏览器", Toast.LENGTH_SHORT).show()
                        Log.w("MessageDetail", "No browser available to open URL")
                    }
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, "找不到可打开链接的应用", Toast.LENGTH_SHORT).show()
                    Log.e("MessageDetail", "ActivityNotFoundException: ${e.message}")
                } catch (e: SecurityException) {
                    Toast.makeText(this, "没有权限打开该链接", Toast.LENGTH_SHORT).show()
                    Log.e("MessageDetail", "SecurityException: ${e.message}")
                } catch (e: Exception) {
                    Toast.makeText(this, "打开链接失败", Toast.LENGTH_SHORT).show()
                    Log.e("MessageDetail", "Failed to open URL: ${e.message}", e)
                }
            }
        }
    }

    /**
     * HTML 图片加载器
     */
    private inner class HtmlImageGetter(private val textView: TextView) : Html.ImageGetter {
        /**
         * Called by fromHtml for each img source; it must return a drawable at once, so it hands
         * back a blank placeholder and fills it when Glide finishes.
         */
        override fun getDrawable(source: String): Drawable {
            Log.d("MessageDetail", "Loading image: $source")

            // 将相对路径转换为完整的 URL
            val fullUrl = CommonUtils.toAbsoluteUrl(source)
            Log.d("MessageDetail", "Full image URL: $fullUrl")

            // 计算图片宽度（TextView 宽度 - padding）
            val textViewWidth = textView.width - textView.paddingLeft - textView.paddingRight
            // Uses the TextView's content width when it has been laid out; otherwise it uses the
            // screen width minus 80 pixels, so 1080 gives 1000.
            val targetWidth = if (textViewWidth > 0) textViewWidth else (resources.displayMetrics.widthPixels - 80)
            Log.d("MessageDetail", "Target width: $targetWidth")

            // 创建一个占位 Drawable
            val placeholder = BitmapDrawable(
                resources,
                Bitmap.createBitmap(targetWidth, 200, Bitmap.Config.ARGB_8888)
            )
            // The placeholder is 200 pixels tall until the real aspect ratio is known.
            placeholder.setBounds(0, 0, targetWidth, 200)

            // 异步加载真实图片
            Glide.with(this@MessageDetailActivity)
                .asBitmap()
                .load(fullUrl)
                .into(object : CustomTarget<Bitmap>() {
                    // Called on the main thread when the request finishes; Glide.with on the
                    // activity ties the request to its lifecycle, and a CustomTarget built without
                    // a size loads the bitmap at its original size.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The height keeps the image's aspect ratio at the target width: a width
                        // of 1000 and a 500x300 image give 600, while a zero bitmap width falls
                        // back to 200 to avoid dividing by zero.
                        Log.d("MessageDetail", "Image loaded successfully: ${resource.width}x${resource.height}")

                        // 计算合适的显示尺寸
                        val finalHeight = if (resource.width > 0) {
                            (targetWidth * resource.height) / resource.width
                        } else {
                            200
                        }

                        val drawable = BitmapDrawable(resources, resource)
                        drawable.setBounds(0, 0, targetWidth, finalHeight)
                        // Both the new drawable and the placeholder get the scaled bounds; the
                        // span measures the placeholder, so its bounds set the line height.
                        placeholder.setBounds(0, 0, targetWidth, finalHeight)
                        // The ImageSpan built by fromHtml keeps the placeholder returned from
                        // getDrawable, so the loaded bitmap is swapped into that same object; below
                        // Android 12, where setBitmap is not public, it is drawn into that object's
                        // bitmap. Reassigning the text afterwards makes the TextView lay out the
                        // spans again with the new height.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) placeholder.bitmap = resource
                        else Canvas(placeholder.bitmap).drawBitmap(resource, null, Rect(0, 0, placeholder.bitmap.width, placeholder.bitmap.height), Paint(Paint.FILTER_BITMAP_FLAG))

                        // 刷新 TextView
                        textView.text = textView.text
                        textView.invalidate()
                        Log.d("MessageDetail", "Image updated in TextView")
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        Log.d("MessageDetail", "Image load cleared")
                    }

                    // A failed load leaves the blank placeholder in place at its 200-pixel height.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        Log.e("MessageDetail", "Failed to load image: $fullUrl")
                    }
                })

            return placeholder
        }
    }

    /**
     * Banner 广告监听器
     */
    private class BannerAdListener(
        private val activity: MessageDetailActivity
    ) : TTAdNative.NativeExpressAdListener {
        override fun onError(code: Int, message: String?) {
            Log.e("MessageDetail", "Banner ad load error: code=$code, message=$message")
            activity.adLoaded = false
        }

        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
            if (ads.isNullOrEmpty()) {
                Log.w("MessageDetail", "Banner ad list is empty")
                activity.adLoaded = false
                return
            }

            activity.expressAd = ads[0]
            activity.adLoaded = true

            activity.expressAd?.setExpressInteractionListener(
                ExpressInteractionListener(activity)
            )

            activity.expressAd?.render()
        }
    }

    /**
     * 广告交互监听器
     */
    private class ExpressInteractionListener(
        private val activity: MessageDetailActivity
    ) : TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onAdClicked(view: View?, type: Int) {
            Log.d("MessageDetail", "Banner ad clicked")
        }

        override fun onAdShow(view: View?, type: Int) {
            Log.d("MessageDetail", "Banner ad shown")
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            Log.e("MessageDetail", "Banner ad render fail: code=$code, msg=$msg")
        }

        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            Log.d("MessageDetail", "Banner ad render success")

            val expressAdView = activity.expressAd?.expressAdView
            if (expressAdView == null) {
                Log.e("MessageDetail", "Banner ad expressAdView is null, skip adding")
                return
            }

            // 检查 Activity 状态
            if (activity.isFinishing) {
                Log.w("MessageDetail", "Activity is finishing, skip adding ad view")
                return
            }

            if (activity.isDestroyed) {
                Log.w("MessageDetail", "Activity is destroyed, skip adding ad view")
                return
            }

            // 添加到容器
            try {
                activity.binding.contentContainer.removeAllViews()
                // 检查 expressAdView 是否已有父 View
                expressAdView.parent?.let { parent ->
                    (parent as? ViewGroup)?.removeView(expressAdView)
                }
                activity.binding.contentContainer.addView(expressAdView)
                Log.d("MessageDetail", "Banner ad added to container successfully")
            } catch (e: Exception) {
                Log.e("MessageDetail", "Error adding ad view", e)
            }
        }
    }
}
