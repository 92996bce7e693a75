/*
 * Binds a goods entry in a topic list to a rounded card. The card shows the channel source, the
 * sales count, the customer price and, when it is higher, the regular price. A tap goes to the
 * DTO's callback, and the card takes the topic's button color when the DTO carries a topic.
 */
package com.bralalor.ui.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ex.videosdk.ext.util.toDoubleSafe
import com.bralalor.databinding.RvItemAdsTopicGoodsBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder
import com.my365.util.UiUtil

class AdsTopicGoodsHolder(itemView: View, adapter: RecyclerView.Adapter<*>) : BaseHolder<AdsTopicGoodsDTO>(itemView, adapter) {
    val binding = RvItemAdsTopicGoodsBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        data as AdsTopicGoodsDTO

        val imageUrl = if (data.data.goods_thumb != null && !data.data.goods_thumb!!.startsWith("http")) {
            "https://${data.data.goods_thumb}"
        } else {
            data.data.goods_thumb
        }

        Glide.with(holderView.context)
            .load(imageUrl)
            .transform(RoundedCorners(UiUtil.dp2px(12f)))
            .into(binding.goodsImage)

        binding.goodsNameText.text = data.data.goods_name

        // Channel codes 1 to 4 map to fixed source labels, and any other value gets the fallback
        // label.
        val type = when (data.data.channel) {
            1 -> "抖音"
            2 -> "京东"
            3 -> "拼多多"
            4 -> "淘宝"
            else -> "未知"
        }

        binding.salesText.text = "已售${AdsGoodsHolder.formatSales(data.data.sales)}     来源：$type"

        val durPrice = toDoubleSafe(data.data.price)
        val curPrice = toDoubleSafe(data.data.customer_price)

        // The regular-price text appears only when price is strictly above customer_price. For
        // example 59.0 against 39.0 gives "￥59.0日常价", while an equal or lower price leaves it
        // blank.
        if (durPrice>curPrice){
            binding.originalPriceText.text = "￥${durPrice}日常价"
        }else{
            binding.originalPriceText.text = ""
        }

        binding.customerPriceText.text = "${curPrice}"

        binding.cardView.setOnClickListener { data.callback(data.data) }
        
        // The card is tinted only when adsTopic is set, and btn_box_color must be a string that
        // Color.parseColor accepts.
        data.adsTopic?.let { topic ->
            binding.cardView.setCardBackgroundColor(Color.parseColor(topic.btn_box_color))
        }
    }
}
