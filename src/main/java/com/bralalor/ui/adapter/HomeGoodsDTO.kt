package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.ProductDetail

/**
 * 首页商品列表Item
 * 数据类型: ProductDetail
 */
class HomeGoodsDTO(data: ProductDetail) : BaseDto<ProductDetail>(data)
