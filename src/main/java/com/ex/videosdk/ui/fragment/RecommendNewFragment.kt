/*
 * Hosts a vertical pager of recommended videos that pauses the previous page before resuming the
 * new one and reports playback to the SDK. Pages come from HomeVideoViewModel's recommend list,
 * pass through setAdvData to gain ad placeholders, and land in VideoRecommendPagerAdapter. Page
 * selection, app-wide LiveData (videoIsStop, selectVideoDetail, play-end events) and lifecycle
 * callbacks then pause or resume the child VideoRecommFragment at currentPlayingPosition. That
 * index is the state every path reads, so it must be set before videoPlay or videoPause can act,
 * and it survives recreation through the saved instance state. Recommend-list, play-record and
 * material-click requests are wrapped in SdkLoginHelper.ensureLogin, so they run only after a
 * successful login.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import app.login.SdkLoginHelper
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.databinding.EvsFragmentRecommendNewBinding
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.domain.qce.open.VideoStartParams
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.adapter.VideoRecommendPagerAdapter
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.VideoInformRepository
import com.zjch.common.network.base.AppException
import unnamed.showEmptyPage
import unnamed.showErrorState
import unnamed.throttleClick

class RecommendNewFragment : BaseFragment<EvsFragmentRecommendNewBinding, HomeVideoViewModel>() {

    /**
     * Created on first access with an empty list, which createObserver fills later; the adapter is
     * bound to this fragment.
     */
    private val mAdapter: VideoRecommendPagerAdapter by lazy {
        VideoRecommendPagerAdapter(this, mutableListOf())
    }
    /**
     * Index of the page treated as playing; -1 means none yet. It is set on page selection, set to
     * 0 after the first non-empty refresh, and restored in onCreateView.
     */
    private var currentPlayingPosition = -1
    /**
     * Returns null for out-of-range indexes, including -1, and for ad placeholders, so callers can
     * use ?. on any position; otherwise the adapter's fragment is returned only if it is a
     * VideoRecommFragment.
     */
    private fun getVideoRecommFragment(position: Int): VideoRecommFragment? {
        return if (position >= 0 && position < mAdapter.getVideoDetails().size && !mAdapter.getVideoDetails()[position].isAdv) {
            (mAdapter.getFragment(position) as? VideoRecommFragment)
        } else null
    }

    // Inserts an ad placeholder after every recommend_ad_gap videos when flow placement is enabled
    private fun setAdvData(list: List<VideoDetailBean>): List<VideoDetailBean> {
        // Example with recommend_ad_gap 3 and advCounter 0: items A,B,C,D give A,B,C,ad,D and
        // leave advCounter at 1. The counter lives in the view model and carries across pages, so
        // the next page gets its ad after two more videos; only pull-to-refresh resets it to 0.
        val videoDetails: MutableList<VideoDetailBean> = ArrayList()
        // When placement is off or the gap is 0 or missing, the input list is returned unchanged;
        // the gap > 0 check also keeps the modulo below from dividing by zero.
        if (ViewModelAccessor.appViewModel().config.value?.is_flow_placement == 1 && (ViewModelAccessor.appViewModel().config.value?.recommend_ad_gap ?: 0) > 0) {
            list.forEachIndexed { index, videoDetailBean ->
                synchronized(RecommendNewFragment::class.java) {
                    // The counter != 0 test stops an ad from being placed before the very first
                    // video.
                    if (mViewModel.advCounter % ViewModelAccessor.appViewModel().config.value?.recommend_ad_gap!! == 0 && mViewModel.advCounter != 0) {
                        // Placeholders are built with only isAdv = true set;
                        // getVideoRecommFragment skips them and page selection does not publish
                        // them as the selected recommend video.
                        videoDetails.add(VideoDetailBean(isAdv = true))
                        if (mViewModel.advCounter != 0) {
                            mViewModel.advCounter = 0
                        }
                    }
                    videoDetails.add(videoDetailBean)
                    mViewModel.advCounter += 1
                }
            }
        } else {
            return list
        }
        return videoDetails
    }

    /**
     * Pauses the current page and, when the selected recommend video has episode_no above 0 and
     * the current item has is_lock 1 and is not unlocked locally, stores its playback progress
     * through VideoInformRepository.
     */
    private fun videoPause() {
        if (currentPlayingPosition >= 0) {
            getVideoRecommFragment(currentPlayingPosition)?.pauseVideo()
            getVideoRecommFragment(currentPlayingPosition)?.let {
                if (ViewModelAccessor.appViewModel().selectRecommendVideoDetail.value?.let { value -> value.episode_no != null } == true && ViewModelAccessor.appViewModel().selectRecommendVideoDetail.value?.episode_no?.toInt()!! > 0) {
                    if (mAdapter.getVideoDetails()[currentPlayingPosition].is_lock == 1 && !mViewModel.checkEpisodeLocalIsUnLock(
                            mAdapter.getVideoDetails()[currentPlayingPosition].video_id,
                            mAdapter.getVideoDetails()[currentPlayingPosition].episode_no
                        )
                    ) {
                        // Stored fields are the video id (0 when missing), the SDK user id, the
                        // child's current time and the episode number (0 when missing).
                        VideoInformRepository.saveVideoInform(
                            VideoInformDaoEntity(
                                ViewModelAccessor.appViewModel().selectRecommendVideoDetail.value?.video_id?.toLong()
                                    ?: 0L,
                                BCVideoSDK.instance.userId,
                                it.getCurrentTime().toLong(),
                                ViewModelAccessor.appViewModel().selectRecommendVideoDetail.value?.episode_no?.toInt()
                                    ?: 0, ""
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Resumes the current page only while the home tab is Recommend; an index outside the adapter
     * list does nothing.
     */
    private fun videoPlay() {
        if (currentPlayingPosition >= 0 && currentPlayingPosition < mAdapter.getVideoDetails().size) {
            if (ViewModelAccessor.appViewModel().homeCurrentFragment == PageParamCons.PageTab.Recommend) {
                // A positive recommend_material_id makes the play record be requested after login;
                // a null or non-positive id skips the request.
                if (mAdapter.getVideoDetails()[currentPlayingPosition].recommend_material_id != null && mAdapter.getVideoDetails()[currentPlayingPosition].recommend_material_id!! > 0) {
                    SdkLoginHelper.ensureLogin(object : OnApiCallbackListener<String> {
                        override fun onSuccess(data: String) {
                            mViewModel.getVideoPlayRecord(
                                mAdapter.getVideoDetails()[currentPlayingPosition].video_id.toString(),
                                mAdapter.getVideoDetails()[currentPlayingPosition].episode_no,
                                mAdapter.getVideoDetails()[currentPlayingPosition].recommend_material_id
                            )
                        }

                        override fun onError(e: AppException) {

                        }

                    })
                }
                // video_is_end is set to 1 by the play-end observer, so a finished video stays
                // stopped here until its page is selected again, which resets it to 0.
                if (mAdapter.getVideoDetails()[currentPlayingPosition].video_is_end != 1) {
                    getVideoRecommFragment(currentPlayingPosition)?.resumeVideo()
                }
            }
        }
    }

    /**
     * Loads the first recommend page (refresh = true) once login succeeds; a login error leaves
     * the page as it is.
     */
    override fun lazyLoadData() {
        SdkLoginHelper.ensureLogin(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) {
                mViewModel.getRecommendList(true)
            }

            override fun onError(e: AppException) {

            }

        })
    }

    /**
     * Both loading hooks do nothing in this fragment; progress shows through the refresh indicator
     * and the loadsir states.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun isNavigation(): Boolean {
        return false
    }

    private var mState: Int = 0

    /**
     * Reads the state flags from the arguments, then wires the retry view, pull-to-refresh and the
     * pager.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // requireArguments throws if the fragment has no arguments; both newInstance overloads set
        // them.
        mState = requireArguments().getInt(PARAM_STATE)
        viewBinding.apply {
            // A click on the state view reloads the first page; unlike pull-to-refresh it keeps
            // advCounter and the current list.
            loadsir = throttleClick(200, vpRecommend) {
                SdkLoginHelper.ensureLogin(object : OnApiCallbackListener<String> {
                    override fun onSuccess(data: String) {
                        mViewModel.getRecommendList(true)
                    }

                    override fun onError(e: AppException) {

                    }

                })

            }
            refreshRecommend.apply {
                setOnRefreshListener {
                    SdkLoginHelper.ensureLogin(object : OnApiCallbackListener<String> {
                        override fun onSuccess(data: String) {
                            // Order matters: the counter resets so the fresh list starts without a
                            // carried-over gap, the old page is paused before the list is cleared,
                            // and only then is the first page requested.
                            mViewModel.advCounter = 0
                            getVideoRecommFragment(currentPlayingPosition)?.pauseVideo()
                            mAdapter.clearVideoDetails()
                            mViewModel.getRecommendList(true)
                        }

                        override fun onError(e: AppException) {
                            // A failed login stops the spinner here, since no list result will
                            // arrive to stop it.
                            viewBinding.refreshRecommend.isRefreshing = false
                        }

                    })

                }
            }
            vpRecommend.apply {
                // Keeps three pages on each side alive so neighbouring VideoRecommFragments exist
                // when selection moves.
                offscreenPageLimit = 3
                adapter = mAdapter
                orientation = ViewPager2.ORIENTATION_VERTICAL//设置成竖向滑动方式
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Ignores selections outside the list, for example while it has been
                        // cleared before new data arrives.
                        if (position in 0 until mAdapter.getVideoDetails().size) {
                            val bean = mAdapter.getVideoDetails()[position]
                            if (!bean.isAdv) {
                                // Ads are not published, so selectRecommendVideoDetail keeps the
                                // last real video while an ad page is shown.
                                ViewModelAccessor.appViewModel().selectRecommendVideoDetail.value =
                                    bean
                            }
                            // The previous page is paused before the new one resumes so two videos
                            // do not play together.
                            if (currentPlayingPosition >= 0 && currentPlayingPosition != position) {
                                getVideoRecommFragment(currentPlayingPosition)?.pauseVideo()
                            }
                            if (ViewModelAccessor.appViewModel().homeCurrentFragment == PageParamCons.PageTab.Recommend) {
                                // videoIsStop == 1 holds playback stopped app-wide; any other
                                // value, including null, lets the new page clear its ended flag,
                                // resume and report onStart.
                                if (ViewModelAccessor.appViewModel().videoIsStop.value == null || ViewModelAccessor.appViewModel().videoIsStop.value != 1) {
                                    mAdapter.getVideoDetails()[position].video_is_end = 0
                                    getVideoRecommFragment(position)?.resumeVideo()
                                    BCVideoSDK.instance.gVideoCallbackListener?.onStart(
                                        VideoStartParams(
                                            1,
                                            bean.video_id,
                                            bean.video_title,
                                            bean.recommend_material_id,
                                            bean.episode_no,
                                            bean.is_lock,
                                            bean.isAdv
                                        )
                                    )
                                }
                            }
                            // Updated only after the pause above, which needed the old index.
                            currentPlayingPosition = position
                            // Prefetch example: with 10 items, selecting index 8 requests the next
                            // page (refresh = false), one page before the end.
                            if (position == mAdapter.getVideoDetails().size - 2) {
                                SdkLoginHelper.ensureLogin(object : OnApiCallbackListener<String> {
                                    override fun onSuccess(data: String) {
                                        mViewModel.getRecommendList(false)
                                    }

                                    override fun onError(e: AppException) {

                                    }

                                })

                            }
                            // Reads through the new index, so this is the same item as bean.
                            if (mAdapter.getVideoDetails()[currentPlayingPosition].recommend_material_id != null && mAdapter.getVideoDetails()[currentPlayingPosition].recommend_material_id!! > 0) {
                                SdkLoginHelper.ensureLogin(object : OnApiCallbackListener<String> {
                                    override fun onSuccess(data: String) {
                                        mViewModel.getVideoPlayRecord(
                                            bean.video_id.toString(),
                                            bean.episode_no,
                                            bean.recommend_material_id
                                        )
                                    }

                                    override fun onError(e: AppException) {

                                    }

                                })
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Every observer here uses viewLifecycleOwner, so all stop with the view.
     */
    override fun createObserver() {
        mViewModel.liveDataRecommendList.observe(viewLifecycleOwner) { listState ->
            viewBinding.refreshRecommend.isRefreshing = false
            listState.apply {
                if (isSuccess) {
                    // isFirstEmpty shows the empty page and leaves the adapter untouched.
                    if (listState.isFirstEmpty) {
                        loadsir.showEmptyPage()
                    } else {
                        if (isRefresh) {
                            // A refresh replaces the whole list; position 0 becomes current only
                            // when nothing was selected, so a restored index is kept.
                            mAdapter.setVideoDetails(setAdvData(listData))
                            if (mAdapter.getVideoDetails().size > 0 && currentPlayingPosition == -1) {
                                currentPlayingPosition = 0
                            }
                            loadsir.showSuccess()
                        } else {
                            // Appending works the same whether more pages remain or not.
                            if (!hasMore) {
                                mAdapter.addVideoDetails(setAdvData(listData))
                                loadsir.showSuccess()
                            } else {
                                mAdapter.addVideoDetails(setAdvData(listData))
                                loadsir.showSuccess()
                            }
                        }
                    }
                } else {
                    // A failed load-more shows nothing; only a failed refresh replaces the pager
                    // with the error state.
                    if (isRefresh) {
                        loadsir.showErrorState(errMessage)
                    }
                }
            }
        }
        ViewModelAccessor.appViewModel().homeHeadHeight.observe(viewLifecycleOwner){
            // The header height becomes the end offset of the refresh indicator so it appears
            // below the header.
            viewBinding.refreshRecommend.setProgressViewOffset(true,0,it)
        }

        // When the selected video changes elsewhere, the current item is replaced in place and the
        // child fragment receives the new details.
        ViewModelAccessor.appViewModel().selectVideoDetail.observe(viewLifecycleOwner) { videoDetailBean ->
            if (currentPlayingPosition >= 0) {
                mAdapter.getVideoDetails()[currentPlayingPosition] = videoDetailBean
                getVideoRecommFragment(currentPlayingPosition)?.setCurrentVideoDetail(
                    videoDetailBean
                )
            }
        }
        // On play end the item is marked ended, a material click is reported with the playback
        // time from getCurrentTime as an Int, and the detail list opens at last_episode_no.
        ViewModelAccessor.eventViewModel().recommendVideoIsPlayEnd.observe(viewLifecycleOwner) { isFinish ->
            if (isFinish) {
                if (currentPlayingPosition >= 0) {
                    val bean = mAdapter.getVideoDetails()[currentPlayingPosition]
                    bean.video_is_end = 1
                    if (bean.recommend_material_id != null && bean.recommend_material_id!! > 0) {
                        // ref stays 0 when no child fragment is found, for example on an ad
                        // placeholder.
                        var ref = 0
                        if (getVideoRecommFragment(currentPlayingPosition) != null) {
                            ref =
                                getVideoRecommFragment(currentPlayingPosition)!!.getCurrentTime().toInt()
                        }
                        SdkLoginHelper.ensureLogin(object : OnApiCallbackListener<String> {
                            override fun onSuccess(data: String) {
                                mViewModel.setMaterialClick(bean.recommend_material_id!!, ref)
                            }

                            override fun onError(e: AppException) {

                            }

                        })

                    }
                    // The detail jump runs whether or not the item has a material id.
                    BCVideoSDK.instance.jumpVideoDetailList(
                        this,
                        VideoDetailParams(
                            mAdapter.getVideoDetails()[currentPlayingPosition].video_id,
                            mAdapter.getVideoDetails()[currentPlayingPosition].last_episode_no
                        ), true
                    )
                }
            }
        }

        // Switching to a different recommended video, or having no selected video, resets
        // episodeNoNum to 0.
        ViewModelAccessor.appViewModel().selectRecommendVideoDetail.observe(viewLifecycleOwner) { videoDetailBean ->
            if (ViewModelAccessor.appViewModel().selectVideoDetail.value == null || videoDetailBean.video_id != ViewModelAccessor.appViewModel().selectVideoDetail.value?.video_id) {
                ViewModelAccessor.appViewModel().episodeNoNum.value = 0
            }
        }
        // Bit 0 of the state argument enables the app-wide setup and SDK login; newInstance()
        // passes 0, so only newInstance(state) with an odd value turns it on.
        if (mState.and(1) == 1) {
            ViewModelAccessor.appViewModel().initAppObserver(viewLifecycleOwner, requireContext()) {
                // A stored mHomeHeight of 0 or more is used directly; a negative one falls back to
                // the status bar height, set inside loadingDelay.
                if (BCVideoSDK.instance.mHomeHeight >= 0) {
                    ViewModelAccessor.appViewModel().homeHeadHeight.value = BCVideoSDK.instance.mHomeHeight
                } else {
                    loadingDelay { ViewModelAccessor.appViewModel().homeHeadHeight.value = getStatusBarHeight(mActivity) }
                }
            }
            mViewModel.loginSDK()
        }
        ViewModelAccessor.appViewModel().videoIsStop.observe(viewLifecycleOwner) {
            // Outside the Recommend tab the flag is ignored, so this fragment neither pauses nor
            // resumes then.
            if (ViewModelAccessor.appViewModel().homeCurrentFragment == PageParamCons.PageTab.Recommend) {
                if (it == 1) {
                    videoPause()
                } else {
                    videoPlay()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Restores the index written in onSaveInstanceState; without saved state it stays -1.
        savedInstanceState?.getInt("currentPlayingPosition")?.let {
            currentPlayingPosition = it
        }
        return view
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses the current page and may save its progress through videoPause.
        videoPause()
    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen on while this fragment is resumed; the same held-stop check as on page
        // selection decides whether playback restarts.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (ViewModelAccessor.appViewModel().videoIsStop.value == null || ViewModelAccessor.appViewModel().videoIsStop.value != 1) {
            videoPlay()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same key as read in onCreateView.
        outState.putInt("currentPlayingPosition", currentPlayingPosition)
    }

    companion object {
        /**
         * Argument key for the state flags read in initView.
         */
        private const val PARAM_STATE = "gState"

        /**
         * Uses state 0, so the bit-0 setup in createObserver is skipped.
         */
        @JvmStatic
        fun newInstance(): RecommendNewFragment {
            return RecommendNewFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_STATE, 0)
                }
            }
        }

        /**
         * Passes state through; bit 0 decides whether createObserver also runs app setup and
         * loginSDK.
         */
        @JvmStatic
        fun newInstance(state: Int): RecommendNewFragment {
            return RecommendNewFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_STATE, state)
                }
            }
        }

    }
}
