/*
 * Receives the ad loader's callbacks for one AdvFragment and writes the results back into that
 * fragment. A shown view is stored in the fragment and placed in layoutAdv. Render and load errors
 * reset the fragment through doShowFail and show a toast. A loaded ad reports an exposure through
 * the fragment's HomeVideoViewModel.
 */
package com.ex.videosdk.ui.fragment

import android.view.View
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.bean.SDKConfigMedium
import com.ex.videosdk.service.Error
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import app.ads.listener.NativeExpressAdListener

class AdvFragmentAdListener(private val fragment: AdvFragment) : NativeExpressAdListener {
    /**
     * The view is stored first so the fragment's onResume can reattach it later; any existing
     * children are replaced, which leaves a single ad view in the container.
     */
    override fun onAdShow(view: View) {
        fragment.nativeExpressADView = view
        if (fragment.viewBinding.layoutAdv.getChildCount() > 0) {
            fragment.viewBinding.layoutAdv.removeAllViews()
        }
        fragment.viewBinding.layoutAdv.addView(view)
    }

    override fun onAdClick(view: View) {}

    fun onRenderFail(view: View?) {
        fragment.doShowFail()
        ToastUtil.show("onRenderFail")
    }

    override fun onError(error: Error) {
        fragment.doShowFail()
        ToastUtil.show(error.errorMsg)
    }

    /**
     * The placement is recommend_placement_id for recommended videos and play_placement_id
     * otherwise, and it is empty when medium is null. The video id is empty when the selected
     * recommend detail is itself an ad. The type argument is "1" for recommended videos and "2"
     * otherwise.
     */
    override fun onAdLoaded(adExposureType: Int, medium: SDKConfigMedium?) {
        (fragment.mViewModel as HomeVideoViewModel).postAdExposure(
            medium?.medium_id ?: "",
            when {
                fragment.videoDetail?.isRecommend == true -> medium?.recommend_placement_id ?: ""
                else -> medium?.play_placement_id ?: ""
            },
            if ((ViewModelAccessor.getAppViewModel().selectRecommendVideoDetail.value?.isAdv == true)) "" else ViewModelAccessor.getAppViewModel().selectRecommendVideoDetail.value?.video_id.toString(),
            adExposureType.toString(),
            if (fragment.videoDetail?.isRecommend == true) "1" else "2",
            "1"
        )
    }
}
