/*
 * Wraps a Task with its coin setting, which defaults to 100, and an optional click callback for
 * TaskHolder.
 */
package com.bralalor.ui.adapter

import com.my365.base.rv.BaseDto
import com.my365.http.bean.Task

class TaskDTO(task: Task, oneAdCoin: Int = 100,clickAction: ((Task) -> Unit)? = null)
    : BaseDto<TaskDTO.Data>(Data(task,oneAdCoin, clickAction)) {
    
    data class Data(
        val task: Task,
        val oneAdCoin: Int,
        val clickAction: ((Task) -> Unit)?,
    )
}
