/*
 * Binds one search-result product row: it fills the name, price and sold count from the
 * SearchGoodsDTO payload, loads the cover through Glide with 8dp rounded corners, and makes the
 * row click open MallProductDetailActivity. setData runs on every rebind of a recycled holder, so
 * each view and the click listener are set again on each call.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bralalor.R
import com.bralalor.databinding.ItemSearchGoodsBinding
import com.bralalor.ui.MallProductDetailActivity
import com.my365.util.UiUtil
import com.bralalor.util.CommonUtils
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class SearchGoodsHolder (itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<SearchGoodsDTO>(
    itemView, adapter
) {
    val binding = ItemSearchGoodsBinding.bind(itemView)
    override fun setData(data: BaseDto<*>) {
        val dto = data as SearchGoodsDTO
        binding.text1.text = dto.data.goodsName
        dto.data.goodsSku?.salePrice.let {
            binding.text2.text = "￥${it}"
        }
        dto.data.let {
            binding.text3.text = "已售${it.saleNum}${it.unit}"
        }
        // A null or empty thumbnail gives a null url, which skips Glide and goes to the
        // placeholder branch. A non-empty one is passed through CommonUtils.toAbsoluteUrl first.
        val url = dto.data.goodsCoverThumbSmall?.takeIf { it.isNotEmpty() }?.let { CommonUtils.toAbsoluteUrl(it) }
        if (url != null) {
            Glide.with(holderView.context)
                .load(url)
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(
                            UiUtil.dp2px(8f)
                        ))
                        .placeholder(R.mipmap.ic_goods_placeholder)
                        .error(R.mipmap.ic_goods_placeholder)
                )
                .error(R.mipmap.ic_goods_placeholder)
                .into(binding.ivCover)
        } else {
            // Setting the placeholder here stops a recycled row from still showing the previous
            // item's cover.
            binding.ivCover.setImageResource(R.mipmap.ic_goods_placeholder)
        }
        binding.itemLayout.setOnClickListener {
            // The detail screen opens only when both goodsId and the SKU's skuId are non-null. If
            // either is null, the click does nothing.
            dto.data?.let { item ->
                item.goodsId?.toString()?.let { id ->
                    item.goodsSku?.skuId?.toString()?.let { it1->        MallProductDetailActivity.start(
                        holderView.context,
                        id,
                        it1
                    ) }
                }
            }
        }
    }
}
