/*
 * Pairs an AdsGoods item with a tap callback; the optional adsTopic supplies the card color
 * AdsTopicGoodsHolder applies.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.AdsGoods
import com.my365.http.bean.AdsTopic

class AdsTopicGoodsDTO(goods: AdsGoods, val callback: (AdsGoods) -> Unit) : BaseDto<AdsGoods>(goods) {
    var adsTopic: AdsTopic? = null
}
