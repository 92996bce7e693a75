/*
 * Shows the "order unpaid" toast on the activity's UI thread when invoked, whatever thread calls
 * it.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.R
import com.ex.videosdk.util.ToastUtil

class UnpaidToastAction(private val fragment: VideoAdvMaskFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().runOnUiThread {
            ToastUtil.show(
                fragment.resources.getString(R.string.order_unpaid)
            )
        }
    }
}
