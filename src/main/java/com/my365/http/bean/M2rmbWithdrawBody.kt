/*
 * Withdraw request body with a username and a uaeraccount, both of which may be null.
 */
package com.my365.http.bean

import java.io.Serializable

data class M2rmbWithdrawBody(
    var username: String? = null,
    var uaeraccount: String? = null,
) : Serializable
