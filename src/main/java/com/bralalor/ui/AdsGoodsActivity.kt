/*
 * Lets the user browse ad goods in two levels: a fixed row of four channel tabs and, below it,
 * category tabs rebuilt from the view model for whichever channel is chosen. Picking a category
 * replaces the fragment container with a fresh goods fragment for that (channel, category) pair.
 * The search keyword lives in the companion object so those fragments can read it through
 * goodsFilter. A search reloads the fragment currently shown instead of replacing it.
 */
package com.bralalor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.bralalor.R
import com.bralalor.databinding.ActivityAdsGoodsBinding
import com.bralalor.ui.fragment.AdsGoodsFragment
import com.bralalor.viewmodel.AdsGoodsViewModel
import com.my365.base.BaseActivity
import com.my365.http.bean.AdsGoodsCategory
import com.my365.util.StatusBarUtil

/**
 * Ad goods by channel and category: channel tabs (codes 1 to 4), the channel's category tabs (全部 first) and the
 * goods grid of the chosen pair (AdsGoodsFragment). The keyword typed in the search box filters every grid.
 */
class AdsGoodsActivity : BaseActivity<AdsGoodsViewModel, ActivityAdsGoodsBinding>(R.layout.activity_ads_goods) {

    companion object {
        /**
         * Process-wide rather than per instance; initView resets it to null so an earlier visit's
         * search doesn't filter a new screen.
         */
        private var keyword: String? = null

        /** The keyword the goods lists are filtered by; null when none was searched. */
        fun goodsFilter(): String? = keyword

        fun start(context: Context) {
            context.startActivity(Intent(context, AdsGoodsActivity::class.java))
        }
    }

    private val channels = listOf("抖音", "京东", "拼多多", "淘宝")
    /**
     * Channel code sent to the view model: tab position plus one, so the first tab (抖音) is 1 and
     * the last (淘宝) is 4.
     */
    private var channel = 1
    private var categories = listOf<AdsGoodsCategory>()

    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        ImmersionBar.with(this).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.setStatusBarView(this, binding.statusBarView)
        StatusBarUtil.StatusBarLightMode(this)
        keyword = null
        channels.forEach { binding.tabChannel.addTab(binding.tabChannel.newTab().setText(it)) }
        binding.tabChannel.addOnTabSelectedListener(onSelected { position ->
            channel = position + 1
            mViewModel.loadAdsGoodsCategory(channel)
        })
        // Position 0 is the 全部 tab and maps to category id 0; any later position p reads
        // categories[p - 1], e.g. position 2 shows the second loaded category.
        binding.tabCategory.addOnTabSelectedListener(onSelected { position ->
            showGoods(if (position == 0) 0 else categories[position - 1].cate_id)
        })
        // Only the keyboard's search action is consumed; other actions return false so the editor
        // handles them as usual.
        binding.etKeyword.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            keyword = v.text.toString().trim()
            (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AdsGoodsFragment)?.reload()
            true
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // A channel's categories rebuild the category tabs; selecting the first (全部) shows all its goods.
        mViewModel.categoryList.observe(this) { list ->
            categories = list
            binding.tabCategory.removeAllTabs()
            // Tabs are added with select false so adding them triggers no selection; the explicit
            // select of tab 0 afterwards then shows the channel's 全部 goods.
            binding.tabCategory.addTab(binding.tabCategory.newTab().setText("全部"), false)
            list.forEach { binding.tabCategory.addTab(binding.tabCategory.newTab().setText(it.cate_name), false) }
            binding.tabCategory.getTabAt(0)?.select()
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.loadAdsGoodsCategory(channel)
    }

    private fun showGoods(categoryId: Int) {
        // Each choice builds a new fragment rather than updating the current one;
        // commitAllowingStateLoss lets a tab change that arrives after state is saved still go
        // through, though that transaction is not kept in the saved state.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, AdsGoodsFragment.newInstance(channel, categoryId))
            .commitAllowingStateLoss()
    }

    /**
     * Adapts a position-only lambda to TabLayout's listener; reselecting the current tab does
     * nothing, so tapping the active category does not reload it.
     */
    private fun onSelected(block: (Int) -> Unit) = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = block(tab.position)
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        override fun onTabReselected(tab: TabLayout.Tab) {}
    }
}
