/*
 * Request body that carries one nullable content string.
 */
package com.my365.http.bean

import java.io.Serializable

data class Base64Request(
    var content: String? = null,
) : Serializable
