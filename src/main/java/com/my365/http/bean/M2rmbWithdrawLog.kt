/*
 * One withdraw log row: the creation time and money as text, and an Int status.
 */
package com.my365.http.bean

import java.io.Serializable

data class M2rmbWithdrawLog(
    var create_time: String? = null,
    var money: String? = null,
    var status: Int = 0,
) : Serializable
