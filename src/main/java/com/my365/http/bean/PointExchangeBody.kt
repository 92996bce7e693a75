/*
 * Exchange request made of an Int number and an Int change_type.
 */
package com.my365.http.bean

import java.io.Serializable

data class PointExchangeBody(
    var number: Int = 0,
    var change_type: Int = 0,
) : Serializable
