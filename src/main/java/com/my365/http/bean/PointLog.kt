/*
 * One point log row, shaped like BalanceLog: an id, the type name, the amount as text, a memo and
 * the time string.
 */
package com.my365.http.bean

import java.io.Serializable

data class PointLog(
    var id: Int = 0,
    var account_type_name: String? = null,
    var account_data: String? = null,
    var memo: String? = null,
    var create_time: String? = null,
) : Serializable
