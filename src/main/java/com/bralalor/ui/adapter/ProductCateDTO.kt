/*
 * Wraps one category as a list item and carries the Callback that the holder calls when that
 * category's name is tapped.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.Category

class ProductCateDTO(category: Category, val callback: Callback) :
    BaseDto<Category>(category) {
    interface Callback {
        fun onCategoryClick(category: Category)
    }
}
