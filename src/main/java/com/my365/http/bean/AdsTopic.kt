package com.my365.http.bean

import java.io.Serializable

data class AdsTopic(
    var id: Int = 0,
    var title: String? = null,
    var main_pic: String? = null,
    var page_color: String? = null,
) : Serializable
