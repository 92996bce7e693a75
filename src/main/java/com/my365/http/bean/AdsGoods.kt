/*
 * A serializable goods item: id, name, thumbnail, short url, channel, sales, and price and
 * customer price kept as strings.
 */
package com.my365.http.bean

import java.io.Serializable

data class AdsGoods(
    var goods_id: Long = 0,
    var goods_name: String? = null,
    var goods_thumb: String? = null,
    var goods_short_url: String? = null,
    var channel: Int = 0,
    var sales: Int = 0,
    var price: String? = null,
    var customer_price: String? = null,
) : Serializable
