/*
 * Shows one recommended video in a player that does not auto-play. onCreate parses the video
 * detail from arguments, and onViewCreated wires callbacks and starts loading it by file id.
 * isVisibles is true only between onResume and onPause, and the prepare callback checks it, so a
 * video that finishes preparing while the fragment is paused stays paused. setCurrentVideoDetail
 * swaps in another video by stopping, rebuilding play info, re-registering the prepare callback
 * and playing again.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.domain.qce.open.VideoShareParams
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ui.view.videoplayer.RecommendVideoPlayer
import com.ex.videosdk.util.ActivityNavigator
import com.tencent.rtmp.TXPlayInfoParams
import callback.ClickCallback
import app.player.VideoPlayerCallback

class VideoRecommYkFragment : Fragment() {

    companion object


    private var videoPlayer: RecommendVideoPlayer? = null
    private var videoDetail: VideoDetailBean? = null
    private var position = 0
    /**
     * Both prepare callbacks read this flag, so onResume and onPause must keep it in step with the
     * fragment's resumed state.
     */
    var isVisibles = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to an empty string before parsing.
        val videoDetailJson = arguments?.getString("videoDetail")?:""
        videoDetail = videoDetailJson.jsonToBean(VideoDetailBean::class.java)
        position = arguments?.getInt("recommendPosition",0)?:0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.evs_fragment_video_recomm, container, false).also {
            videoPlayer = it.findViewById(R.id.playerRecommend)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback is stopped here because the player view is discarded with the fragment's view.
        videoPlayer?.stop()
    }

    override fun onPause() {
        super.onPause()
        isVisibles = false
    }

    override fun onResume() {
        super.onResume()
        isVisibles = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With auto-play off, playback begins only through resume() in onPlayPrepare, which lets
        // the visibility check decide.
        videoPlayer?.setAutoPlayer(false)
        // The !! requires the arguments to have yielded a non-null detail, otherwise this throws
        // when the view is created.
        videoPlayer?.initVideoInform(videoDetail!!)?.setVideoPlayerCallBack(object :
            VideoPlayerCallback {
            override fun onPlayPrepare() {
                if (isVisibles) {
                    videoPlayer?.resume()
                }
            }
        })?.setClickCallBack(object :
            ClickCallback {
            override fun onBackClick() {
                ActivityNavigator.finishWithResult(this@VideoRecommYkFragment)
            }

            fun onVideoClick(videoInfo: VideoDetailBean) {
            }

            fun onVideoInfoClick(videoInfo: VideoDetailBean) {
            }

            override fun onViewAllClick(videoInfo: VideoDetailBean) {
                // The player is paused before navigating so it does not keep playing behind the
                // detail list, which gets the video id and the last episode number (0 when
                // absent).
                videoPlayer?.pause()
                BCVideoSDK.getInstance().jumpVideoDetailList(
                    this@VideoRecommYkFragment,
                    VideoDetailParams(
                        videoDetail!!.video_id,
                        videoDetail?.last_episode_no ?: 0
                    )
                )
            }

            fun onOptionClick() {
            }

            override fun onShareClick(videoInfo: VideoDetailBean) {
                // The safe call makes sharing do nothing when no SDK listener is registered. A
                // null episode number is sent as 0.
                BCVideoSDK.getInstance().gVideoCallbackListener?.onShare(
                    requireActivity(),
                    VideoShareParams(videoInfo.video_id, videoInfo.episode_no?.toInt() ?: 0)
                )
            }

        })
        // An app id of -1 is passed when the detail has none.
        videoPlayer?.playWithFileId(
            TXPlayInfoParams(
                videoDetail?.video_app_id ?: -1,
                videoDetail?.tcplayer_file_id,
                videoDetail?.tcplayer_sign
            )
        )
    }

    /**
     * Like pauseVideo, this does nothing until onCreateView has found the player.
     */
    fun resumeVideo() {
        videoPlayer?.resume()
    }

    fun pauseVideo() {
        videoPlayer?.pause()
    }

    fun setCurrentVideoDetail(selectVideoInfo: VideoDetailBean) {
        videoDetail = selectVideoInfo
        videoPlayer?.stop()
        // playInfo is stored on the player first because the chained playWithFileId below reads it
        // back.
        videoPlayer?.playInfo = (
            TXPlayInfoParams(
                videoDetail?.video_app_id ?: -1,
                videoDetail?.tcplayer_file_id,
                videoDetail?.tcplayer_sign
            )
        )
        videoPlayer?.initVideoInform(videoDetail!!)
            ?.setVideoPlayerCallBack(object :
                VideoPlayerCallback {
                override fun onPlayPrepare() {
                    if (isVisibles) {
                        videoPlayer?.resume()
                    }
                }
            })?.playWithFileId(videoPlayer?.playInfo!!)

    }


}
