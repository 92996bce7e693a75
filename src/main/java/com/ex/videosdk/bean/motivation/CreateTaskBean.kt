/*
 * Carries a created task's id and unlock flag; both fields are nullable.
 */
package com.ex.videosdk.bean.motivation

data class CreateTaskBean(val task_id: String? = "", val is_unlock : Int? = 0)
