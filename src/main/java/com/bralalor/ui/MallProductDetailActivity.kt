/*
 * Shows a mall product's details. It reads a goods id and a SKU id from the launching Intent, asks
 * the view model to load the detail, and fills the image pager, prices, spec, attribute row and
 * HTML description each time productDetail emits. The add-cart, buy-now and spec-text taps only
 * set actionMode and show the spec popup, and the popup's selection callback branches on that
 * mode, so the mode must be set before show(). A count stored in "zhongcao_prefs" and keyed by
 * today's date string limits the btnFindHerb request to ten successes per day. The WebView sets
 * its own height from the page once loading finishes, while the banner ad fields are filled by
 * MallProductDetailBannerLoadListener and released in onDestroy.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityMallProductDetailBinding
import com.bralalor.ui.adapter.ImagePagerAdapter
import com.bralalor.ui.widget.ProductSpecPopup
import com.bralalor.viewmodel.MallProductDetailViewModel
import com.my365.base.BaseActivity
import com.my365.http.bean.AttrData
import com.my365.http.bean.ProductDetailData
import com.my365.util.StatusBarUtil
import com.my365.util.ToastUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MallProductDetailActivity :
    BaseActivity<MallProductDetailViewModel,ActivityMallProductDetailBinding>(R.layout.activity_mall_product_detail)
{

    companion object {
        /**
         * Both ids are put as String extras. Because String is Serializable, initView can read
         * them back with getSerializableExtra, and it finishes the screen if either one is
         * missing.
         */
        fun start(
            context: Context,
            goodsId: String,
            skuId: String
        ) {
            Intent(context, MallProductDetailActivity::class.java).apply {
                putExtra("EXTRA_GOODS_ID", goodsId)
                putExtra("EXTRA_SKU_ID", skuId)
            }.let {
                context.startActivity(it)
            }
        }
    }
    private lateinit var pagerAdapter: ImagePagerAdapter
    private lateinit var detailData: ProductDetailData
    /**
     * Any other value, such as the 2 set by the spec-text tap, makes the popup callback only show
     * the chosen sku's prices and spec.
     */
    private var actionMode = 0 // 0:加入购物车 1:立即购买
    /**
     * Stays null until a detail with a non-null skuList arrives, so taps on the three buttons
     * before that do nothing.
     */
    private var specPopup: ProductSpecPopup? = null

    /**
     * Set by MallProductDetailBannerLoadListener and reset in onDestroy. It is internal so that
     * listener can write it.
     */
    internal var bannerAd: TTNativeExpressAd? = null
    internal var bannerLoaded = false

    // 供广告回调访问视图
    internal val viewBinding: ActivityMallProductDetailBinding
        get() = binding


    override fun afterViewModelInit() {
        super.afterViewModelInit()
        var data = mViewModel.productDetail
        // Every emission refills all views. detailData is assigned first because the steps below
        // and the popup callback read it.
        data.observe(this) { detail ->
            detailData = detail
            pagerAdapter.updateList(detail.goods.goodsImageThumbMid)
            binding.run {
                // Creates one tab per image page and uses the item_product_tab layout as the tab's
                // view instead of a text label.
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    val view = LayoutInflater.from(this@MallProductDetailActivity)
                        .inflate(R.layout.item_product_tab, binding.tabLayout, false)
                    tab.setCustomView(view)
                }.attach()

                tvSalePrice.text = "￥${detail.salePrice}"
                tvUnit.text = "/${detail.goods?.unit}"
                tvMarketPrice.text = "￥${detail.marketPrice}"
                tvMarketPrice.paintFlags = tvMarketPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvGoodsName.text = detail.goods?.goodsName
                tvSaleNum.text = "销量${detail.goods?.saleNum}${detail.goods?.unit}"
                // An empty skuSpecFormat hides tvSpec, which also removes the tap that opens the
                // popup in mode 2.
                if (detailData.skuSpecFormat.isNotEmpty()) {
                    tvSpec.visibility = View.VISIBLE
                    tvSpec.text = detailData.skuSpecFormat
                }else{
                    tvSpec.visibility = View.GONE
                }
                // Only "virtual" gets the no-shipping text; "real" and any other value get the
                // logistics text.
                tvDeliveryType.text = when (detail.goods.goodsType) {
                    "virtual" -> "无需发货"
                    "real" -> "物流配送"
                    else -> "物流配送"
                }
                
                // 解析属性格式并显示第一个属性
                val attrFormat = detailData.goods.attrFormat
                // attrFormat holds a JSON array of AttrData, and only its first entry is shown.
                // Malformed JSON throws in fromJson and hides the row, and so does an empty array.
                if (!attrFormat.isNullOrEmpty()) {
                    try {
                        val gson = com.google.gson.Gson()
                        // The anonymous TypeToken subclass keeps the List<AttrData> element type
                        // at runtime, so Gson builds AttrData objects rather than generic maps.
                        val attrType = object : com.google.gson.reflect.TypeToken<List<AttrData>>() {}.type
                        val attrList = gson.fromJson<List<AttrData>>(attrFormat, attrType)
                        
                        val firstAttr = attrList.firstOrNull()
                        if (firstAttr != null) {
                            tvAttrValue.text = firstAttr.attr_value_name ?: ""
                            tvAttrChildValue.text = firstAttr.attr_child_value_name ?: ""
                            layoutAttr.visibility = View.VISIBLE
                        } else {
                            layoutAttr.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        binding.layoutAttr.visibility = View.GONE
                        e.printStackTrace()
                    }
                } else {
                    layoutAttr.visibility = View.GONE
                }
                
                // 显示商品详情 - 添加调试
                val htmlContent = detail.goods.goodsDesc
                android.util.Log.d("MallProductDetail", "goodsDesc length: ${htmlContent?.length ?: 0}")
                android.util.Log.d("MallProductDetail", "goodsDesc content: $htmlContent")
                
                // A null or empty description loads a fixed placeholder page instead.
                if (htmlContent.isNullOrEmpty()) {
                    android.util.Log.w("MallProductDetail", "goodsDesc is null or empty")
                    webView.loadData(
                        "<html><body><p style='padding:20px;text-align:center;'>暂无商品详情</p></body></html>",
                        "text/html",
                        "UTF-8"
                    )
                } else {
                    // Wraps the description fragment in a full page whose viewport and CSS force
                    // images to the screen width and let long words wrap. This keeps the content
                    // inside the WebView width, so the scrollHeight measured later matches what is
                    // drawn.
                    val formattedHtml = """
                    <!DOCTYPE html>
                    <html>
                    <head>
                        <meta charset="UTF-8">
                        <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
                        <style>
                            * { margin: 0; padding: 0; box-sizing: border-box; }
                            body { margin: 0; padding: 8px; background-color: #fff; font-size: 14px; line-height: 1.6; }
                            img { max-width: 100% !important; width: 100% !important; height: auto !important; display: block; margin: 0 auto; }
                            p { margin: 8px 0; word-wrap: break-word; word-break: break-all; white-space: normal; }
                            div, span, p { word-wrap: break-word; word-break: break-all; white-space: normal; }
                            h1, h2, h3, h4, h5, h6 { word-wrap: break-word; word-break: break-all; white-space: normal; }
                        </style>
                    </head>
                    <body>
                        $htmlContent
                    </body>
                    </html>
                """.trimIndent()
                    
                    android.util.Log.d("MallProductDetail", "Loading HTML into WebView")
                    webView.loadDataWithBaseURL(
                        null,
                        formattedHtml,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
                detail.skuList?.let {
                    // The popup is rebuilt on every emission with the new skuList. Its callback
                    // receives the chosen sku and acts according to the actionMode at that moment.
                    specPopup = ProductSpecPopup(this@MallProductDetailActivity, it) { sku ->
                        when (actionMode) {
                            0 -> {mViewModel.addToCart(sku) }
                            1 -> {
                                // Copies the goods name and type from the loaded detail onto the
                                // sku before handing it to MallObligationActivity.
                                sku.name = detailData.goods.goodsName
                                sku.goodsType = detailData.goods.goodsType
                                MallObligationActivity.start(this@MallProductDetailActivity, sku)
                            }
                            else -> {
                                tvSalePrice.text = "￥${sku.salePrice}"
                                tvMarketPrice.text = "￥${sku.marketPrice}"
                                tvSpec.text = sku.spec
                            }
                        }
                    }
                }
            }

        }
        mViewModel.addCartResult.observe(this) {
            it?.let {
                // Code 1 means success. Any other code shows the server's msg, or a fallback text
                // when msg is null.
                if (it.code==1) {
                    Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, it.msg ?: "添加失败", Toast.LENGTH_SHORT).show()
                }
            }
        }

//帮找仙草
        mViewModel.zhongcaoResult.observe(this) {
            it?.let {
                if (it.code==1) {
                    // Today's date in the default locale is the day key. A stored last_date that
                    // differs resets the count to 0, so the first success of a new day stores 1.
                    val today =
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

                    val prefs =
                        getSharedPreferences("zhongcao_prefs", MODE_PRIVATE)
                    val lastDate = prefs.getString("last_date", "")
                    val countToday =
                        if (lastDate == today) prefs.getInt("count_today", 0) else 0

                    // 仅成功才记的1次
                    val newCount = countToday + 1
                    // Example: with count_today 3 stored for today, newCount is 4 and remaining is
                    // 6. The tenth success gives 0 and hides the layout.
                    val remaining = 10 - newCount

                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the next click already reads the new count.
                    prefs.edit().apply {
                        putString("last_date", today)
                        putInt("count_today", newCount)
                        putInt("remaining", remaining)
                    }.apply()

                    Toast.makeText(
                        this,
                        "恭喜您，找到1棵仙草。今天您一共还可以找 $remaining 棵仙草，快去其它地方找找？",
                        Toast.LENGTH_LONG
                    ).show()

                    // 若刚好把最后一棵找完，直接隐藏按钮
                    if (remaining <= 0) {

                        binding.layoutFindHerb.visibility = View.GONE
                    }
                }else {
                    Toast.makeText(this, it.msg ?: "事务失败", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        ImmersionBar.with(this)
            .init()
        ImmersionBar.setTitleBar(this, binding.titleBar)
        StatusBarUtil.StatusBarLightMode(this)
        // 获取Intent传递的参数
        val goodsId = if (Build.VERSION.SDK_INT >= 33) {
            // API 33 added the typed getSerializableExtra. Older versions use the untyped call
            // with a safe cast, which yields null for a missing or non-String extra.
            intent.getSerializableExtra("EXTRA_GOODS_ID", String::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_GOODS_ID") as? String
        }

        val skuId = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("EXTRA_SKU_ID", String::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_SKU_ID") as? String
        }

        // finish() does not return from initView, so the adapter, WebView and listeners below are
        // still set up.
        if (goodsId != null && skuId != null) {
            mViewModel.loadProductDetail(goodsId, skuId)
        } else {
            ToastUtil.toast("商品信息不完整，无法加载详情")
            finish()
        }


        // pagerAdapter is lateinit and has to exist before the first productDetail emission calls
        // updateList on it.
        pagerAdapter = ImagePagerAdapter()
        binding.viewPager.apply {
            adapter = pagerAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }
        binding.let {
            // 配置WebView设置
            setupWebView()
        }

        binding.btnAddCart.setOnClickListener {
            onAddCartClick(it)
        }

        binding.btnBuyNow.setOnClickListener {
            onBuyNowClick(it)
        }

        binding.tvSpec.setOnClickListener {
            onSecondaryActionClick(it)
        }

        binding.tvMarketPrice.paint.isStrikeThruText = true

        reserveHook()

        binding.btnFindHerb.setOnClickListener {
            onFindHerbClick(it)
        }

        // Hides the layoutFindHerb area on start when ten successes are already recorded for
        // today.
        updateFindHerbVisibility()

    }

    // 预留方法，当前无操作
    private fun reserveHook(){
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理广告资源
        try {
            // Releases the ad and resets the flags, so the listener reads a null bannerAd after
            // destruction.
            bannerAd?.destroy()
            bannerAd = null
            bannerLoaded = false
        } catch (e: Exception) {
            android.util.Log.e("MallProductDetail", "Error destroying ad", e)
        }
    }

    private fun onAddCartClick(view: View) {
        actionMode = 0

        specPopup?.show()
    }

    private fun onBuyNowClick(view: View) {
        actionMode = 1

        specPopup?.show()

    }

    private fun onSecondaryActionClick(view: View) {
        actionMode = 2
        specPopup?.show()

    }

    // -- 帮找仙草按钮点击事件
    private fun onFindHerbClick(view: View) {
        val todayKey =
            java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                .format(java.util.Date())
        val prefs = getSharedPreferences("zhongcao_prefs", android.content.Context.MODE_PRIVATE)
        val lastDate = prefs.getString("last_date", "")
        val countToday = if (lastDate == todayKey) prefs.getInt("count_today", 0) else 0

        // Only the success observer increments the count, so failed requests leave today's total
        // unchanged. This check blocks further requests once it reaches 10.
        if (countToday >= 10) {
            Toast.makeText(this, "今天已经找到10棵仙草了，明天再来吧", Toast.LENGTH_SHORT).show()
            binding.layoutFindHerb.visibility = android.view.View.GONE
            return
        }
        mViewModel.loadZhongcao()


    }

    /**
     * Uses the same date-keyed read as onFindHerbClick, so the start state agrees with the click
     * check.
     */
    private fun updateFindHerbVisibility() {
        val todayKey =
            java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                .format(java.util.Date())
        val prefs = getSharedPreferences("zhongcao_prefs", android.content.Context.MODE_PRIVATE)
        val lastDate = prefs.getString("last_date", "")
        val countToday = if (lastDate == todayKey) prefs.getInt("count_today", 0) else 0
        binding.layoutFindHerb.visibility =
            if (countToday >= 10) android.view.View.GONE else android.view.View.VISIBLE
    }

    /**
     * 配置WebView
     */
    private fun setupWebView() {
        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                layoutAlgorithm = android.webkit.WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false
                // Cached resources are used even when stale, and the network is used only when
                // nothing is cached.
                cacheMode = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK
                domStorageEnabled = true
                databaseEnabled = true
                defaultTextEncodingName = "UTF-8"
            }
            
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Posting defers the measurement until after the current layout pass, so
                    // scrollHeight reflects the rendered page.
                    view?.post {
                        requestContentHeight(view)
                    }
                }
                
                private fun requestContentHeight(view: WebView) {
                    // The callback runs on the UI thread and receives the JavaScript number
                    // serialized as JSON text.
                    view.evaluateJavascript("(function(){return document.body.scrollHeight})();") { result ->
                        applyContentHeight(view, result)
                    }
                }
                
                private fun applyContentHeight(view: WebView, result: String?) {
                    try {
                        // Quotes are stripped and the rest is parsed. A non-numeric result such as
                        // "null" becomes 0 and leaves the height unchanged, and a null result
                        // throws and is caught below. Example: 1200 CSS px at density 3.0 becomes
                        // 3600 px.
                        val heightInCss = result!!.replace("\"", "").toFloatOrNull() ?: 0F
                        if (heightInCss > 0F) {
                            val density = resources.displayMetrics.density
                            val heightInPx = (heightInCss * density).toInt()
                            val layoutParams = view.layoutParams
                            layoutParams.height = heightInPx
                            view.layoutParams = layoutParams
                            android.util.Log.d("MallProductDetail", "WebView height set to: $heightInPx px (CSS height: $heightInCss, density: $density)")
                        } else {
                            android.util.Log.w("MallProductDetail", "Invalid scroll height: $heightInCss")
                        }
                    } catch (e: Exception) {
                        android.util.Log.e("MallProductDetail", "Error setting WebView height: ${e.message}", e)
                    }
                }
            }
            
            webChromeClient = WebChromeClient()
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

}
