/*
 * Transfer request that names the sender and the receiver both by Long member id and by mobile,
 * with the amount and the token as strings.
 */
package com.my365.http.bean

import java.io.Serializable

data class TransferBody(
    var amount: String? = null,
    var fromMemberId: Long = 0,
    var fromMobile: String? = null,
    var toMemberId: Long = 0,
    var toMobile: String? = null,
    var token: String? = null,
) : Serializable
