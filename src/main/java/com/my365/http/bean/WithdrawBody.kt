package com.my365.http.bean

import java.io.Serializable

data class WithdrawBody(
    var channel: String? = null,
    var money: String? = null,
    var username: String? = null,
    var uaeraccount: String? = null,
) : Serializable
