/*
 * Hosts the player for one episode: onCreate parses a VideoDetailBean from the "videoDetail" JSON
 * argument, initView configures play info, lock handling and click callbacks, and then starts
 * playback by file id. Locked episodes (is_lock == 1) get an ad mask child fragment;
 * onPlayProgress counts down a short preview and then shows the mask and pauses. The fragment is
 * the player's own callback and forwards pause, resume, progress and end events to the SDK's
 * global listener, always with the constant 2 as the first argument. onPause saves the position
 * per user, video and episode, and onPlayPrepare restores it by seeking. View-model observers keep
 * like, collect and unlock state in step with events raised elsewhere.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.databinding.EvsDialogFollowCancelBinding
import com.ex.videosdk.databinding.EvsFragmentVideoDetailBinding
import com.ex.videosdk.domain.qce.open.VideoEndParams
import com.ex.videosdk.domain.qce.open.VideoShareParams
import com.ex.videosdk.domain.qce.open.VideoStateParams
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ActivityNavigator
import com.ex.videosdk.util.VideoInformRepository
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.lxj.xpopup.XPopup
import com.tencent.rtmp.TXPlayInfoParams
import com.zjch.common.util.toJson
import kotlinx.coroutines.launch
import app.common.Logger
import callback.ClickCallback
import app.player.VideoPlayerCallback

/**
 * 详情页面
 */
