/*
 * Wraps one SearchGoods result as a list item.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.SearchGoods

class SearchGoodsDTO(goods: SearchGoods) : BaseDto<SearchGoods>(goods)
