/*
 * Connects banner ad callbacks to the video detail list screen. A load reports an exposure through
 * the screen's view model, a shown view goes into the screen's ad container, and a close is passed
 * to the activity.
 */
package com.ex.videosdk.ui.activity

import android.view.View
import android.widget.FrameLayout
import com.ex.videosdk.bean.SDKConfigMedium
import com.ex.videosdk.databinding.EvsActivityVideoDetailListBinding
import com.ex.videosdk.ext.util.getScreenWidth
import com.ex.videosdk.service.Error
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import app.ads.listener.BannerAdvListener
import kotlin.math.round

class BannerAdListener(val activity: VideoDetailListNewActivity) : BannerAdvListener {
    override fun onError(e: Error) {
    }

    /**
     * A null medium sends an empty medium id.
     */
    override fun onAdLoaded(position: Int, medium: SDKConfigMedium?) {
        (activity.mViewModel as HomeVideoViewModel).postAdExposure(
            medium?.medium_id ?: "",
            medium?.play_b_placement_id.toString(),
            activity.videoDetailBean.video_id.toString(),
            position.toString(), "2", "2")
    }

    override fun onAdShow(view: View?) {
        view?.let {
            // The banner spans the screen width, and its height is that width divided by 6.4 and
            // rounded, so a 1080 px screen gives 169 px; a null view adds nothing.
            val layoutParam = FrameLayout.LayoutParams(
                getScreenWidth(activity), round(getScreenWidth(activity) / 6.4f).toInt()
            )
            (activity.viewBinding as EvsActivityVideoDetailListBinding).layoutVideoDetailAdv.addView(
                view, layoutParam
            )
        }
    }


    override fun onAdClose() {
        activity.bannerAdvClose()
    }


}
