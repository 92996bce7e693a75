/*
 * Shows one recommended video in a player view and relays its playback events to the SDK-wide
 * callback listener. newInstance stores the video as JSON in the arguments, onCreate parses it,
 * and onViewCreated wires the player callbacks and click handlers before starting playback with
 * the file id. Playback resumes from onPlayPrepare or doPlayerResume only while isVisibles is true
 * and the home tab is Recommend; onResume, onPause, onStop and pauseVideo keep that flag current.
 * Like and favorite clicks go to HomeVideoViewModel, and createObserver writes the results back
 * into videoDetail and the player. setCurrentVideoDetail swaps in another video on the existing
 * view.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import androidx.lifecycle.withResumed
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.eventViewModel
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.databinding.EvsDialogFollowCancelBinding
import com.ex.videosdk.databinding.EvsFragmentVideoRecommBinding
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.domain.qce.open.VideoEndParams
import com.ex.videosdk.domain.qce.open.VideoShareParams
import com.ex.videosdk.domain.qce.open.VideoStateParams
import com.ex.videosdk.ext.util.getScreenWidth
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ActivityNavigator
import com.ex.videosdk.util.ToastUtil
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
 * 推荐视频详情
 */
class VideoRecommFragment : BaseFragment<EvsFragmentVideoRecommBinding, HomeVideoViewModel>() {

    /**
     * Parsed in onCreate and replaced by setCurrentVideoDetail; the like and favorite observers
     * write is_like and is_favorites into this object, so later callbacks and clicks read the
     * updated state.
     */
    private var videoDetail: VideoDetailBean? = null

    /**
     * Result of the last playSeekTo lookup; null when the repository returned nothing for this
     * user, video and episode.
     */
    private var roomVideoInfo: VideoInformDaoEntity? = null


    /**
     * Bit set kept per fragment instance; once FLAGS_IS_FIRST_SHOW is set, later onResume calls
     * skip the registration-number display.
     */
    private var mFlags = 0
    /**
     * Set after the auto-next toast appears and never cleared here, so the toast shows at most
     * once per fragment instance, even across setCurrentVideoDetail.
     */
    private var isShowToast = false
    /**
     * True from onResume until onPause, onStop or pauseVideo; the player is resumed automatically
     * only while this is true.
     */
    private var isVisibles = false
    private val FLAGS_IS_FIRST_SHOW = 1
    /**
     * Taken from the recommendPosition argument, 0 when the arguments or the key are absent.
     */
    private var position = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing videoDetail argument falls back to an empty string before parsing;
        // onViewCreated later requires the parsed bean to be non-null.
        videoDetail =
            jsonToBean(arguments?.getString("videoDetail") ?: "", VideoDetailBean::class.java)