class VideoDetailFragment : BaseFragment<EvsFragmentVideoDetailBinding, HomeVideoViewModel>(),
    VideoPlayerCallback {

    /**
     * Holds the saved-position record loaded by playSeekTo; onPause builds its own local record
     * with the same name and does not touch this field.
     */
    private var roomVideoInfo: VideoInformDaoEntity? = null

    /**
     * Rate last given to setFastGoText, applied to the player only once the fragment is resumed.
     */
    private var mRate = 0F

    // 上次显示的倒计时秒数
    private var prevShowSecond = 5L

    override fun isNavigation(): Boolean {
        return true
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view. Like events apply
     * only when both the video id and the episode match. Collect events need only the video id.
     */
    override fun createObserver() {
        // -----------------------------点赞监听
        mViewModel.liveDataSetLikeChangeEvent.observe(viewLifecycleOwner) {
            // The view model keeps the id of the last video acted on; events for any other video
            // are ignored here.
            if (videoDetail != null && mViewModel.likeVideoId == videoDetail!!.video_id) {
                if (mViewModel.likeEpisodeNo == videoDetail?.episode_no) {
                    // 点赞
                    viewBinding.playerDetail.setLike(mViewModel.isLike)
                }
            }
        }
        // -----------------------------收藏监听
        mViewModel.liveDataSetCollectChangeEvent.observe(viewLifecycleOwner) {
            // The collect event reuses isLike as the resulting flag; writing is_favorites on the
            // bean makes a later onCollectClick open the cancel dialog instead of collecting
            // again.
            if (videoDetail != null && mViewModel.likeVideoId == videoDetail!!.video_id) {
                // 收藏
                videoDetail?.is_favorites = if (mViewModel.isLike) 1 else 0
                viewBinding.playerDetail.setCollect(mViewModel.isLike)
            }
        }

        // On an app-wide status change, a locked episode that the view model now reports as
        // unlocked locally becomes is_lock 0. The mask is hidden if it was shown, and the controls
        // that showAdvMask and the lock handling hid are restored.
        ViewModelAccessor.appViewModel().videoStatusChangeEvent.observe(viewLifecycleOwner) {
            if (videoDetail != null) {
                if (videoDetail!!.is_lock == 1) {
                    if (mViewModel.checkEpisodeLocalIsUnLock(videoDetail!!.video_id, videoDetail!!.episode_no)){
                        videoDetail!!.is_lock = 0
                        if (advMastIsShow) {
                            advMastIsShow = false
                            advMaskFragment.hide()
                        }
                        viewBinding.playerDetail.showBack()
                        viewBinding.playerDetail.hideLockInfo()
                        viewBinding.playerDetail.setAutoDismissAllWidget(true)
                        viewBinding.playerDetail.showVideBaseInfo()
                        viewBinding.playerDetail.showAllWidget()
                    }
                }
            }
        }
    }

    /**
     * 恢复播放
     */
    private fun doPlayerResume() {
        // Resumes only when the player is not already playing and the fragment is visible;
        // resumeVideo still applies its own lock checks.
        if (!viewBinding.playerDetail.isPlaying() && isVisibles) {
            resumeVideo()
        }
    }


    // 视频是否可见状态
    private var isVisibles = false

    /**
     * Set in onCreate from the "videoDetail" JSON argument and mutated in place as lock and
     * favorite state change; initView dereferences it with !!, so it must be present by then.
     */
    private var videoDetail: VideoDetailBean? = null


    /**
     * Bit set of one-time UI states; FLAGS_IS_FIRST_SHOW (0x01) records that the registration
     * number was shown, so it appears at most once per fragment instance.
     */
    private var mFlags = 0
    private val FLAGS_IS_FIRST_SHOW = 0x01

    /**
     * Saves video id, user id, player currentTime and episode number so that playSeekTo can
     * restore the position later; episode_no must be non-null here. Clearing isVisibles stops
     * onPlayPrepare and doPlayerResume from restarting playback while paused.
     */
    override fun onPause() {
        videoDetail?.let {
            val roomVideoInfo = VideoInformDaoEntity(
                it.video_id.toLong(),
                BCVideoSDK.getInstance().userId,
                viewBinding.playerDetail.currentTime.toLong(),
                it.episode_no!!.toInt(),
                ""
            )
            VideoInformRepository.saveVideoInform(roomVideoInfo)
        }

        isVisibles = false
        super.onPause()
    }

    override fun onPauseClick() {
        super<VideoPlayerCallback>.onPauseClick()
    }

    override fun onPlayBegin(url: String?) {
        super<VideoPlayerCallback>.onPlayBegin(url)
    }

    /**
     * Clicking play removes this episode's entry from the shared recommend play-end map; the key
     * is "videoId_episodeNo", for example video 12, episode 3 gives "12_3".
     */
    override fun onPlayClick() {
        super<VideoPlayerCallback>.onPlayClick()
        val key = "${videoDetail?.video_id}_${videoDetail?.episode_no}"
        if (ViewModelAccessor.eventViewModel().recommendVideoIsPlayEndMap.contains(key)) {
            ViewModelAccessor.eventViewModel().recommendVideoIsPlayEndMap.remove(key)
        }
    }

    /**
     * Marks the detail video as ended in the shared event view model, then reports the end with
     * the episode's id, title, material id, episode number and lock state.
     */
    override fun onPlayEvtEnd() {
        ViewModelAccessor.eventViewModel().detailVideoIsPlayEnd.value = true
        val videoListener = BCVideoSDK.getInstance().gVideoCallbackListener

        videoListener?.onEnd(
            VideoEndParams(
                2,
                videoDetail?.video_id,
                videoDetail?.video_title,
                videoDetail?.recommend_material_id,
                videoDetail?.episode_no,
                videoDetail?.is_lock
            )
        )
    }

    override fun onPlayInit() {
        super<VideoPlayerCallback>.onPlayInit()
    }

    override fun onPlayLoading() {
        super<VideoPlayerCallback>.onPlayLoading()
    }

    /**
     * Forwards the pause with the same fields that onPlayResume sends.
     */
    override fun onPlayPause() {
        super<VideoPlayerCallback>.onPlayPause()
        val videoCallbackListener = BCVideoSDK.getInstance().gVideoCallbackListener
        videoCallbackListener?.apply {
            onPlayPause(
                VideoStateParams(
                    2,
                    videoDetail?.video_id,
                    videoDetail?.episode_no,
                    videoDetail?.video_title,
                    videoDetail?.recommend_material_id,
                    videoDetail?.is_lock
                )
            )
        }
    }

    /**
     * Once the stream is ready, the cover is hidden and playback resumes only if the fragment is
     * visible; the saved position is applied in either case.
     */
    override fun onPlayPrepare() {
        viewBinding.ivCover.gone()
        if (isVisibles) {
            viewBinding.playerDetail.resume()
        }
        playSeekTo()
    }


    /**
     * Progress is always forwarded to the SDK listener. For locked episodes, a current value up to
     * 5 is a free preview and anything above it shows the mask once, guarded by advMastIsShow.
     * Example: current 2 gives pSecond 3, and the button text changes only when that differs from
     * prevShowSecond, so repeated ticks in the same second don't redraw.
     */
    override fun onPlayProgress(current: Long, duration: Long, playable: Long) {
        val videoCallbackListener = BCVideoSDK.getInstance().gVideoCallbackListener
        videoCallbackListener?.onPlayProgress(2, current, duration, playable)
        if (videoDetail != null && videoDetail!!.is_lock == 1) {
            if (current > 5L) {
                // 弹出锁定视频广告
                if (!advMastIsShow) {
                    showAdvMask()
                }
            } else {
                // 进度条转换成秒
                val pSecond = 5 - current
                if (pSecond != prevShowSecond) {
                    prevShowSecond = pSecond

                    val config = ViewModelAccessor.appViewModel().config.value
                    // When config launch_type is 1, the countdown goes on the payment button; with
                    // any other value, or no config, it goes on the auto button.
                    if (config != null && config.launch_type == 1) {
                        viewBinding.playerDetail.setBtnPaymentText(pSecond.toInt())
                    } else {
                        viewBinding.playerDetail.setBtnAutoText(pSecond.toInt())
                    }
                }
            }


        }
        super<VideoPlayerCallback>.onPlayProgress(current, duration, playable)
    }

    override fun onPlayResume() {
        super<VideoPlayerCallback>.onPlayResume()

        val videoCallbackListener = BCVideoSDK.getInstance().gVideoCallbackListener
        videoCallbackListener?.apply {
            onPlayResume(
                VideoStateParams(
                    2,
                    videoDetail?.video_id,
                    videoDetail?.episode_no,
                    videoDetail?.video_title,
                    videoDetail?.recommend_material_id,
                    videoDetail?.is_lock
                )
            )
        }
    }

    override fun onPlayStop() {
        super<VideoPlayerCallback>.onPlayStop()
    }

    /**
     * Retry rebuilds the play info with the tcplayer_sign_264 signature, falling back to -1 when
     * there is no app id, and shows the cover until onPlayPrepare hides it again. Nothing is
     * replayed when that signature is empty.
     */
    override fun onReTry() {
        viewBinding.ivCover.visible()
        if (!TextUtils.isEmpty(videoDetail?.tcplayer_sign_264)) {
            viewBinding.playerDetail.playInfo = (
                TXPlayInfoParams(
                    videoDetail?.video_app_id?.toInt() ?: -1,
                    videoDetail?.tcplayer_file_id, videoDetail?.tcplayer_sign_264
                )
            )
            viewBinding.playerDetail.playWithFileId(
                viewBinding.playerDetail.playInfo
            )
            doPlayerResume()
        } else {
            Logger.debug("tcplayer_sign_264 is null")
        }

    }

    /**
     * Marks the fragment visible and removes the mask if an unlock finished while it was hidden.
     * The registration number shows only when the episode has a wx_registration_number, bit 0x01
     * is set in config flags, and it has not been shown before.
     */
    override fun onResume() {
        super.onResume()
        isVisibles = true
        if (isNeedRemoveAdvMask) {
            childFragmentManager
                .beginTransaction()
                .remove(advMaskFragment)
                .commit()
        }
        // -----------是否展示版号信息

        if (!TextUtils.isEmpty(videoDetail?.wx_registration_number)) {
            // Only bit 0x01 of config flags matters: for example, flags 3 passes and flags 2 does
            // not.
            if (ViewModelAccessor.appViewModel().config.value?.flags != null && ((ViewModelAccessor.appViewModel().config.value!!.flags!! and 0x01) == 0x01)) {
                if ((mFlags and FLAGS_IS_FIRST_SHOW) != FLAGS_IS_FIRST_SHOW) {
                    mFlags = mFlags or FLAGS_IS_FIRST_SHOW
                    // 显示版号信息
                    viewBinding.playerDetail.showRegistrationNumber()
                    // The hide runs inside withResumed, so if the fragment is paused when the 5000
                    // ms delay ends, it waits until the next resume.
                    loadingDelay(5000L) {
                        lifecycleScope.launch {
                            lifecycle.withResumed {
                                viewBinding.playerDetail.hideRegistrationNumber()
                            }
                        }
                    }
                }
            }

        }
    }


    private fun doSetFastGoText() {
        viewBinding.playerDetail.setFastGoText(mRate)
    }

    /**
     * 播放跳转
     */
    private fun playSeekTo() {
        // Looks up the record that onPause saved for this user, video and episode; a missing video
        // id or episode falls back to 0.
        roomVideoInfo = VideoInformRepository.findVideoInform(
            BCVideoSDK.getInstance().userId,
            videoDetail?.video_id?.toLong() ?: 0L,
            videoDetail?.episode_no?.toInt() ?: 0
        )
        //只有存在这个集数大于0并且和当前集数一致，才跳转，否则不需要跳转
        if (roomVideoInfo != null && roomVideoInfo!!.episodesNo!! > 0 && roomVideoInfo?.episodesNo == videoDetail?.episode_no?.toInt()) {
            // The seek happens only when the saved episode is positive and equals the current one;
            // the stored currentTime is converted to Int for seekTo.
            viewBinding.playerDetail.seekTo(roomVideoInfo?.currentTime?.toInt() ?: 0)
        }
    }

    /**
     * 广告面板
     */
    private var advMastIsShow = false
    /**
     * Built lazily from videoDetail on first access, so videoDetail must be non-null by then; the
     * same instance is reused for show, listener, replace and removal.
     */
    private val advMaskFragment: VideoAdvMaskFragment by lazy {
        VideoAdvMaskFragment.newInstance(videoDetail as VideoDetailBean)
    }

    /**
     * Set when the unlock view appears while the fragment is not visible; onResume then removes
     * the mask.
     */
    private var isNeedRemoveAdvMask: Boolean = false


    /**
     * The state is passed on to the mask fragment: 0 from the preview timeout, 128 from the auto
     * click and 256 from the payment click. Setting advMastIsShow first stops onPlayProgress from
     * opening the mask again, and the player is paused behind it.
     */
    private fun showAdvMask(state:Int = 0) {
        advMastIsShow = true
        advMaskFragment.show(state)
        viewBinding.playerDetail.hideBack()
        viewBinding.playerDetail.hideLockInfo()
        viewBinding.playerDetail.hideAllWidget()

        viewBinding.playerDetail.pause()

    }


    /**
     * Play info must be set before playWithFileId at the end. Autoplay is off, so onPlayPrepare
     * decides whether to resume. A locked episode already unlocked locally becomes is_lock 0 and
     * gets no mask.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        viewBinding.playerDetail.playInfo = (
            TXPlayInfoParams(
                videoDetail?.video_app_id ?: -1,
                videoDetail?.tcplayer_file_id, videoDetail?.tcplayer_sign
            )
        )
        viewBinding.playerDetail.setAutoPlayer(false)
        viewBinding.playerDetail.setFastGoText(mViewModel.detailVideoRate)

        //------------------加锁视频处理
        if (videoDetail != null && videoDetail!!.is_lock == 1) {
            videoDetail?.let {
                if (mViewModel.checkEpisodeLocalIsUnLock(it.video_id, it.episode_no)) {
                    it.is_lock = 0
                }
                if (it.is_lock == 1) {
                    val bean = it

                    // View work in these mask callbacks is posted with runOnUiThread.
                    advMaskFragment.setListener(object : VideoAdvMaskFragment.VideoAdvListener {
                        override fun onBackClick() {
                            ActivityNavigator.finishWithResult(this@VideoDetailFragment)
                        }

                        // When the unlock view appears, the back button, playback and controls are
                        // restored. The mask is removed now if the fragment is visible; otherwise
                        // the removal waits for onResume.
                        override fun onUnlockViewShown() {
                            this@VideoDetailFragment.requireActivity().runOnUiThread {
                                viewBinding.playerDetail.showBack()
                                viewBinding.playerDetail.resume()
                                viewBinding.playerDetail.setAutoDismissAllWidget(true)
                                viewBinding.playerDetail.showAllWidget()

                                if (isVisibles) {
                                    childFragmentManager
                                        .beginTransaction()
                                        .remove(advMaskFragment)
                                        .commit()
                                } else {
                                    isNeedRemoveAdvMask = true
                                }
                            }
                        }

                        // Marks the bean unlocked and writes it back into the arguments under
                        // "videoDetail", so a fragment recreated from those arguments parses it as
                        // unlocked in onCreate.
                        override fun onUnlockFinished() {
                            bean.is_lock = 0
                            advMastIsShow = false
                            this@VideoDetailFragment.requireActivity().runOnUiThread {
                                arguments?.putString("videoDetail", bean.toJson())
                                viewBinding.playerDetail.hideLockInfo()
                            }
                        }

                        // Does the same as onUnlockFinished, and also removes the mask at once and
                        // restores back, playback and controls.
                        override fun onPaymentSuccess() {
                            bean.is_lock = 0
                            advMastIsShow = false
                            this@VideoDetailFragment.requireActivity().runOnUiThread {
                                arguments?.putString("videoDetail", bean.toJson())
                                viewBinding.playerDetail.hideLockInfo()
                                childFragmentManager
                                    .beginTransaction()
                                    .remove(advMaskFragment)
                                    .commit()
                                viewBinding.playerDetail.showBack()
                                viewBinding.playerDetail.resume()
                                viewBinding.playerDetail.setAutoDismissAllWidget(true)
                                viewBinding.playerDetail.showAllWidget()
                            }
                        }
                    })

                    // Places the mask in the videoAdvMask container; commitAllowingStateLoss lets
                    // the commit go through even after state was saved. Auto-dismiss is then
                    // turned off so the controls stay up while the episode is locked.
                    childFragmentManager
                        .beginTransaction()
                        .replace(R.id.videoAdvMask, advMaskFragment)
                        .commitAllowingStateLoss()
                    viewBinding.playerDetail.setAutoDismissAllWidget(false)
                }
            }



        }

        viewBinding.playerDetail
            .initVideoInform(videoDetail!!)
            .setVideoPlayerCallBack(this)
            .setClickCallBack(object : ClickCallback {
                override fun onBackClick() {
                    ActivityNavigator.finishWithResult(this@VideoDetailFragment)
                }

                override fun onCollectClick(videoInfo: VideoDetailBean) {
                    // An episode already in favorites opens the cancel-confirm dialog; otherwise
                    // the favorites request is sent directly with type "2" and an empty episode.
                    if (videoDetail != null && videoDetail!!.is_favorites == 1) {
                        dialogFollowCancel.show()
                    } else {
                        mViewModel.setVideoSetFavorites(videoInfo.video_id.toString(), "", "2")
                    }
                }

                override fun onViewAllClick(videoInfo: VideoDetailBean) {
                    mViewModel.videoDetailViewAllClick.value = ""
                }

                override fun onFastGoClick() {
                    mViewModel.videoDetailRateClick.value = ""
                }

                // Like uses type "1" and passes the episode number, which matches the
                // episode-level check in the like observer.
                override fun onLikeClick(videoInfo: VideoDetailBean) {
                    mViewModel.setVideoSetFavorites(
                        videoInfo.video_id.toString(),
                        videoInfo.episode_no,
                        "1"
                    )
                }

                override fun onAutoClick() {
                    showAdvMask(128)
                }

                override fun onShareClick(videoInfo: VideoDetailBean) {
                    BCVideoSDK.getInstance().gVideoCallbackListener?.onShare(
                        requireActivity(), VideoShareParams(
                            videoInfo.video_id,
                            videoInfo.episode_no?.toInt() ?: 0
                        )
                    )
                }

                override fun onPaymentClick() {
                    showAdvMask(256)
                }
            })
        viewBinding.playerDetail.playWithFileId(viewBinding.playerDetail.playInfo)

        // Builds the lock-info type as bit flags: 1 when is_iap is 1 or SDK debug is 1, 2 when
        // is_iaa is 1, and 4 as well when is_iaa is 1 and launch_type is not 1. For example,
        // is_iap 0, is_iaa 1 and launch_type 0 give 2|4 = 6; when no bit is set, 2 is passed.
        if (videoDetail != null && videoDetail!!.is_lock == 1) {
            var type = 0
            if (videoDetail?.is_iap == 1 || BCVideoSDK.getInstance().mDebug == 1) type = type or 1
            if (videoDetail?.is_iaa == 1) {
                type = type or 2
                val config = ViewModelAccessor.appViewModel().config.value
                if (config != null && config.launch_type == 1) {
                    // 付费
                } else {
                    type = type or 4
                }
            }

            viewBinding.playerDetail.showLockInfo(
                if (type == 0) {
                    2
                } else {
                    type
                }
            )

            if (advMastIsShow) {
                viewBinding.playerDetail.hideAllWidget()
            }
        }
    }

    /**
     * Registers this fragment as the player callback again, as initView did.
     */
    override fun lazyLoadData() {
        viewBinding.playerDetail.setVideoPlayerCallBack(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsed on each create, so updates that the unlock callbacks wrote back into the
        // arguments are picked up after recreation.
        videoDetail = (arguments?.getString("videoDetail") ?: "").jsonToBean(VideoDetailBean::class.java)
    }


    /**
     * Destroys the reusable dialog and stops the player before calling super.
     */
    override fun onDestroyView() {
        dialogFollowCancel.destroy()
        viewBinding.playerDetail.stop()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cover stays visible until onPlayPrepare hides it.
        viewBinding.ivCover.load(videoDetail?.episode_img ?: "")
    }

    companion object {
        /**
         * Stores the bean as JSON under "videoDetail", the key onCreate reads back.
         */
        fun newInstance(videoDetail: VideoDetailBean): VideoDetailFragment {
            val fragment = VideoDetailFragment()
            val args = Bundle()
            args.putString("videoDetail", videoDetail.toJson())
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 关注/取消关注弹出框
     */
    private val dialogFollowCancel by lazy {
        // The dialog is built on first use and kept across dismissals by
        // isDestroyOnDismiss(false); onDestroyView destroys it. Confirm sends the same favorites
        // request as a direct collect click.
        EvsDialogFollowCancelBinding.inflate(layoutInflater).let {
            XPopup
                .Builder(requireContext())
                .isDestroyOnDismiss(false) //对于只使用一次的弹窗建议开启
               .dismissOnTouchOutside(false)
               .hasShadowBg(true)
                .asCustom(CenterPopupViewEx(requireContext(), it.root).apply {
                    it.btnCancel.clickNoRepeat {
                        dismiss()
                    }
                    it.btnConfirm.clickNoRepeat {
                        mViewModel.setVideoSetFavorites(videoDetail?.video_id.toString(), "", "2")
                        dismiss()
                    }
                })
        }
    }

    /**
     * Clears isVisibles so that onPlayPrepare and doPlayerResume will not restart playback until
     * onResume.
     */
    fun pauseVideo() {
        isVisibles = false
        viewBinding.playerDetail.pause()
    }

    /**
     * An unlocked episode (is_lock 0) resumes. A locked one (is_lock 1) resumes only while the
     * mask is not shown, so the preview can continue. A null detail or any other is_lock value
     * returns without resuming.
     */
    fun resumeVideo() {

        //存在需要开通的广告
        if (videoDetail == null || videoDetail!!.is_lock != 0) {
            if (videoDetail == null || videoDetail!!.is_lock != 1 || advMastIsShow) {
                return
            }
        }

        viewBinding.playerDetail.resume()
    }

    /**
     * Stores the rate and applies it only once the lifecycle reaches at least resumed.
     */
    fun setFastGoText(rate: Float) {
        mRate = rate
        lifecycleScope.launch {
            withResumed {
                doSetFastGoText()
            }
        }
    }
}
