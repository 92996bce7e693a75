/*
 * Shows a paged list of advertised goods for one topic, opened either with a whole topic through
 * launch or with only its id through launchById. initData reads the extras, styles the title bar,
 * status bar and background, attaches the scroll listener and requests page 1. afterViewModelInit
 * turns each page delivered by topicGoodsPage into DTOs, replacing the list on page 1 and
 * appending on later pages. Scrolling sets the bar alpha and, at the bottom, asks the view model
 * for the next page. The observer writes into the lateinit adapter that initView creates, so a
 * page arriving before initView would throw.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityAdsGoods2Binding
import com.bralalor.ui.adapter.AdsTopicGoodsDTO
import com.bralalor.ui.adapter.AdsTopicGoodsHolder
import com.bralalor.viewmodel.AdsGoodsViewModel
import com.my365.base.BaseActivity
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.http.bean.AdsGoods
import com.my365.http.bean.AdsTopic
import com.my365.util.StatusBarUtil

class AdsTopicGoodsListActivity : BaseActivity<AdsGoodsViewModel, ActivityAdsGoods2Binding>(R.layout.activity_ads_goods2) {
    private lateinit var adapter: BaseAdapter
    private var topic: AdsTopic? = null
    private var fadeBars = false

    companion object {
        fun launch(context: Context, topic: AdsTopic) {
            val intent = Intent(context, AdsTopicGoodsListActivity::class.java)
            intent.putExtra("KEY_TOPIC", topic)
            context.startActivity(intent)
        }

        fun launchById(context: Context, topicId: Int) {
            val intent = Intent(context, AdsTopicGoodsListActivity::class.java)
            intent.putExtra("KEY_TOPIC_ID", topicId)
            context.startActivity(intent)
        }
    }

    // Fades the title bar in over the first 200px and loads the next page once the bottom is reached.
    private fun onScrollChanged(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // When fading, clamps scrollY/200 into 0..1, so scrollY 100 gives alpha 0.5, and anything
        // from 200 up stays fully opaque. Without fading the bars stay fully opaque.
        val alpha = if (fadeBars) 1f.coerceAtMost(0f.coerceAtLeast(scrollY.toFloat() / 200)) else 1f
        binding.titleBar.alpha = alpha
        binding.statusBarView.alpha = alpha
        // canScrollVertically(1) is false once nothing is left below, and this can be true on
        // several scroll events in a row, so loadMoreAdsTopicGoods may be called more than once at
        // the bottom. topic!! holds because the listener is attached only after initData has set
        // topic.
        if(!binding.scrollView.canScrollVertically(1)){
            mViewModel.loadMoreAdsTopicGoods(topic!!.id)
        }
    }

    private fun openGoodsUrl(goods: AdsGoods) {
        try {
            // The click is reported before the view intent starts. If no app can open the URL,
            // startActivity throws; the exception is caught and only printed, so this screen stays
            // open.
            mViewModel.adsGoodsClick(goods.goods_id)
            val intent = Intent("android.intent.action.VIEW")
            intent.setData(Uri.parse(goods.goods_short_url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.topicGoodsPage.observe(this@AdsTopicGoodsListActivity) {
            val goodsList = it.data
            goodsList?.let { goodsList ->
                val dtos = goodsList.map {
                    AdsTopicGoodsDTO(it) {
                        openGoodsUrl(it)
                    }.apply {
                        // Each DTO carries the topic that initData stored, so it is the
                        // placeholder topic when the screen was opened by id.
                        adsTopic = topic
                    }
                }
                // Page 1 replaces the whole list, for example on the first load. Any other page is
                // appended. A page whose data is null leaves the list unchanged.
                if(it.current_page==1){
                    adapter.update(dtos)
                } else{
                    adapter.data.addAll(dtos)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        ImmersionBar.with(this).init()
    }

    override fun initData() {
        super.initData()
        // With a full topic, both bars start transparent and fade in as the page scrolls.
        // page_color must be a string that Color.parseColor accepts, such as "#RRGGBB", or it
        // throws.
        val topic = intent.getParcelableExtra<AdsTopic>("KEY_TOPIC")
        if(topic != null){
            this.topic = topic
            binding.titleBar.titleView.setTextColor(getColor(com.my365.R.color.title_text))
            binding.titleBar.alpha = 0f
            binding.statusBarView.alpha = 0f
            fadeBars = true
            bindScrollListener()
            binding.titleBar.setBackgroundColor(Color.parseColor(this.topic!!.page_color))
            binding.statusBarView.setBackgroundColor(Color.parseColor(this.topic!!.page_color))
            binding.titleBar.setTitle(topic.title ?: "")
            binding.bgView.setBackgroundColor(Color.parseColor(topic.page_color))
            mViewModel.loadAdsTopicGoods(topic.id, 1)

        }else{
            // The default of 0 stands for a missing extra. Any id of 0 or less leaves the screen
            // blank and loads nothing.
            val topicId = intent.getIntExtra("KEY_TOPIC_ID", 0)
            if(topicId>0){
                // This built topic gives onScrollChanged an id to page with. fadeBars stays false
                // here, so both bars stay fully opaque.
                this.topic = AdsTopic().apply {
                    id = topicId
                    title = "商品列表"
                    page_color = "#FFFFFF"
                    btn_box_color = "#FF0000"
                }
                binding.titleBar.alpha = 1f
                binding.statusBarView.alpha = 1f
                binding.titleBar.setTitle("商品列表")
                binding.titleBar.setBackgroundColor(getColor(com.my365.R.color.title_bar_bg))
                binding.statusBarView.setBackgroundColor(getColor(com.my365.R.color.title_bar_bg))
                binding.bgView.setBackgroundColor(getColor(com.my365.R.color.title_text))
                // A back handler is set only in this branch. In the full-topic branch, the title
                // bar keeps whatever behaviour it has by default.
                binding.titleBar.setOnBackClickListener {
                    finish()
                }
                bindScrollListener()
                mViewModel.loadAdsTopicGoods(topicId, 1)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Registers statusBarView with ImmersionBar as the view that stands in for the status bar.
        ImmersionBar.setStatusBarView(this, binding.statusBarView)
        StatusBarUtil.StatusBarLightMode(this)
        adapter = BaseAdapter(
            this@AdsTopicGoodsListActivity,
            listOf(DtoStyle(AdsTopicGoodsDTO::class, R.layout.item_ads_topic_goods, AdsTopicGoodsHolder::class))
        )
        binding.recyclerView.adapter = adapter
    }

    /**
     * Sends the scroll view's scroll events to onScrollChanged. Each initData branch calls it only
     * after topic has been set.
     */
    fun bindScrollListener() {
        binding.scrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(
                v: View?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        })
    }
}
