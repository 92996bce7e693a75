/*
 * Pairs an AdsGoods item with the callback AdsGoodsHolder calls on tap.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.AdsGoods

class AdsGoodsDTO(goods: AdsGoods, val callback: (AdsGoods) -> Unit) : BaseDto<AdsGoods>(goods)
