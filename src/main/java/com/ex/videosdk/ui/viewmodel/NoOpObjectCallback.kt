/*
 * Shared callback for any result that ignores whatever it receives.
 */
package com.ex.videosdk.ui.viewmodel

object NoOpObjectCallback : (Any) -> Unit {
    override fun invoke(p1: Any) {}
}
