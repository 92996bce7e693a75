/*
 * A serializable ad-click record; every field has a default, so it can be built empty.
 */
package com.my365.http.bean

import java.io.Serializable

data class AdClickData(
    var adpid: String? = null,
    var coin: Int = 0,
    var clickData: String? = null,
) : Serializable
