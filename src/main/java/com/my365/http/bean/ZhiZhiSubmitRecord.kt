/*
 * Holds one submission record with nullable text fields and derives display strings from them.
 */
package com.my365.http.bean

import java.io.Serializable

data class ZhiZhiSubmitRecord(
    val id: Int = 0,
    val member_id: Int = 0,
    val zhizhi_user_id: String? = null,
    val zhizhi_order_id: String? = null,
    val status: String? = null,
    val status_text: String? = null,
    val remark: String? = null,
    val create_time: String? = null,
    val update_time: String? = null
): Serializable {

    val displayStatusText: String
        get() {
            // A non-empty status_text wins; otherwise status maps to a fixed label, e.g.
            // "approved" gives "已成功", and null or other codes give "未知".
            if (!status_text.isNullOrEmpty()) return status_text
            return when (status) {
                "submitted" -> "已提交"
                "approved" -> "已成功"
                "rejected" -> "已拒绝"
                else -> "未知"
            }
        }

    val formattedCreateTime: String
        get() = create_time ?: ""

}
