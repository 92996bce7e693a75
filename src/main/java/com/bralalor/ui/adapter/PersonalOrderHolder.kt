/*
 * Binds one goods row of a personal order: thumbnail, goods name, SKU name, price after a currency
 * sign and quantity after an x. takeIf turns empty strings from the wrapped OrderGoods into null
 * before they are displayed.
 */
package com.bralalor.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bralalor.databinding.ItemPersonalOrderBinding
import com.bralalor.util.CommonUtils
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class PersonalOrderHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<PersonalOrderDTO>(itemView, adapter) {
    val binding = ItemPersonalOrderBinding.bind(itemView)
    override fun setData(data: BaseDto<*>) {
        data as PersonalOrderDTO
        val productInfo = data.data
        val urlOldThumb = productInfo?.goodsImageThumbSmall?.takeIf { it.isNotEmpty() }
        val urlThumb = urlOldThumb?.let { CommonUtils.toAbsoluteUrl(it) }
        val name = productInfo?.goodsName?.takeIf { it.isNotEmpty() }
        val specName = productInfo?.skuName?.takeIf { it.isNotEmpty() }
        val price = productInfo?.goodsMoney?.takeIf { it.isNotEmpty() }
        val count = productInfo?.num?.takeIf { it.isNotEmpty() }
        val actualPay = productInfo?.price
        actualPay?.length
        // Glide is called even when urlThumb is null, so every bind starts a new request on this
        // ImageView and replaces any request left from the previous item.
        Glide.with(holderView.context)
            .load(urlThumb?.let { CommonUtils.toAbsoluteUrl(it) })
            .into(binding.ivGoods)
        binding.tvGoodsName.text = name
        binding.tvSkuName.text = specName
        // With goodsMoney "19.90" the text reads ￥19.90.
        binding.tvGoodsMoney.text = "￥$price"
        binding.tvNum.text = "x$count"
    }
}
