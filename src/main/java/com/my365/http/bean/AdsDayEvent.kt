package com.my365.http.bean

import java.io.Serializable

/**
 * One slot of a day's ad event ("fan" meals, "sleep"): its name, the time range it is open in (seconds), and whether
 * the member has claimed it today.
 */
data class AdsDayEvent(
    var id: Int = 0,
    var title: String = "",
    var interval: String = "",
    var begin_time: Long = 0,
    var end_time: Long = 0,
    var is_checked: Int = 0,
) : Serializable
