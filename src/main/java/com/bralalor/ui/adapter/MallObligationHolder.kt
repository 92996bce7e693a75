/*
 * Binds one order SKU line to its row: name, spec, price with a yuan sign, and quantity shown as
 * "x" followed by the number, so num 2 reads "x2". The image comes from the item's img path, which
 * is made absolute before loading.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bralalor.R
import com.bralalor.databinding.ItemMallObligationGoodsBinding
import com.my365.util.UiUtil
import com.bralalor.util.CommonUtils
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

/**
 * 商城订单商品ViewHolder
 * 
 * 负责绑定和显示订单中的单个商品（SKU）信息
 * 
 * @property binding 数据绑定对象，用于与布局文件交互
 */
class MallObligationHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<MallObligationDTO>(itemView, adapter) {

    /**
     * 数据绑定对象，用于与布局文件交互
     */
    val binding = ItemMallObligationGoodsBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        val realData = data as MallObligationDTO
        
        // 设置商品名称
        binding.tvName.text = realData.data.name

        // 设置商品价格（添加人民币符号）
        binding.tvPrice.text = "￥${realData.data.salePrice}"
        
        // 设置商品数量（添加乘号）
        binding.tvNum.text = "x${realData.data.num}"

        // 设置商品规格
        binding.tvSpec.text = realData.data.spec

        // 加载商品图片，无图片时显示默认图
        realData.data?.img?.ifEmpty { null }?.let { CommonUtils.toAbsoluteUrl(it) }?.let {
            // A null or empty img skips Glide and sets default_logo directly; otherwise the image
            // loads with 8 dp rounded corners and shows default_logo while loading or on failure.
            Glide.with(holderView.context).load(it)
                .apply(RequestOptions()
                    .transform(RoundedCorners(UiUtil.dp2px(8.0F)))
                    .placeholder(R.mipmap.default_logo)
                    .error(R.mipmap.default_logo))
                .error(R.mipmap.default_logo)
                .into(binding.ivGoods)
        } ?: binding.ivGoods.setImageResource(R.mipmap.default_logo)
    }
}
