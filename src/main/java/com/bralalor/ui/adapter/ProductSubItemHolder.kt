/*
 * Binds one product row. It shows the name and a price line built as a SpannableString, loads a
 * rounded cover thumbnail and opens the product detail screen on tap. The price spans find their
 * targets by character offsets in one string, so the layout of that string and the offsets must
 * stay in step.
 */
package com.bralalor.ui.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bralalor.R
import com.bralalor.databinding.ItemProductSubListBinding
import com.bralalor.ui.MallProductDetailActivity
import com.my365.util.UiUtil
import com.bralalor.util.CommonUtils
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class ProductSubItemHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
        BaseHolder<ProductSubItemDTO>(
                itemView,
                adapter
        ) {
    val binding = ItemProductSubListBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        data as ProductSubItemDTO

        binding.tvName.text = data.data.goodsName
        val salePrice = data.data.goodsSku.salePrice
        // The string is the sign, the price, a slash and the unit. With salePrice "12.50" and unit
        // "kg" it is "￥12.50/kg", which has 9 characters.
        val priceStr = "￥${salePrice}/${data.data.unit}"
        val priceSpan = SpannableString(priceStr)
        // The offsets below assume that the sign is one character at index 0 and that the price
        // follows it directly. With "12.50" this is 5, so the price spans [1, 6), the slash spans
        // [6, 7) and the unit spans [7, 9).
        val priceCharSize = salePrice.length

        val priceSpan1 = ForegroundColorSpan(Color.parseColor("#FF0000"))
        // Each AbsoluteSizeSpan gets a pixel value converted from sp, and its second argument is
        // true. The sign, the price and the slash use 5, and the unit uses 4.
        val priceSpan2 = AbsoluteSizeSpan(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 5f, holderView.resources
                                .displayMetrics
                ).toInt(), true
        )
        val priceSpan3 = ForegroundColorSpan(Color.parseColor("#999999"))
        val priceSpan5 = ForegroundColorSpan(Color.parseColor("#999999"))
        val priceSpan4 = AbsoluteSizeSpan(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 5f, holderView.resources
                                .displayMetrics
                ).toInt(), true
        )
        val priceSpan8 = AbsoluteSizeSpan(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 5f, holderView.resources
                                .displayMetrics
                ).toInt(), true
        )

        val priceSpan7 = ForegroundColorSpan(Color.parseColor("#999999"))
        val priceSpan6 = AbsoluteSizeSpan(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 4f, holderView.resources
                                .displayMetrics
                ).toInt(), true
        )

        // currency sign, price, slash and unit are styled separately
        priceSpan.setSpan(priceSpan1, 1, priceCharSize + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The price gets red and size 5. In the example these cover "12.50".
        priceSpan.setSpan(priceSpan2, 1, priceCharSize + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The sign at index 0 gets grey and size 5.
        priceSpan.setSpan(priceSpan3, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        priceSpan.setSpan(priceSpan4, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The slash is exactly one character, right after the price. In the example it is index 6.
        priceSpan.setSpan(
                priceSpan5, priceCharSize + 1,
                priceCharSize + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        priceSpan.setSpan(
                priceSpan8, priceCharSize + 1,
                priceCharSize + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The unit runs from just after the slash to the end of the string, grey at size 4. In the
        // example this is [7, 9), "kg". An empty unit gives an empty range.
        priceSpan.setSpan(
                priceSpan6, priceCharSize + 2,
                priceStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        priceSpan.setSpan(
                priceSpan7, priceCharSize + 2,
                priceStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvPrice.text = priceSpan

        val picurl = data.data.goodsCoverThumbSmall

        // With no thumbnail, Glide is skipped and the default goods image is set directly.
        if (!picurl.isNullOrEmpty()) {
            val defaultImg = CommonUtils.toAbsoluteUrl(picurl)
            // The cover is cropped with corners rounded by 8dp, converted to pixels, and shows the
            // default goods image while loading or on error.
            Glide.with(holderView.context).load(defaultImg).apply(
                    RequestOptions().transform(
                            RoundedCorners(
                                    UiUtil.dp2px(8f)
                            )
                    ).placeholder(R.mipmap.ic_default_goods).error(R.mipmap.ic_default_goods)
            ).error(R.mipmap.ic_default_goods).into(binding.ivCover)
        } else {
            binding.ivCover.setImageResource(R.mipmap.ic_default_goods)
        }

        // Opens the product detail screen for this product's goodsId and the skuId of its
        // goodsSku.
        binding.layoutItem.setOnClickListener {
            MallProductDetailActivity.start(holderView.context, data.data.goodsId, data.data.goodsSku.skuId)
        }
    }

}
