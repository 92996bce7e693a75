/*
 * Serializable record of one task submission, with optional review fields and nested task info.
 */
package com.my365.http.bean

import java.io.Serializable

data class TaskSubmitRecord(
    val id: Int,
    val task_id: Int,
    val reward_amount: String? = null,
    val status: String? = null,
    val audit_time: Long = 0,
    val audit_remark: String? = null,
    val create_time: String? = null,
    val task: TaskInfo? = null
) : Serializable {
    /**
     * Any other or null status falls back to 未知.
     */
    fun getStatusText(): String = when (status) {
        "pending" -> "待审核"
        "approved" -> "已通过"
        "rejected" -> "已拒绝"
        else -> "未知"
    }
}
