/*
 * One transfer log row: the from and to mobiles, the token, the amount as text and create_time as
 * a Long.
 */
package com.my365.http.bean

import java.io.Serializable

data class TransferLog(
    var id: Int = 0,
    var from_mobile: String? = null,
    var to_mobile: String? = null,
    var token: String? = null,
    var amount: String? = null,
    var create_time: Long = 0,
) : Serializable
