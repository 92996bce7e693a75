/*
 * Withdraw result that pairs an id with the money text.
 */
package com.my365.http.bean

import java.io.Serializable

data class M2rmbWithdrawResult(
    var id: Int = 0,
    var money: String? = null,
) : Serializable
