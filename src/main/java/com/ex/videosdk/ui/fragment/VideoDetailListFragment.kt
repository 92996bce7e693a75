/*
 * Plays one episode in a player view and provides its playback-speed dialog. The episode bean must
 * be delivered through initSmartFragmentData before initView and lazyLoadData read it. initView
 * wires the player and click callbacks. lazyLoadData starts playback from the file id and
 * signature. The lifecycle overrides resume, pause and reset the player, and log the fragment and
 * player hash codes at each step.
 */
package com.ex.videosdk.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.EvsDialogFastGoBinding
import com.ex.videosdk.databinding.EvsFragmentVideoDetailListBinding
import com.ex.videosdk.domain.qce.open.VideoShareParams
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.activity.VideoDetailListActivity
import com.ex.videosdk.ui.adapter.AdapterDialogFastGo
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.ui.viewmodel.VideoViewModel
import com.ex.videosdk.util.ActivityNavigator
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.lxj.xpopup.XPopup
import com.tencent.rtmp.TXPlayInfoParams
import click.setThrottledClickListener
import listener.FragmentDataListener
import app.common.Logger
import player.ClickCallback
import player.VideoPlayerCallback

class VideoDetailListFragment : BaseFragment<EvsFragmentVideoDetailListBinding, VideoViewModel>(),
    FragmentDataListener {

    /**
     * Kept so the close button and the item click can dismiss the dialog. It is replaced each time
     * the speed dialog is opened.
     */
    var dialogFastFo: BottomPopupViewEx? = null
    /**
     * Shared with every dialog adapter and changed in place, so the selected speed stays marked
     * the next time the dialog opens.
     */
    val fastGoList = mutableListOf(
        SelectFastGoBean(0.75f),
        SelectFastGoBean(1f),
        SelectFastGoBean(1.25f),
        SelectFastGoBean(1.5f),
        SelectFastGoBean(2f)
    )
    var isAutoPlay = false
    /**
     * Copied from the host activity in initView. It must not be read before then.
     */
    lateinit var recommendVideoInfo: VideoDetailBean
    private var mIsVisible = false

    companion object {
        @JvmStatic
        fun newInstance(recommendInfo: String) =
            VideoDetailListFragment().apply {
                // The bundle is left empty, so the episode data reaches this fragment only through
                // initSmartFragmentData.
                arguments = Bundle()
            }
    }

    private fun doPlayerResume() {
        // Fragment.isVisible is false when the fragment is hidden or its view is detached, so a
        // background page is not restarted.
        if (!viewBinding.playDetail.isPlaying && this.isVisible) {
            viewBinding.playDetail.resume()
        }
    }

    override fun onResume() {
        super.onResume()
        mIsVisible = true
        viewBinding.playDetail.resume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.playDetail.pause()
        mIsVisible = false
        Log.i("y9k", hashCode().toString() + "onPause: " + viewBinding.playDetail.hashCode())
    }

    override fun onDestroyView() {
        Log.i(
            "y9k",
            hashCode().toString() + "onDestroyView: " + viewBinding.playDetail.hashCode()
        )
        // The player is reset before super.onDestroyView, while the binding still refers to this
        // view.
        viewBinding.playDetail.reset()
        super.onDestroyView()
    }

    override fun onStop() {
        Log.i("y9k", hashCode().toString() + "onStop: " + viewBinding.playDetail.hashCode())

        super.onStop()
    }

    override fun onDestroy() {
        Log.i("y9k", hashCode().toString() + "onDestroy: " + viewBinding.playDetail.hashCode())

        super.onDestroy()

    }

    override fun onDetach() {
        super.onDetach()
        Log.i("y9k", hashCode().toString() + "onDetach: " + viewBinding.playDetail.hashCode())

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i("y9k", hashCode().toString() + "onAttach: ")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Log.i("y9k", hashCode().toString() + "onActivityCreated: ")

        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("y9k", hashCode().toString() + "onViewCreated: " + viewBinding.playDetail.hashCode())
    }

    override fun onStart() {
        Log.i("y9k", hashCode().toString() + "onStart: ")

        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.i("y9k", hashCode().toString() + "onCreateView: " )

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Reading this before initSmartFragmentData has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoDetailData: VideoDetailBean

    private fun getAttachActivity(): VideoDetailListActivity {
        // Throws ClassCastException if this fragment is hosted by any other activity.
        return mActivity as VideoDetailListActivity
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        recommendVideoInfo = getAttachActivity().recommendVideoInfo
        // Only the episode numbered "1" auto-plays. Every other episode relies on onPlayPrepare to
        // resume.
        isAutoPlay = videoDetailData.episode_no == "1"
        viewBinding.playDetail.initVideoInform(videoDetailData)
            .setAutoPlayer(isAutoPlay)
            .setVideoPlayerCallBack(object : VideoPlayerCallback {
                override fun onPlayPrepare() {
                    if (!isAutoPlay) {
                        viewBinding.playDetail.resume()
                    }
                }

                override fun onPlayEvtEnd() {

                }

                override fun onReTry() {
                    // Retry uses tcplayer_sign_264, unlike the first load, which uses
                    // tcplayer_sign. With no such signature, it logs and does nothing.
                    if (TextUtils.isEmpty(videoDetailData.tcplayer_sign_264)) {
                        Logger.error("tcplayer_sign_264 is null")
                        return
                    }
                    viewBinding.playDetail.playWithFileId(
                        TXPlayInfoParams(
                            videoDetailData.video_app_id ?: -1,
                            videoDetailData.tcplayer_file_id,
                            videoDetailData.tcplayer_sign_264
                        )
                    )
                    doPlayerResume()
                }

            }).setClickCallBack(object : ClickCallback {
                override fun onFavoriteClick(videoInfo: VideoDetailBean) {
                }

                override fun onLikeClick(videoInfo: VideoDetailBean) {
                }


                override fun onSpeedClick() {
                    // Playback speed dialog
                    val ITEM_SIZE = 5
                    // A new binding, adapter and decoration are built on each click. Only the
                    // speed list is reused.
                    val ITEM_SPACE = getDp2px(15)
                    val dsGridSpacingItemDecoration =
                        GridSpacingItemDecoration(5, ITEM_SPACE, true);
                    val fastGoBinding = EvsDialogFastGoBinding.inflate(layoutInflater)
                    val fastGoAdapter = AdapterDialogFastGo(fastGoList)
                    //Close
                    fastGoBinding.ivClose.clickNoRepeat {
                        dialogFastFo?.dismiss()
                    }

                    fastGoBinding.recDialogFastGo.init(
                        GridLayoutManager(requireContext(), ITEM_SIZE),
                        fastGoAdapter
                    )
                    fastGoBinding.recDialogFastGo.addItemDecoration(dsGridSpacingItemDecoration)

                    // Handle item click
                    fastGoAdapter.setThrottledClickListener { adapter, view, position ->
                        viewBinding.playDetail.setFastGoText((adapter.getItem(position) as SelectFastGoBean?)?.rate
                            ?: 1f)
                        // Clearing every flag first leaves exactly one item selected. For example,
                        // tapping 1.5 at index 3 marks only that item and shows a toast with
                        // "1.5".
                        for (item in fastGoList) {
                            item.isSelect = false
                        }
                        fastGoList[position].isSelect = !fastGoList[position].isSelect
                        adapter.notifyDataSetChanged()
                        val text = resources.getString(R.string.switched_playback_speed)
                        val msg = String.format(
                            text, (adapter.getItem(position) as SelectFastGoBean?)?.rate.toString()
                        )
                        ToastUtil.show(msg)
                        dialogFastFo?.dismiss()
                    }
                    dialogFastFo =
                        (BottomPopupViewEx(requireContext(), fastGoBinding.root))
                    XPopup.Builder(requireContext())
                        .isDestroyOnDismiss(false)
                        .dismissOnTouchOutside(true)
                        .hasShadowBg(false)
                        .asCustom(dialogFastFo)
                        .show()
                }

                override fun onNavigateClick() {
                    ActivityNavigator.startPage(this@VideoDetailListFragment)
                }

                override fun onShareClick(videoInfo: VideoDetailBean) {
                    BCVideoSDK.instance.gVideoCallbackListener?.onShare(
                        requireActivity(),
                        VideoShareParams(videoInfo.video_id, videoInfo.episode_no.toInt())
                    )
                }

                override fun onAdClick(videoInfo: VideoDetailBean) {
                }
            })
    }

    override fun lazyLoadData() {
        // The first playback uses tcplayer_sign. The retry path in onReTry switches to
        // tcplayer_sign_264.
        viewBinding.playDetail.playWithFileId(
            TXPlayInfoParams(
                videoDetailData.video_app_id ?: -1,
                videoDetailData.tcplayer_file_id,
                videoDetailData.tcplayer_sign
            )
        )
    }

    override fun createObserver() {

    }

    override fun initData() {

    }

    override fun dismissLoading() {

    }

    override fun showLoading(message: String) {

    }

    override fun initSmartFragmentData(bean: VideoDetailBean) {
        // This must run before initView and lazyLoadData, because both read videoDetailData.
        videoDetailData = bean
    }

    override fun isNavigation(): Boolean {
        return false
    }
}
