/*
 * Once the fragment is resumed, shows the verification-failure toast and then reveals the failure
 * tip layout.
 */
package com.ex.videosdk.ui.fragment

import androidx.lifecycle.withResumed
import com.ex.videosdk.R
import com.ex.videosdk.databinding.EvsFragmentVideoAdvMaskBinding
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.util.ToastUtil

@JvmSynthetic
internal suspend fun VideoAdvMaskFragment.showVerificationFailWhenResumed() {
	lifecycle.withResumed {
		ToastUtil.show(resources.getString(R.string.adv_verification_fail))
		// The cast throws if viewBinding is not this fragment's mask binding.
		visible((viewBinding as EvsFragmentVideoAdvMaskBinding).layoutVideoAdvOutFailTip)
	}
}
