/*
 * Shows a category name in one text view and reports taps on it through the DTO's callback.
 */
package com.bralalor.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bralalor.databinding.ItemProductSubCateBinding
import com.my365.base.rv.BaseDto
import com.my365.base.rv.BaseHolder

class ProductSubCateHolder(
        itemView: View,
        adapter: RecyclerView.Adapter<*>
) : BaseHolder<ProductSubCateDTO>(itemView, adapter) {

    val binding = ItemProductSubCateBinding.bind(itemView)

    override fun setData(data: BaseDto<*>) {
        data as ProductSubCateDTO

        binding.tvCategory.text = data.data.categoryName
        binding.tvCategory.setOnClickListener {
            data.callback.onCategorySelected(data.data)
        }
        // The selected state comes from the category's isSelect flag on each bind, so this view
        // never decides selection itself. A drawable or color selector on the view can render the
        // state.
        binding.tvCategory.isSelected = data.data.isSelect
    }
}
