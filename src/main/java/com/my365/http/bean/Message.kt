package com.my365.http.bean

import java.io.Serializable

data class Message(
    var id: Int = 0,
) : Serializable
