/*
 * A serializable event entry: index, title, start and end times as strings, and a checked flag.
 */
package com.my365.http.bean

import java.io.Serializable

data class AdsDayEvent(
    var index: Int = 0,
    var title: String? = null,
    var start_time: String? = null,
    var end_time: String? = null,
    var checked: Boolean = false,
) : Serializable
