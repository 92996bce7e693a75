/*
 * Binds one product image row. It turns the DTO's URL into an absolute address, loads it with
 * Glide and shows a default drawable while loading or on failure. Taps on the layout go to the
 * DTO's callback.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralalor.R
import com.bralalor.databinding.ItemProductImageBinding
import com.bralalor.util.CommonUtils
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class ProductDetailImageHolder(
        itemView: View,
        adapter: RecyclerView.Adapter<*>
) : BaseHolder<ProductDetailImageDTO>(itemView, adapter) {

    val binding = ItemProductImageBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        // The adapter hands over a generic BaseDto, and this cast throws ClassCastException if any
        // other DTO type reaches this holder.
        data as ProductDetailImageDTO

        val imageUrl = data.data
        // A null or empty URL skips Glide and sets the default drawable directly.
        if (!imageUrl.isNullOrEmpty()) {
            val picurl = CommonUtils.toAbsoluteUrl(imageUrl)
            Glide.with(holderView.context)
                    .load(picurl)
                    .placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_default)
                    .into(binding.ivImage)
        } else {
            binding.ivImage.setImageResource(R.drawable.ic_default)
        }

        // The listener is set again on every bind, so it always calls the callback of the DTO
        // bound last.
        binding.layoutImage.setOnClickListener {
            data.callback.onClick()
        }
    }
}
