package com.my365.http.bean

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class TaskInfo(
    val id: Int = 0,
    val task_title: String? = null,
    val task_image: String? = null,
    val reward_amount: String? = null,
) : Serializable
