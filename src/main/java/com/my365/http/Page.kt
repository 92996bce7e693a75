package com.my365.http

/**
 * The data field is generic so one page wrapper fits different list payloads; total is the overall
 * item count.
 */
class Page<T>(
    var total: Int,                        // 总条目数
    var per_page: Int,                        // 每页条目数
    var current_page: Int,                        // 当前页数
    var last_page: Int,                        // 末页
    var data: T? ,                        // 数据（ 泛型用于不同的列表数据
) {
}