        position = arguments?.getInt("recommendPosition", 0) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With autoplay off, whether playback starts after preparation is decided in
        // onPlayPrepare, not by the player.
        viewBinding.playerRecommend.setAutoPlayer(false)
        // Throws if the arguments did not yield a VideoDetailBean, so the fragment should be
        // created through newInstance.
        viewBinding.playerRecommend.initVideoInform(videoDetail!!)
            .setVideoPlayerCallBack(object : VideoPlayerCallback {
                override fun onPlayPrepare() {
                    viewBinding.ivCover.gone()
                    // Hides the cover in every case, but resumes only when the fragment is visible
                    // and Recommend is the current home tab, so a prepared video on a hidden page
                    // stays paused.
                    if (isVisibles && appViewModel.homeCurrentFragment == PageParamCons.PageTab.Recommend) {
                        resumeVideo()
                    }
                }

                override fun onPlayResume() {
                    super.onPlayResume()
                    // The listener is optional; with none registered the event is dropped. page =
                    // 1 is sent with every state event from this fragment.
                    val callback = BCVideoSDK.instance.gVideoCallbackListener
                    if (callback != null) {
                        callback.onPlayResume(
                            VideoStateParams(
                                page = 1,
                                videoId = videoDetail?.video_id,
                                episodeNo = videoDetail?.episode_no,
                                videoTitle = videoDetail?.video_title,
                                isLock = videoDetail?.is_lock,
                                recommendMaterialId = videoDetail?.recommend_material_id
                            )
                        )
                    }
                }

                override fun onPlayPause() {
                    super.onPlayPause()
                    val callback = BCVideoSDK.instance.gVideoCallbackListener
                    if (callback != null) {
                        callback.onPlayPause(
                            VideoStateParams(
                                page = 1,
                                videoId = videoDetail?.video_id,
                                episodeNo = videoDetail?.episode_no,
                                videoTitle = videoDetail?.video_title,
                                isLock = videoDetail?.is_lock,
                                recommendMaterialId = videoDetail?.recommend_material_id
                            )
                        )
                    }
                }

                override fun onPlayProgress(
                    currentPosition: Long,
                    duration: Long,
                    playableDuration: Long
                ) {
                    // Fires when exactly 2 units remain, e.g. duration 60 and position 58 give 2;
                    // the flag keeps it to one toast.
                    if (duration - currentPosition == 2L && !isShowToast) {
                        ToastUtil.show(resources.getString(R.string.automatically_play_next_episode))
                        isShowToast = true
                    }
                    val callback = BCVideoSDK.instance.gVideoCallbackListener
                    if (callback != null) {
                        callback.onPlayProgress(
                            source = 1,
                            currentPosition,
                            duration,
                            playableDuration
                        )
                    }

                }

                override fun onPlayEvtEnd() {
                    // The shared end flag is set before the listener runs, and it is set even when
                    // no listener is registered.
                    eventViewModel.recommendVideoIsPlayEnd.value = true
                    val callback = BCVideoSDK.instance.gVideoCallbackListener
                    if (callback != null) {
                        callback.onEnd(
                            VideoEndParams(
                                page = 1,
                                videoId = videoDetail?.video_id,
                                videoTitle = videoDetail?.video_title,
                                recommendMaterialId = videoDetail?.recommend_material_id,
                                episodeNo = videoDetail?.episode_no
                            )
                        )
                    }

                }

                override fun onReTry() {
                    // The cover is shown again while the retry loads and is hidden by the next
                    // onPlayPrepare.
                    viewBinding.ivCover.visible()
                    if (!TextUtils.isEmpty(videoDetail?.tcplayer_sign_264)) {
                        // Stores the retry info on the player with the tcplayer_sign_264 signature
                        // in place of tcplayer_sign, so later plays from playInfo use it too; a
                        // missing video_app_id becomes -1.
                        viewBinding.playerRecommend.playInfo = (
                            TXPlayInfoParams(
                                videoDetail?.video_app_id ?: -1,
                                videoDetail?.tcplayer_file_id,
                                videoDetail?.tcplayer_sign_264
                            )
                        )
                        viewBinding.playerRecommend.playWithFileId(viewBinding.playerRecommend.playInfo)
                        // The first-callback retry resumes only when visible, and doPlayerResume
                        // below also resumes only when visible and on the Recommend tab.
                        if (!viewBinding.playerRecommend.isPlaying() && isVisibles) {
                            viewBinding.playerRecommend.resume()
                        }
                        doPlayerResume()
                    } else {
                        // With no fallback signature, only an error is logged and the cover stays
                        // visible.
                        Logger.error("tcplayer_sign_264 is null")
                    }
                }

            }).setClickCallBack(object : ClickCallback {
                override fun onLikeClick(videoInfo: VideoDetailBean) {
                    // A positive recommend_material_id replaces the episode number and selects
                    // action "4"; e.g. material 37 sends episodeNo "37", action "4", while null or
                    // 0 keeps episode_no and sends action "1".
                    var segId = videoInfo.episode_no
                    val source: String
                    if (videoInfo.recommend_material_id != null) {
                        if (videoInfo.recommend_material_id!! > 0) {
                            segId = videoInfo.recommend_material_id.toString()
                            source = "4"
                        } else {
                            source = "1"
                        }
                    } else {
                        source = "1"
                    }
                    mViewModel.setVideoSetFavorites(
                        videoId = videoInfo.video_id.toString(),
                        episodeNo = segId,
                        actionType = source
                    )
                }

                override fun onCollectClick(videoInfo: VideoDetailBean) {
                    // An already favorited video asks for confirmation first; the dialog's confirm
                    // button sends the same action "2" request with an empty episode number.
                    if (videoDetail?.is_favorites == 1) {
                        dialogFollowCancel.show()
                    } else {
                        mViewModel.setVideoSetFavorites(
                            videoId = videoInfo.video_id.toString(),
                            episodeNo = "",
                            actionType = "2"
                        )
                    }
                }

                override fun onViewAllClick(videoInfo: VideoDetailBean) {
                    // A null recommend_material_id is treated as 0, like the null-safe check in
                    // onLikeClick.
                    if ((videoInfo.recommend_material_id ?: 0) > 0) {
                        mViewModel.setMaterialClick(
                            videoMaterialId = videoInfo.recommend_material_id!!,
                            playTime = viewBinding.playerRecommend.currentTime.toInt()
                        )
                    }
                    // The player is paused before opening the detail list so this page does not
                    // keep playing underneath.
                    viewBinding.playerRecommend.pause()
                    // A missing last_episode_no is sent as 0; videoDetail must be non-null here.
                    BCVideoSDK.instance.jumpVideoDetailList(
                        fragment = this@VideoRecommFragment,
                        VideoDetailParams(
                            videoDetail!!.video_id,
                            last_episode_no = videoDetail?.last_episode_no ?: 0
                        ),
                        true
                    )
                }

                override fun onShareClick(videoInfo: VideoDetailBean) {
                    val callback = BCVideoSDK.instance.gVideoCallbackListener
                    if (callback != null) {
                        // episode_no is converted with toInt, so null becomes 0 while a
                        // non-numeric string throws NumberFormatException.
                        callback.onShare(
                            requireActivity(),
                            VideoShareParams(videoInfo.video_id, videoInfo.episode_no?.toInt() ?: 0)
                        )
                    }
                }

                override fun onBackClick() {
                    // Closes the hosting screen through ActivityNavigator instead of popping the
                    // fragment.
                    ActivityNavigator.finishWithResult(this@VideoRecommFragment)
                }

                fun onDefault() {
                }

            })
        // Initial playback uses tcplayer_sign; only onReTry switches to tcplayer_sign_264.
        viewBinding.playerRecommend.playWithFileId(
            TXPlayInfoParams(
                videoDetail?.video_app_id ?: -1,
                videoDetail?.tcplayer_file_id,
                videoDetail?.tcplayer_sign
            )
        )
        // The episode image, sized to the screen width, covers the player until onPlayPrepare
        // hides it; a null image URL is passed as an empty string.
        viewBinding.ivCover.load(
            videoDetail?.episode_img ?: "",
            getScreenWidth(mActivity)
        )
    }

    override fun createObserver() {
        // Updates for other videos are ignored; a matching update refreshes the player's displayed
        // info without restarting playback.
        appViewModel.selectVideoDetail.observe(viewLifecycleOwner) {
            if (videoDetail?.video_id == it.video_id) {
                viewBinding.playerRecommend.initVideoInform(it)
            }
        }
        mViewModel.liveDataSetLikeChangeEvent.observe(viewLifecycleOwner) {
            // Results for other videos are ignored; a match updates is_like in videoDetail,
            // notifies the listener and updates the player's like state.
            if (videoDetail != null && mViewModel.likeVideoId == videoDetail?.video_id) {
                videoDetail?.is_like = if (mViewModel.isLike) 1 else 0
                val callback = BCVideoSDK.instance.gVideoCallbackListener
                if (callback != null) {
                    callback.onLikeChangeEvent(mViewModel.isLike)
                }
                viewBinding.playerRecommend.setLike(mViewModel.isLike)
            }
        }
        mViewModel.liveDataSetCollectChangeEvent.observe(viewLifecycleOwner) {
            if (videoDetail != null && mViewModel.likeVideoId == videoDetail?.video_id) {

                // The favorite state is read from the view model's isLike field, the same field
                // the like observer uses.
                videoDetail?.is_favorites = if (mViewModel.isLike) 1 else 0
                // A listener returning true takes over the feedback; a false result or no listener
                // (null is not true) shows the built-in toast.
                if (BCVideoSDK.instance.gVideoCallbackListener?.onCollectChangeEvent(mViewModel.isLike) != true) {
                    if (mViewModel.isLike) {
                        ToastUtil.show(resources.getString(R.string.like_success_tip))
                    } else {
                        ToastUtil.show(resources.getString(R.string.cancel_like_success_tip))
                    }
                }
                viewBinding.playerRecommend.setCollect(mViewModel.isLike)
            }
        }
    }

    override fun lazyLoadData() {}

    override fun onResume() {
        super.onResume()
        isVisibles = true
        // The registration number is shown only when the video has one and the app config is
        // loaded with a non-null flags value.
        if (!TextUtils.isEmpty(videoDetail?.wx_registration_number)) {
            val data = appViewModel.config.value
            if (data?.flags != null) {
                // Tests the lowest config bit, e.g. flags 5 gives 5 and 1 = 1 and shows the
                // number, flags 4 gives 0 and skips it.
                if (appViewModel.config.value!!.flags!! and 1 == 1) {
                    // 仅首次展示备案号，5秒后隐藏
                    if (mFlags and FLAGS_IS_FIRST_SHOW != FLAGS_IS_FIRST_SHOW) {
                        mFlags = mFlags or FLAGS_IS_FIRST_SHOW
                        viewBinding.playerRecommend.showRegistrationNumber()
                        // After the delay, withResumed waits until the fragment is resumed again
                        // before hiding the number, so the hide is not applied while the page is
                        // paused.
                        loadingDelay(5000) {
                            lifecycleScope.launch {
                                withResumed {
                                    viewBinding.playerRecommend.hideRegistrationNumber()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pausing here, paired with clearing isVisibles, stops prepare and retry callbacks from
        // resuming a page that is no longer on screen.
        viewBinding.playerRecommend.pause()
        isVisibles = false
    }

    override fun onDestroyView() {
        // The player is stopped and the confirmation popup destroyed before the base class tears
        // down the view.
        viewBinding.playerRecommend.stop()
        dialogFollowCancel.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        // Cleared before the player pauses in onStop, so callbacks arriving between onPause and
        // onStop no longer resume playback.
        isVisibles = false
        super.onPause()
    }

    fun pauseVideo() {
        // Clearing the flag blocks automatic resumes until the next onResume; resumeVideo does not
        // set it back.
        isVisibles = false
        lifecycleScope.launch {
            // withCreated suspends until the fragment reaches at least CREATED, so a call made
            // earlier is carried out once that state is reached.
            withCreated {
                viewBinding.playerRecommend.pause()
            }
        }

    }

    fun resumeVideo() {
        lifecycleScope.launch {
            withCreated {
                viewBinding.playerRecommend.resume()
            }
        }
        // playSeekTo runs directly, not inside the coroutine, so the seek does not wait for the
        // CREATED state.
        playSeekTo()
    }

    private fun doPlayerResume() {
        // Resumes only when the player is not already playing, the fragment is visible and
        // Recommend is the current home tab.
        if (!viewBinding.playerRecommend.isPlaying() && isVisibles &&
            appViewModel.homeCurrentFragment == PageParamCons.PageTab.Recommend
        ) {
            viewBinding.playerRecommend.resume()
        }
    }

    private fun playSeekTo() {
        // Looks up saved progress by user id, video id and episode; a missing video_id or
        // episode_no is sent as 0, e.g. video 12 with no episode looks up episode 0.
        roomVideoInfo = VideoInformRepository.findVideoInform(
            BCVideoSDK.instance.userId,
            videoDetail?.video_id?.toLong() ?: 0,
            videoDetail?.episode_no?.toInt() ?: 0
        )
        Log.i("y7k", "playSeekTo:${roomVideoInfo == null} ")
        if (roomVideoInfo != null) {
            // Seeks only when a record exists; its currentTime is truncated with toInt, and a null
            // time seeks to 0.
            viewBinding.playerRecommend.seekTo(roomVideoInfo?.currentTime?.toInt() ?: 0)
        }
    }

    /**
     * Reads the player's position directly; needs the view binding, so it is valid only while the
     * view exists.
     */
    fun getCurrentTime(): Float {
        return viewBinding.playerRecommend.currentTime
    }

    override fun isNavigation(): Boolean = false


    /**
     * Needs a created view, since it writes through viewBinding; selectVideoInfo becomes the
     * fragment's current video.
     */
    fun setCurrentVideoDetail(selectVideoInfo: VideoDetailBean) {
        videoDetail = selectVideoInfo
        // Stored on the player first, because the chain below ends by playing from playInfo.
        viewBinding.playerRecommend.playInfo = (
            TXPlayInfoParams(
                videoDetail?.video_app_id ?: -1,
                videoDetail?.tcplayer_file_id,
                videoDetail?.tcplayer_sign
            )
        )

        // Replaces the player callbacks with a set that reads the new videoDetail; the click
        // callback set in onViewCreated is left in place.
        viewBinding.playerRecommend.initVideoInform(videoDetail!!)
            .setVideoPlayerCallBack(object : VideoPlayerCallback {
                override fun onPlayPrepare() {
                    viewBinding.ivCover.gone()
                    if (isVisibles && appViewModel.homeCurrentFragment == PageParamCons.PageTab.Recommend) {
                        resumeVideo()
                    }
                }

                override fun onPlayResume() {
                    super.onPlayResume()
                    val callback = BCVideoSDK.instance.gVideoCallbackListener
                    if (callback != null) {
                        callback.onPlayResume(
                            VideoStateParams(
                                page = 1,
                                videoId = videoDetail?.video_id,
                                episodeNo = videoDetail?.episode_no,
                                videoTitle = videoDetail?.video_title,
                                isLock = videoDetail?.is_lock,
                                recommendMaterialId = videoDetail?.recommend_material_id
                            )
                        )
                    }
                }

                override fun onPlayPause() {
                    super.onPlayPause()
                    val callback = BCVideoSDK.instance.gVideoCallbackListener
                    if (callback != null) {
                        callback.onPlayPause(
                            VideoStateParams(
                                page = 1,
                                videoId = videoDetail?.video_id,
                                episodeNo = videoDetail?.episode_no,
                                videoTitle = videoDetail?.video_title,
                                isLock = videoDetail?.is_lock,
                                recommendMaterialId = videoDetail?.recommend_material_id
                            )
                        )
                    }
                }

                override fun onPlayProgress(
                    currentPosition: Long,
                    duration: Long,
                    playableDuration: Long
                ) {
                    // Shares isShowToast with the first callback set, so a toast already shown for
                    // an earlier video suppresses this one.
                    if (duration - currentPosition == 2L && !isShowToast) {
                        ToastUtil.show(resources.getString(R.string.automatically_play_next_episode))
                        isShowToast = true
                    }
                    val callback = BCVideoSDK.instance.gVideoCallbackListener
                    if (callback != null) {
                        callback.onPlayProgress(
                            source = 1,
                            currentPosition,
                            duration,
                            playableDuration
                        )
                    }

                }

                override fun onPlayEvtEnd() {
                    eventViewModel.recommendVideoIsPlayEnd.value = true
                    val callback = BCVideoSDK.instance.gVideoCallbackListener
                    if (callback != null) {
                        callback.onEnd(
                            VideoEndParams(
                                page = 1,
                                videoId = videoDetail?.video_id,
                                videoTitle = videoDetail?.video_title,
                                recommendMaterialId = videoDetail?.recommend_material_id,
                                episodeNo = videoDetail?.episode_no
                            )
                        )
                    }

                }

                override fun onReTry() {
                    // Same fallback as the first set: replay with tcplayer_sign_264, otherwise
                    // only log an error.
                    viewBinding.ivCover.visible()
                    if (!TextUtils.isEmpty(videoDetail?.tcplayer_sign_264)) {
                        viewBinding.playerRecommend.playInfo = (
                            TXPlayInfoParams(
                                videoDetail?.video_app_id ?: -1,
                                videoDetail?.tcplayer_file_id,
                                videoDetail?.tcplayer_sign_264
                            )
                        )
                        // doPlayerResume resumes only when visible and on the Recommend tab.
                        viewBinding.playerRecommend.playWithFileId(viewBinding.playerRecommend.playInfo)
                        doPlayerResume()
                    } else {
                        Logger.error("tcplayer_sign_264 is null")
                    }
                }

            }).playWithFileId(viewBinding.playerRecommend.playInfo)
    }


    companion object {
        /**
         * Serialises the bean to JSON in the arguments, so the fragment can be rebuilt from its
         * Bundle after recreation; onCreate reads both keys back.
         */
        fun newInstance(recommendPosition: Int, videoDetail: VideoDetailBean): VideoRecommFragment {
            return VideoRecommFragment().apply {
                arguments = Bundle().apply {
                    this.putString("videoDetail", videoDetail.toJson())
                    this.putInt("recommendPosition", recommendPosition)
                }
            }
        }
    }


    /**
     * Built on first use and reused afterwards, because isDestroyOnDismiss(false) keeps the popup
     * alive after dismissal; dismissOnTouchOutside(false) means only the two buttons close it.
     */
    private val dialogFollowCancel by lazy {
        val bind = EvsDialogFollowCancelBinding.inflate(layoutInflater)
        val ex = CenterPopupViewEx(requireContext(), bind.root)
        bind.btnCancel.clickNoRepeat {
            ex.dismiss()
        }
        bind.btnConfirm.clickNoRepeat {
            // Confirming sends the same action "2" request as an unfavorited video sends directly,
            // with an empty episode number, then closes the popup.
            mViewModel.setVideoSetFavorites(
                videoId = videoDetail?.video_id.toString(),
                episodeNo = "",
                "2"
            )
            ex.dismiss()
        }
        val builder = XPopup.Builder(requireContext())
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asCustom(ex)
        builder
    }


}
