/*
 * Plays a recommended video through a view-bound player that starts on its own once prepared. The
 * host must call initSmartFragmentData before initView runs, since initView reads the lateinit
 * recommendData. onPause pauses the player, but onResume does not restart it.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.EvsFragmentVideoRecomBinding
import com.ex.videosdk.ui.viewmodel.VideoViewModel
import com.tencent.rtmp.TXPlayInfoParams
import listener.FragmentDataListener

class VideoRecommendFragment :
    BaseFragment<EvsFragmentVideoRecomBinding, VideoViewModel>(), FragmentDataListener<VideoDetailBean> {


    override fun isNavigation(): Boolean =
        false
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Auto-play is on here, and a missing app id is sent as -1.
        viewBinding.playRecommend.initVideoInform(recommendData).setAutoPlayer(true)
            .playWithFileId(
                TXPlayInfoParams(
                    recommendData.video_app_id ?: -1,
                    recommendData.tcplayer_file_id,
                    recommendData.tcplayer_sign
                )
            )
    }

    override fun initData() {

    }

    override fun createObserver() {
    }

    /**
     * Reading this before initSmartFragmentData sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recommendData: VideoDetailBean

    override fun onPause() {
        super.onPause()
        // onResume has no matching resume, so the video stays paused after the fragment comes
        // back.
        viewBinding.playRecommend.pause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initSmartFragmentData(bean: VideoDetailBean) {
        recommendData = bean
    }

    override fun lazyLoadData() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
