/*
 * Wraps a ProductDetail as a list item for ProductSubItemHolder.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.ProductDetail

class ProductSubItemDTO(product: ProductDetail) : BaseDto<ProductDetail>(product)
