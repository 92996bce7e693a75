/*
 * Holds a total count and a nullable list of items, serializable.
 */
package com.my365.http

import java.io.Serializable
import java.util.ArrayList

class ApiListResponse<T> (
    val total: Int,
    val items: ArrayList<T>?
) : Serializable {
}
