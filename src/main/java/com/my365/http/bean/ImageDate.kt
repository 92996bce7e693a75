/*
 * Holds a single url string, which may be null.
 */
package com.my365.http.bean

import java.io.Serializable

data class ImageDate(
    var url: String? = null,
) : Serializable
