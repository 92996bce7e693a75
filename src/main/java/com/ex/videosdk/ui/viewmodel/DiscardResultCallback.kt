/*
 * Shared callback that takes any result and does nothing with it.
 */
package com.ex.videosdk.ui.viewmodel

/**
 * 丢弃结果的回调实现
 */
object DiscardResultCallback : (Any) -> Unit {
    override fun invoke(p1: Any) {}
}
