/*
 * Holds one task summary row, with properties named exactly as their JSON keys.
 */
package com.my365.http.bean

import java.io.Serializable

data class Task(
    val id: Int,
    val task_title: String,
    val task_image:String,
    val reward_amount:String,
    val is_top:Int
) : Serializable
