/*
 * Function object that accepts any non-null result and discards it.
 */
package com.ex.videosdk.ui.fragment

private object IgnoreResult : (Any) -> Unit {
	override fun invoke(result: Any) {
	}
}
