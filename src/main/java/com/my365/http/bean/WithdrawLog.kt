/*
 * One withdraw log row: the money as text, an Int channel and status, a memo, the time, and the
 * username and uaeraccount of the request.
 */
package com.my365.http.bean

import java.io.Serializable

data class WithdrawLog(
    var id: Int = 0,
    var money: String? = null,
    var channel: Int = 0,
    var status: Int = 0,
    var memo: String? = null,
    var create_time: String? = null,
    var username: String? = null,
    var uaeraccount: String? = null,
) : Serializable
