/*
 * Binds one category label, sets its selected state from isSelect and reports taps to the DTO's
 * callback.
 */
package com.bralalor.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bralalor.databinding.ItemProductCateBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class ProductCateHolder(itemView: View, adapter: RecyclerView.Adapter<*>) :
    BaseHolder<ProductCateDTO>(itemView, adapter) {
    val binding = ItemProductCateBinding.bind(itemView)
    override fun setData(data: BaseDto<*>) {
        data as ProductCateDTO
        binding.tvCategoryName.text = data.data.categoryName
        binding.tvCategoryName.setOnClickListener {
            data.callback.onCategoryClick(data.data)
        }
        // The holder never changes isSelect itself, so the highlight moves only after the
        // callback's owner updates the data and the row is bound again.
        binding.tvCategoryName.isSelected = data.data.isSelect
    }
}
