/*
 * Loads one native express ad into the layoutAdv container of a video page and keeps it on screen
 * across pause and resume. initView reads the video detail from the arguments and calls initAdv.
 * initAdv builds the adapter with a bidding strategy and starts a load. The returned loader gets
 * an AdvFragmentAdListener, whose onAdShow stores the rendered view and attaches it. The mFlags
 * bitmask tracks loading and success, so onResume either starts a load or reattaches the stored
 * view, and doShowFail resets all of it after a failure.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.EvsFragmentAdvBinding
import com.ex.videosdk.domain.dto.NativeExpressAdvInitConfig
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.view.visibleOrGone
import com.ex.videosdk.service.impl.ExpressConfigServiceBase
import com.ex.videosdk.service.impl.LoopAdvChooserB
import com.ex.videosdk.service.impl.NativeExpressAdvAdapterService
import com.ex.videosdk.service.impl.SplashBidding
import com.ex.videosdk.service.listener.OnCallbackListener
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.zjch.common.util.toJson
import listener.FragmentDataListener
import app.common.Logger
import app.ads.api.NativeExpressAdLoader
import app.ads.api.AdvException

class AdvFragment:  BaseFragment<EvsFragmentAdvBinding, HomeVideoViewModel>(),
    FragmentDataListener<VideoDetailBean> {
    override fun initSmartFragmentData(bean: VideoDetailBean) {}
    companion object {
        const val TAG = "AdvFragment"

        /**
         * The bean travels as JSON under the videoDetail key, and initView parses it back into a
         * new bean.
         */
        fun newInstance(bean: VideoDetailBean): AdvFragment {
            val fragment = AdvFragment()
            val bundle = Bundle()
            bundle.putString("videoDetail", bean.toJson())
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Each fragment has its own adapter, built when missing and cleared in onDestroyView, so it
     * holds the activity and layoutAdv of this fragment's live view.
     */
    private var nativeExpressAdvAdapterService: NativeExpressAdvAdapterService? = null

    /**
     * Set in onResume and cleared in onPause and onStop; a load error shows its toast only while
     * this is true.
     */
    private var isVisibles = false
    var videoDetail: VideoDetailBean? = null
    override fun isNavigation(): Boolean {
        return false
    }

    /**
     * Runs once a load has produced a loader. It sets the success bit only if the loader reports
     * ready, and it clears the loading bit either way so a later initAdv may start again. For
     * example, mFlags 1 with a ready loader becomes 3 and then 2.
     */
    private fun doShowAd() {
        if (mFlags and FLAGS_LOAD_SUCCESS != FLAGS_LOAD_SUCCESS) {
            if (!nativeExpressAdvService!!.isReady()) {
                Logger.debug("还未初始化1")
            } else {
                mFlags = mFlags or FLAGS_LOAD_SUCCESS
            }
        }
        mFlags = mFlags and FLAGS_LOADING_ADV.inv()
    }

    /**
     * Returns to the unloaded state: both bits are cleared, the loader is destroyed and the stored
     * ad view is dropped, so the next onResume calls initAdv and loads afresh. Views already
     * inside layoutAdv are not removed here.
     */
    fun doShowFail() {
        mFlags = mFlags and (FLAGS_LOADING_ADV or FLAGS_LOAD_SUCCESS).inv()
        nativeExpressAdvService?.destroy()
        nativeExpressAdvService = null
        nativeExpressADView = null
    }

    private fun initAdv() {
        try {
            // The adapter is built when missing. An AdvException during init clears the adapter,
            // so the next initAdv retries.
            if (nativeExpressAdvAdapterService == null) {
                nativeExpressAdvAdapterService = NativeExpressAdvAdapterService()
                var splashService: ExpressConfigServiceBase = SplashBidding()
                // A strategy value of 2 selects LoopAdvChooserB; any other value keeps
                // SplashBidding.
                if (BCVideoSDK.getInstance().mAdvStrategy == 2) {
                    splashService = LoopAdvChooserB()
                }
                nativeExpressAdvAdapterService!!.setStrategy(splashService)
                nativeExpressAdvAdapterService!!.init(
                    NativeExpressAdvInitConfig(
                        ViewModelAccessor.getAppViewModel().config.value,
                        this.requireActivity(), viewBinding.layoutAdv,videoDetail?.isRecommend
                    )
                )
            }
        } catch (e: AdvException) {
            Logger.error("NativeExpressAdvAdapterServiceImpl initView fail, message: ${e.message}")
            nativeExpressAdvAdapterService = null
        }
        nativeExpressAdvAdapterService?.let {
            try {
                // A load is already in flight, so a repeated call, for example from onResume
                // before the callback arrives, starts no second load.
                if (mFlags and FLAGS_LOADING_ADV != 0) {
                    return
                }
                mFlags = mFlags or FLAGS_LOADING_ADV
                // When a loader already exists, it is reused: only the flags are updated through
                // doShowAd, and no new request is made.
                if (nativeExpressAdvService == null) {
                    nativeExpressAdvAdapterService!!.load(object : OnCallbackListener<NativeExpressAdLoader> {
                        override fun onSuccess(advService: NativeExpressAdLoader) {
                            // Any loader left from an earlier callback is destroyed before it is
                            // replaced. The new loader gets the listener that puts the rendered
                            // view into layoutAdv.
                            nativeExpressAdvService?.destroy()
                            nativeExpressAdvService = advService
                            nativeExpressAdvService!!.setListener(AdvFragmentAdListener(this@AdvFragment))
                            doShowAd()
                        }

                        override fun onError(e: AdvException?) {
                            doShowFail()
                            val code = e!!.code
                            val message = e.message
                            Logger.debug("广告加载失败, 原因：code: $code, message: $message")
                            // The toast appears only while the fragment is resumed. It is posted
                            // through runOnUiThread so that it runs on the main thread whatever
                            // thread delivers onError.
                            if (isVisibles) {
                                requireActivity().runOnUiThread(Runnable {
                                    showAdLoadFail(this@AdvFragment, e)
                                })
                            }
                        }
                    })
                } else {
                    doShowAd()
                }
            } catch (e: AdvException) {
                Logger.error("initView fail, message: ${e.message}")
                // Only the loading bit is cleared, so the next initAdv can try again.
                mFlags = mFlags and FLAGS_LOADING_ADV.inv()
            }
        }
    }

    var nativeExpressADView: View? = null

    private var nativeExpressAdvService: NativeExpressAdLoader? = null

    /**
     * Bit values in mFlags: 1 marks a load in progress and 2 marks a loader that reported ready.
     */
    private val FLAGS_LOADING_ADV = 1

    private val FLAGS_LOAD_SUCCESS = 2

    private var mFlags = 0

    private fun showAdLoadFail(fragment: AdvFragment, e: AdvException?) {
        val error: String = fragment.resources.getString(R.string.adv_load_fail)
        // The adv_load_fail resource is a format string that takes the exception message as its
        // argument.
        val tip = String.format(error, e?.message)
        ToastUtil.show(tip)
    }

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val jsonStr = arguments?.getString("videoDetail") ?: ""
        videoDetail = jsonStr.jsonToBean(VideoDetailBean::class.java)
        initAdv()
    }

    override fun lazyLoadData() {
        // The tip shows only for recommended videos; a null detail hides it.
        viewBinding.tvAdvTip.visibleOrGone(videoDetail != null && videoDetail!!.isRecommend)
    }

    override fun onDestroyView() {
        // The rendered view is detached here. The loader, flags, view reference and
        // adapter are cleared, so the recreated view loads again in onResume.
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        doShowFail()
        nativeExpressAdvAdapterService = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Detaching the view on pause and stop lets onResume attach the same view object again.
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        isVisibles = false
    }

    override fun onResume() {
        super.onResume()
        isVisibles = true
        // Old children are removed first, so re-adding the stored view does not find it already
        // attached to this container.
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        // Without the success bit, a load is started or finished. With it, the view kept from
        // onAdShow is reattached without a new request.
        if ((mFlags and FLAGS_LOAD_SUCCESS) != FLAGS_LOAD_SUCCESS) {
            initAdv()
        } else {
            if (nativeExpressADView != null) {
                viewBinding.layoutAdv.addView(nativeExpressADView)
            }
        }
    }

    override fun onStop() {
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        isVisibles = false

        super.onStop()
    }

}
