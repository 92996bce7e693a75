/*
 * Binds one advertised goods entry to a card showing its thumbnail, name, optional customer price,
 * sales count and sale price. A tap on the card passes the goods to the DTO's callback.
 * formatSales is also used by AdsTopicGoodsHolder for its sales line.
 */
package com.bralalor.ui.adapter

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ex.videosdk.ext.util.toDoubleSafe
import com.bralalor.databinding.RvItemAdsGoodsBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class AdsGoodsHolder(itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<AdsGoodsDTO>(itemView, adapter) {
    val binding = RvItemAdsGoodsBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        data as AdsGoodsDTO

        val imageUrl = if (data.data.goods_thumb != null && !data.data.goods_thumb!!.startsWith("http")) {
            "https://${data.data.goods_thumb}"
        } else {
            data.data.goods_thumb
        }
        Glide.with(holderView.context)
            .load(imageUrl)
            .into(binding.goodsImage)

        binding.goodsNameText.text = data.data.goods_name

        // The label and the value are shown together only for a non-null, non-empty
        // customer_price, and are hidden together otherwise.
        if (data.data.customer_price != null && data.data.customer_price!!.isNotEmpty()) {
            binding.customerPriceLabel.visibility = View.VISIBLE
            binding.customerPriceText.visibility = View.VISIBLE
            binding.customerPriceText.text = "￥${data.data.customer_price}"
        } else {
            binding.customerPriceLabel.visibility = View.GONE
            binding.customerPriceText.visibility = View.GONE
        }

        binding.salesText.text = "已售${formatSales(data.data.sales)}"

        val lPrice = toDoubleSafe(data.data.price)


        // The price line needs a non-null, non-empty price whose converted value is not 0.0. For
        // example "19.9" gives "售价：￥19.9", while "0" leaves the line blank.
        if (data.data.price!=null && data.data.price?.isNotEmpty() == true && lPrice!=0.0) {
            binding.priceText.text = "售价：￥$lPrice"
        } else {
            binding.priceText.text = ""
        }

        binding.priceText.paint.isAntiAlias = true

        // Assigning flags replaces the paint's whole flag set with strike-through plus
        // anti-aliasing.
        binding.priceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        
        binding.itemCard.setOnClickListener {
            data.callback(data.data)
        }
    }

    companion object {
        /**
         * Counts below 10000 print as they are. From 10000 up, the count is divided by 10000 and
         * shown with one decimal and the 万 unit, so 12345 gives "1.2万".
         */
        fun formatSales(sales: Int): String {
            return if (sales < 10000) {
                sales.toString()
            } else {
                String.format("%.1f万", sales / 10000.0)
            }
        }
    }
}
