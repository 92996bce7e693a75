/*
 * Pairs an order_id with a voucher string; both may be null.
 */
package com.my365.http.bean

import java.io.Serializable

data class VoucherData(
    var order_id: String? = null,
    var voucher: String? = null,
) : Serializable
