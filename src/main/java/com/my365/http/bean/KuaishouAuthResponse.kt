/*
 * Authorization reply with an Int status that defaults to zero and an optional open_id.
 */
package com.my365.http.bean

import java.io.Serializable

data class KuaishouAuthResponse(
    var status: Int = 0,
    var open_id: String? = null,
) : Serializable
