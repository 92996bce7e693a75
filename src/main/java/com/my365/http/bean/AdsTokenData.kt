/*
 * Wraps an id and an optional Withdraw block of four Double amounts, each of which is zero when
 * the reply leaves its field out.
 */
package com.my365.http.bean

import java.io.Serializable

data class AdsTokenData(
    var id: Int = 0,
    var withdraw: Withdraw? = null,
) : Serializable {
    data class Withdraw(
        var can_withdraw: Double = 0.0,
        var scale: Double = 0.0,
        var today_income: Double = 0.0,
        var all_income: Double = 0.0,
    ) : Serializable
}
