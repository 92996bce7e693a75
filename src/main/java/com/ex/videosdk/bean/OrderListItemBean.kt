/*
 * One order row whose fields default to zero or empty strings.
 */
package com.ex.videosdk.bean

data class OrderListItemBean(
    val id: Long = 0L,
    val order_sn: String = "",
    val price: Float = 0.0F)
