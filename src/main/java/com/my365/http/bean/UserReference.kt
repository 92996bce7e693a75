/*
 * A member whose referenceList holds further UserReference entries, so entries can nest to any
 * depth. The list defaults to empty.
 */
package com.my365.http.bean

import java.io.Serializable

data class UserReference(
    var nickname: String? = null,
    var mobile: String? = null,
    var headimg: String = "",
    var referenceList: List<UserReference> = emptyList(),
) : Serializable
