/*
 * Request body that names one goods item by its Long goods_id.
 */
package com.my365.http.bean

import java.io.Serializable

data class GoodsClickBody(
    var goods_id: Long = 0,
) : Serializable
