/*
 * Groups point log rows into a list that may be null and a month_data list that defaults to empty.
 */
package com.my365.http.bean

import java.io.Serializable

data class PointLogParent(
    var list: List<PointLog>? = null,
    var month_data: List<PointLog> = emptyList(),
) : Serializable
