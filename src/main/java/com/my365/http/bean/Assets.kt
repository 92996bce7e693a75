/*
 * Holds one token's balances as strings: the names default to empty and amount, accumulate and
 * locked default to "0".
 */
package com.my365.http.bean

import java.io.Serializable

data class Assets(
    var token_name: String = "",
    var token_name_cn: String = "",
    var amount: String = "0",
    var accumulate: String = "0",
    var locked: String = "0",
    var exchange_price: String? = null,
) : Serializable
