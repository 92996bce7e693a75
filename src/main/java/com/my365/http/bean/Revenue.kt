/*
 * Holds four amount strings, balance, coin, mmtc and money, each of which may be null.
 */
package com.my365.http.bean

import java.io.Serializable

data class Revenue(
    var balance: String? = null,
    var coin: String? = null,
    var mmtc: String? = null,
    var money: String? = null,
) : Serializable
