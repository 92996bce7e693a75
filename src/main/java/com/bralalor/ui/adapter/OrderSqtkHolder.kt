/*
 * Binds one goods row with a thumbnail, goods name and SKU name taken from the wrapped OrderGoods.
 * The image path is made absolute before loading and drawn with rounded corners. The placeholder
 * shows while loading, on failure, or when there is no path.
 */
package com.bralalor.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bralalor.R
import com.bralalor.databinding.ItemOrderSqtkBinding
import com.my365.util.UiUtil
import com.bralalor.util.CommonUtils
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class OrderSqtkHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<OrderSqtkDTO>(itemView, adapter) {
    val binding = ItemOrderSqtkBinding.bind(itemView)
    override fun setData(data: BaseDto<*>) {
        // The cast lets data.data be read as OrderGoods below; a mismatched item throws
        // ClassCastException.
        data as OrderSqtkDTO
        val productInfo = data.data
        // takeIf turns empty strings into null, so an empty thumbnail path takes the placeholder
        // branch instead of being loaded.
        val urlOldThumb = productInfo?.goodsImageThumbSmall?.takeIf { it.isNotEmpty() }
        val urlThumb = urlOldThumb?.let { CommonUtils.toAbsoluteUrl(it) }
        val name = productInfo?.goodsName?.takeIf { it.isNotEmpty() }
        val specName = productInfo?.skuName?.takeIf { it.isNotEmpty() }
        if (urlThumb != null) {
            Glide.with(holderView.context)
                .load(urlThumb)
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(UiUtil.dp2px(8f)))
                        .placeholder(R.mipmap.goods_placeholder)
                        .error(R.mipmap.goods_placeholder)
                )
                .error(R.mipmap.goods_placeholder).into(binding.ivGoods)
        } else {
            // Setting the placeholder directly clears any image a recycled view still holds from
            // an earlier item.
            binding.ivGoods.setImageResource(R.mipmap.goods_placeholder)
        }
        binding.tvGoodsName.text = name
        binding.tvSkuName.text = specName
    }
}
