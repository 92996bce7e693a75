/*
 * Adds the nested content and a nullable status to the task summary fields.
 */
package com.my365.http.bean

import java.io.Serializable

/**
 * Nesting TaskContent only works under Java serialization because TaskContent and its items are
 * Serializable too.
 */
data class TaskDetail(
    val id: Int,
    val task_title: String,
    val task_image: String,
    val task_content:TaskContent?,
    val reward_amount:String,
    val status:String?,
    val is_top:Int
):Serializable
