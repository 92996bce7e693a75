/*
 * Shows a two-column grid of paged goods for one channel and category taken from the fragment
 * arguments. initView reads those arguments, passes them to the view model, and wires the adapter
 * and the refresh layout. Pull-to-refresh and loadData reload from the first page, and load-more
 * asks for the next page. Every page the view model posts comes back through the goodsPage
 * observer. That observer fills the adapter, stops the matching indicator and decides whether more
 * pages can load. Tapping an item reports the click and then opens the item's short URL.
 */
package com.bralalor.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bralalor.R
import com.bralalor.databinding.FragmentAdsGoodsBinding
import com.bralalor.ui.adapter.AdsGoodsDTO
import com.bralalor.ui.adapter.AdsGoodsHolder
import com.bralalor.viewmodel.AdsGoodsViewModel
import com.my365.base.BaseFragment
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle
import com.my365.http.bean.AdsGoods
import com.scwang.smart.refresh.layout.api.RefreshLayout

class AdsGoodsFragment : BaseFragment<AdsGoodsViewModel, FragmentAdsGoodsBinding>(R.layout.fragment_ads_goods) {

    /**
     * Both stay 0 when no arguments were set, and Bundle.getInt also returns 0 for a missing key.
     */
    private var channel = 0
    private var categoryId = 0
    private lateinit var goodsAdapter: BaseAdapter

    companion object {
        /**
         * These keys must match the ones initView reads.
         */
        fun newInstance(channel: Int, categoryId: Int): AdsGoodsFragment {
            return AdsGoodsFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_channel", channel)
                    putInt("key_category", categoryId)
                }
            }
        }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        mViewModel.goodsPage.observe(this) { page ->
            page.data?.let {
                val list = it.map { goods -> AdsGoodsDTO(goods) { clicked -> openGoodsUrl(clicked) } }
                // Page 1 replaces the whole list, which covers a refresh; a later page, for
                // example page 3, is appended to the rows already shown.
                if (page.current_page == 1) {
                    goodsAdapter.update(list)
                } else {
                    goodsAdapter.data.addAll(list)
                    goodsAdapter.notifyDataSetChanged()
                }
            }
            binding.refreshLayout.run {
                if (page.current_page == 1) {
                    finishRefresh()
                } else {
                    finishLoadMore()
                }
                // Load-more stays on only while pages remain: page 2 of 5 keeps it on, and page 5
                // of 5 turns it off.
                setEnableLoadMore(page.current_page < page.last_page)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        arguments?.let {
            channel = it.getInt("key_channel")
            categoryId = it.getInt("key_category")
        }
        // The view model gets the channel and category before the refresh listeners exist, so
        // every load they trigger uses the values from the arguments.
        mViewModel.setChannelAndCategory(channel, categoryId)
        goodsAdapter = BaseAdapter(
            requireContext(),
            listOf(DtoStyle(AdsGoodsDTO::class, R.layout.item_goods, AdsGoodsHolder::class))
        )
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        binding.rvGoods.adapter = goodsAdapter
        binding.rvGoods.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            // With GAP_HANDLING_NONE, the layout manager does not move items between the two
            // columns to fill gaps left by items of different heights.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        reload()
    }

    private fun onLoadMore(it: RefreshLayout) {
        mViewModel.loadNextAdsGoods()
    }

    override fun loadData() {
        reload()
    }

    fun reload() {
        mViewModel.reloadAdsGoods()
    }

    private fun openGoodsUrl(goods: AdsGoods) {
        try {
            // The click is reported before the intent is built, so it is sent even if no app can
            // open the URL. The resulting exception is caught below and only printed.
            mViewModel.adsGoodsClick(goods.goods_id)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(goods.goods_short_url)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireActivity().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
