/*
 * The member profile: a Long member_id, display fields that default to empty strings, a balance
 * text that starts at 0.00, and account ids and time strings that may be null.
 */
package com.my365.http.bean

import java.io.Serializable

data class User(
    var member_id: Long = 0,
    var mobile: String = "",
    var nickname: String = "",
    var headimg: String = "",
    var sex_name: String = "",
    var birthday: String = "",
    var balance: String = "0.00",
    var okx_uid: String? = null,
    var twou_accid: String? = null,
    var create_time: String? = null,
    var last_visit_time: String? = null,
) : Serializable
