/*
 * Holds an id and two invite url strings, both of which may be null.
 */
package com.my365.http.bean

import java.io.Serializable

data class OkcInviteData(
    var id: Int = 0,
    var okx_invite_url: String? = null,
    var okx_invite_url2: String? = null,
) : Serializable
