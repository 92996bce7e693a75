package com.my365.http.bean

import java.io.Serializable

data class User(
    var member_id: Long = 0,
    var mobile: String? = null,
    var nickname: String? = null,
    var headimg: String? = null,
    var sex_name: String? = null,
    var birthday: String? = null,
    var balance: String? = null,
    var okx_uid: String? = null,
    var twou_accid: String? = null,
    var create_time: Long = 0,
    var last_visit_time: Long = 0,
) : Serializable
