package com.my365.http.bean

import java.io.Serializable

data class Assets(
    var token_name: String? = null,
    var token_name_cn: String? = null,
) : Serializable
