/*
 * Fills the mall tab from MallViewModel. loadData requests the home data, and four LiveData
 * streams feed the masked mobile, the member id, the banners and the goods list. The observers are
 * bound to viewLifecycleOwner, so they stop with the fragment's view. The three function entries
 * and the 好物推荐 label each just open another screen.
 */
package com.bralalor.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralalor.R
import com.bralalor.databinding.FragmentMallBinding
import com.bralalor.databinding.LayoutFunctionItemBinding
import com.bralalor.ui.AdsGoodsIndexActivity
import com.bralalor.ui.MallCartActivity
import com.bralalor.ui.MallProductListActivity
import com.bralalor.ui.PersonalOrderActivity
import com.bralalor.ui.adapter.HomeGoodsDTO
import com.bralalor.ui.adapter.HomeGoodsHolder
import com.bralalor.viewmodel.MallViewModel
import com.my365.base.BaseFragment
import com.my365.base.rv.BaseAdapter
import com.my365.base.rv.DtoStyle

/**
 * 商城页：MainActivity 的商城 tab（fragment_mall）。The member's mobile and id, the shop banners, three entries
 * (categories, cart, orders), the ad-goods home and the home goods; a goods row opens its detail.
 */
class MallFragment : BaseFragment<MallViewModel, FragmentMallBinding>(R.layout.fragment_mall) {

    private lateinit var goodsAdapter: BaseAdapter

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A single row style: every goods item becomes a HomeGoodsDTO drawn with item_home_goods
        // by HomeGoodsHolder.
        goodsAdapter = BaseAdapter(requireContext(), listOf(DtoStyle(HomeGoodsDTO::class, R.layout.item_home_goods, HomeGoodsHolder::class)))
        binding.recyclerContainer.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerContainer.adapter = goodsAdapter
        entry(binding.functionItemOne, "商品分类") { MallProductListActivity.start(requireContext()) }
        entry(binding.functionItemTwo, "购物车") { MallCartActivity.start(requireContext()) }
        entry(binding.functionItemThree, "我的订单") { PersonalOrderActivity.start(requireContext()) }
        binding.textView134.text = "好物推荐"
        binding.textView134.setOnClickListener { AdsGoodsIndexActivity.start(requireContext()) }
    }

    override fun afterViewModelInit() {
        super.afterViewModelInit()
        // Tied to the view's lifecycle, so a recreated view does not pile observers on top of
        // those from an earlier view.
        mViewModel.maskedMobile.observe(viewLifecycleOwner) { binding.textView135.text = it }
        mViewModel.memberIdText.observe(viewLifecycleOwner) { binding.tvFrameExistTmp.text = it }
        mViewModel.banners.observe(viewLifecycleOwner) { binding.bannerConatiner.setBannerData(it) }
        // Each emission replaces the adapter's rows with the whole new list.
        mViewModel.goods.observe(viewLifecycleOwner) { list -> goodsAdapter.update(list.map { HomeGoodsDTO(it) }) }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.loadHome()
    }

    /**
     * Gives an included function-item layout its label and makes its whole root clickable.
     */
    private fun entry(item: LayoutFunctionItemBinding, name: String, open: () -> Unit) {
        item.subtitle.text = name
        item.root.setOnClickListener { open() }
    }
}
