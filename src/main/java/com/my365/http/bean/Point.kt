/*
 * Holds an id, with point and point_get as strings that may be null.
 */
package com.my365.http.bean

import java.io.Serializable

data class Point(
    var id: Int = 0,
    var point: String? = null,
    var point_get: String? = null,
) : Serializable
