/*
 * Holds a single Int coin count that defaults to zero.
 */
package com.my365.http.bean

import java.io.Serializable

data class OneAdCoin(
    var coin: Int = 0,
) : Serializable
