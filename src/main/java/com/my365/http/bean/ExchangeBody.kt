package com.my365.http.bean

import java.io.Serializable

data class ExchangeBody(
    var from: String? = null,
    var from_total: String? = null,
    var to: String? = null,
    var to_total: String? = null,
) : Serializable
