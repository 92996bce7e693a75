/*
 * Holds one goods category: an Int cate_id that defaults to zero and a cate_name that may be null.
 */
package com.my365.http.bean

import java.io.Serializable

data class AdsGoodsCategory(
    var cate_id: Int = 0,
    var cate_name: String? = null,
) : Serializable
