/*
 * Holds an id and an optional withdraw tip text.
 */
package com.my365.http.bean

import java.io.Serializable

data class BasicInfo(
    var id: Int = 0,
    var withdraw_tip: String? = null,
) : Serializable
