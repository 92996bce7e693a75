package com.my365.http.bean

import java.io.Serializable

data class AdsGoods(
    var goods_id: Int = 0,
    var goods_short_url: String? = null,
) : Serializable
