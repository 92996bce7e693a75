/*
 * Withdraw request with an Int channel, a Double money amount, and username and uaeraccount
 * strings.
 */
package com.my365.http.bean

import java.io.Serializable

data class WithdrawBody(
    var channel: Int = 0,
    var money: Double = 0.0,
    var username: String? = null,
    var uaeraccount: String? = null,
) : Serializable
