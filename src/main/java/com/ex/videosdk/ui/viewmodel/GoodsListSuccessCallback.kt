/*
 * Wraps a goods-list success callback and forwards each received list to it unchanged, empty lists
 * included.
 */
package com.ex.videosdk.ui.viewmodel

class GoodsListSuccessCallback(
    private val success: (List<com.ex.videosdk.bean.order.GoodsListBean>) -> Unit
) : (List<com.ex.videosdk.bean.order.GoodsListBean>) -> Unit {
    override fun invoke(it: List<com.ex.videosdk.bean.order.GoodsListBean>) {
        success(it)
    }
}
