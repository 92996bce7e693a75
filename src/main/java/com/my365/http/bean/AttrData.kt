/*
 * Holds one attribute value and its child value, all fields nullable.
 */
package com.my365.http.bean

data class AttrData(
    val attr_value_id: Int?,
    val attr_value_name: String?,
    val type: String?,
    val sort: Int?,
    val attr_child_value_id: String?,
    val attr_child_value_name: String?
)
