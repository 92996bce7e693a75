/*
 * Holds five Int order counts, one for each order state, and each defaults to zero.
 */
package com.my365.http.bean

import java.io.Serializable

data class OrderNum(
    var wait_pay: Int = 0,
    var wait_shipping: Int = 0,
    var wait_take: Int = 0,
    var evaluate: Int = 0,
    var refund: Int = 0,
) : Serializable
