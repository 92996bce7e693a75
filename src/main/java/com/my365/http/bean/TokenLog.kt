/*
 * One token log row: the token name, the number as text, an Int operation_action, an
 * operation_type string and the creation time.
 */
package com.my365.http.bean

import java.io.Serializable

data class TokenLog(
    var id: Int = 0,
    var token_name_cn: String? = null,
    var number: String? = null,
    var operation_action: Int = 0,
    var operation_type: String? = null,
    var create_time: String? = null,
) : Serializable
