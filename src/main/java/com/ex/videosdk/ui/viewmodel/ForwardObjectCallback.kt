/*
 * Passes each received object unchanged to the wrapped success callback.
 */
package com.ex.videosdk.ui.viewmodel

class ForwardObjectCallback(
    private val success: (Any) -> Unit
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        success(p1)
    }
}
