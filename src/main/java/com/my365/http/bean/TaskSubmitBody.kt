/*
 * Serializable task submission payload; text1 and text2 default to empty strings.
 */
package com.my365.http.bean

import java.io.Serializable

data class TaskSubmitBody(
    val task_id: Int,
    val images: String,
    val mobile: String,
    val name: String,
    val text1: String = "",
    val text2: String = ""
): Serializable
