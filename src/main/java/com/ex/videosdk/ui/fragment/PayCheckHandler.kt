/*
 * Handles a payment check result on the UI thread. An unpaid result shows an "order unpaid" toast
 * only when bit 512 of the fragment's mOperationState is set. A paid result updates the fragment's
 * view model unlock state and the app-wide unlockedVideoMap according to goods_type, then launches
 * refreshAfterPay in the fragment's lifecycleScope.
 */
package com.ex.videosdk.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.ex.videosdk.R
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.util.ToastUtil
import kotlinx.coroutines.launch

class PayCheckHandler(private val fragment: VideoAdvMaskFragment) : (CheckBean) -> Unit {
    override fun invoke(checkBean: CheckBean) {
        // The result may arrive on any thread, so the state changes and the toast are posted to
        // the activity's UI thread.
        fragment.requireActivity().runOnUiThread {
            if (checkBean.pay_state != 1) {
                if ((fragment.mOperationState and 512) == 512) {
                    ToastUtil.show(fragment.resources.getString(R.string.order_unpaid))
                }
            } else {
                fragment.run {
                    when {
                        // goods_type 1 sets userType to 1 and clears the remaining unlock count,
                        // without touching the per-video map.
                        checkBean.goods_type == 1 -> {
                            mViewModel.userType = 1
                            mViewModel.unLockNum = 0
                        }
                        checkBean.goods_type == 2 -> {
                            // A null or empty list changes nothing. For example, with unLockNum 5
                            // and list [3, 4], unLockNum becomes 3, and keys "3" and "4" are set
                            // to 1 in this video's map, which is created if it is absent.
                            checkBean.episode_no_list?.takeIf { it.isNotEmpty() }?.let {
                                mViewModel.unLockNum = mViewModel.unLockNum - checkBean.episode_no_list.size
                                checkBean.episode_no_list.forEach { eno ->
                                    mVideoDetail?.let {
                                        (appViewModel.unlockedVideoMap[it.video_id]
                                            ?: mutableMapOf<String, Int>().also { item ->
                                                appViewModel.unlockedVideoMap[it.video_id] =
                                                    item
                                            })[eno.toString()] = 1
                                    }
                                }
                            }
                        }
                        checkBean.goods_type == 3 -> {
                            mViewModel.unLockNum = 0
                            // Replaces any per-episode entries for this video with a single "-1"
                            // entry.
                            mVideoDetail?.let {
                                appViewModel.unlockedVideoMap[it.video_id] =
                                    mutableMapOf<String, Int>().also { item ->
                                        item["-1"] = 1
                                    }
                            }
                        }
                    }
                    // Runs for every paid result, including a goods_type that matches no branch
                    // above.
                    lifecycleScope.launch {
                        refreshAfterPay()
                    }
                }
            }
        }
    }
}
