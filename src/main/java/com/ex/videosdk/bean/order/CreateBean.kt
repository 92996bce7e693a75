/*
 * Carries a single order number, which defaults to an empty string.
 */
package com.ex.videosdk.bean.order

data class CreateBean(
    val order_no:String=""
)
