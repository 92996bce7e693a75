/*
 * One recharge record. Its createTime and outTradeNo use camelCase names, while the other beans
 * use snake_case.
 */
package com.my365.http.bean

import java.io.Serializable

data class RechargeRecord(
    var id: Int = 0,
    var createTime: String? = null,
    var money: String? = null,
    var channel: String? = null,
    var status: Int = 0,
    var memo: String? = null,
    var outTradeNo: String? = null,
) : Serializable
