package com.ex.videosdk.bean

/**
 * This is a generic paged result. The list defaults to empty, so callers can iterate it without a
 * null check.
 */
open class PageListBean<T>(
    val page: Int = 0,//当前第几页
    val page_size: Int = 0,//每页多少数量
    val pages: Int = 0,//总页数
    val total: Int = 0,//总数量
    val list: MutableList<T> = mutableListOf(),//数据列表
)
