/*
 * One block of task content, holding any mix of text, single image and image list.
 */
package com.my365.http.bean

import java.io.Serializable

data class TaskContentItem(
    val txt: String?,
    val img: String?,
    val img_list:List<String>?,
) : Serializable
