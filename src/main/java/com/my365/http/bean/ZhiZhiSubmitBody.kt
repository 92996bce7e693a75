/*
 * Request body whose snake_case property names serialize as written; remark defaults empty.
 */
package com.my365.http.bean

import java.io.Serializable

data class ZhiZhiSubmitBody(
   val zhizhi_user_id: String,
   val zhizhi_order_id: String,
   val remark: String = ""
) : Serializable
