package com.my365.http.bean

import java.io.Serializable

data class TokenLog(
    var id: Int = 0,
) : Serializable
