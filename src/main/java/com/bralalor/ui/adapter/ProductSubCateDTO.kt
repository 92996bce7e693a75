/*
 * Pairs a Category with a callback that the holder calls when the user picks that category.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.Category

class ProductSubCateDTO(
        category: Category, val callback: Callback
) : BaseDto<Category>(category) {

    interface Callback {
        fun onCategorySelected(data: Category)
    }
}
