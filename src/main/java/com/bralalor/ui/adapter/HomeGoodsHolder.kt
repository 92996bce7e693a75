/*
 * Binds a product card from a HomeGoodsDTO. The cover image loads through Glide with 8dp rounded
 * corners, and the card shows the name, a lowest-price line and a sales line, both using the
 * product's unit. For example, price 12.5 with unit 斤 gives 最低￥12.5/斤. A tap opens
 * MallProductDetailActivity with the goods id and sku id.
 */
package com.bralalor.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bralalor.R
import com.bralalor.databinding.ItemHomeGoodsBinding
import com.bralalor.ui.MallProductDetailActivity
import com.my365.util.UiUtil
import com.bralalor.util.CommonUtils
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

/**
 * 首页商品列表Holder
 * 加载商品图片(Glide)/价格/标题/销量, 点击跳转到商品详情 MallProductDetailActivity
 */
class HomeGoodsHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<HomeGoodsDTO>(itemView, adapter) {

    val binding = ItemHomeGoodsBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        val dto = data as HomeGoodsDTO

        // 条件判断: 图片路径非空时使用Glide加载, 否则使用默认图片
        val imageUrl = dto.getData()?.goodsCoverThumbMid.orEmpty().takeIf { it.isNotEmpty() }?.let {
            CommonUtils.toAbsoluteUrl(it)
        }
        // imageUrl is null when goodsCoverThumbMid is null or empty. In that case the placeholder
        // is set directly, so a recycled view does not keep another product's image.
        if (imageUrl != null) {
            Glide.with(holderView.context)
                .load(imageUrl)
                .apply(RequestOptions().transform(RoundedCorners(UiUtil.dp2px(8f))).placeholder(R.drawable.ic_goods_placeholder).error(R.drawable.ic_goods_placeholder))
                .error(R.drawable.ic_goods_placeholder)
                .into(binding.ivCover)
        } else {
            binding.ivCover.setImageResource(R.drawable.ic_goods_placeholder)
        }
        // 绑定商品名称
        binding.tvName.text = dto.getData().goodsName
        // 绑定最低价格, 附加单位
        binding.tvPrice.text = "最低￥${dto.getData().goodsSku.price}/${dto.getData().unit}"
        // 绑定已售数量
        binding.tvSales.text = "已售${dto.getData().saleNum}${dto.getData().unit}"

        // 点击跳转到商品详情页
        binding.itemLayout.setOnClickListener {
            MallProductDetailActivity.start(holderView.context, dto.getData().goodsId, dto.getData().goodsSku.skuId)
        }
    }
}
