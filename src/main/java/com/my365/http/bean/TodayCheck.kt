/*
 * Holds only an Int id, which defaults to zero.
 */
package com.my365.http.bean

import java.io.Serializable

data class TodayCheck(
    var id: Int = 0,
) : Serializable
