/*
 * A single key and value pair of strings, either of which may be null.
 */
package com.my365.http.bean

import java.io.Serializable

data class PutData(
    var key: String? = null,
    var value: String? = null,
) : Serializable
