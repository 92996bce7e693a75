/*
 * Withdraw info: an id, amount and withdraw_money as text, and an Int remain_count.
 */
package com.my365.http.bean

import java.io.Serializable

data class M2rmbWithdrawInfo(
    var id: Int = 0,
    var amount: String? = null,
    var withdraw_money: String? = null,
    var remain_count: Int = 0,
) : Serializable
