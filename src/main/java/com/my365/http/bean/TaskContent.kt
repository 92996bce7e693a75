package com.my365.http.bean

import java.io.Serializable

/**
 * All fields except id and title are nullable, so absent sections read as null.
 */
data class TaskContent(
    val id: Int,
    val title: String,
    val image: String?,
    val content:List<TaskContentItem>?,
    val reward:String?,
) : Serializable
