/*
 * One medal: an id, a medal_icon that defaults to empty, a name, a memo and the creation time.
 */
package com.my365.http.bean

import java.io.Serializable

data class MedalData(
    var id: Int = 0,
    var medal_icon: String = "",
    var medal_name: String? = null,
    var memo: String? = null,
    var create_time: String? = null,
) : Serializable
