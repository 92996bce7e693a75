/*
 * Exchange request naming the from and to sides, each with a Double total that defaults to zero.
 */
package com.my365.http.bean

import java.io.Serializable

data class ExchangeBody(
    var from: String? = null,
    var from_total: Double = 0.0,
    var to: String? = null,
    var to_total: Double = 0.0,
) : Serializable
