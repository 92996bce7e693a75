/*
 * Hosts a vertical ViewPager2 of episode fragments and ad pages for one video, plus bottom popups
 * for playback speed, episode picking and payment-method choice. Startup logs in and waits on the
 * app-level view model when no SDK config exists yet; doInitView then parses the intent's JSON
 * parameters, loads the banner ad and requests the video detail. The detail observer requests the
 * episode list, and the list observer fills the pager and episode adapters and jumps to the last
 * watched episode. Page changes pause the previous fragment, resume the new one and report to the
 * SDK's video callback listener. The bits in mFlags are shared by the banner, lifecycle and
 * payment code: choosing a payment method sets a wait bit that onResume turns into a confirm
 * dialog, and the payment dialog's dismiss handler cancels payment unless a confirm button marked
 * the order as handled.
 */
package com.ex.videosdk.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.base.activity.BaseActivity
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.bean.order.PaymentGoodsBean
import com.ex.videosdk.databinding.EvsActivityVideoDetailListBinding
import com.ex.videosdk.databinding.EvsDialogFastGoBinding
import com.ex.videosdk.databinding.EvsDialogSelectEpisodeBinding
import com.ex.videosdk.domain.dto.BannerAdvInitConfig
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.domain.qce.open.VideoStartParams
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visibleOrGone
import com.ex.videosdk.service.impl.BannerAdvAdapterService
import com.ex.videosdk.service.impl.BannerServiceBase
import com.ex.videosdk.service.impl.InterstitialBidding
import com.ex.videosdk.service.impl.LoopAdvChooserA
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.service.listener.OnCallbackListener
import com.ex.videosdk.ui.adapter.AdapterDialogFastGo
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.ui.adapter.VideoDetailPagerAdapter
import com.ex.videosdk.ui.adapter.dialog.AdapterEpisodeNo
import com.ex.videosdk.ui.adapter.dialog.AdapterEpisodePageNum
import com.ex.videosdk.ui.fragment.VideoDetailFragment
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.zjch.common.network.base.AppException
import click.setThrottledClickListener
import kotlinx.coroutines.launch
import unnamed.showErrorState
import unnamed.throttleClick
import app.common.Logger
import app.ads.api.AdLoader
import app.ads.api.AdvException

class VideoDetailListNewActivity :
    BaseActivity<EvsActivityVideoDetailListBinding, HomeVideoViewModel>() {
    /**
     * Replaced in doInitView with the parameters parsed from the intent; its video_id is used for
     * the detail request and for matching like and collect events to this video.
     */
    var videoDetailBean = VideoDetailParams()
    private var videoDetailJson = ""
    /**
     * Read from the intent in doInitView; when true, episode selection, unlock, like and collect
     * changes are also written back to the app view model's selectVideoDetail.
     */
    private var isFromRecommend = false
    /**
     * Set by the payment callback; onResume shows the payment confirm dialog on this activity
     * rather than on the current one.
     */
    private var mPaymentActivity: Activity? = null
    /**
     * Order number from the same callback, passed to paymentSuccessVerify when the user confirms
     * payment.
     */
    private var mPaymentOrderNo: String? = null
    /**
     * The payment-method popup for the current order; destroyed and rebuilt for each new order,
     * and set to null once the order is confirmed or cancelled on dismiss.
     */
    private var mDialogPayment: BasePopupView? = null

    /**
     * Each screen has its own banner service, cleared when the screen is destroyed.
     */
    // 广告实现
    private var bannerAdvAdapterService: BannerAdvAdapterService? = null


    /**
     * Starts empty and is filled only by the episode list observer through addVideoDetail; its
     * data list mixes episode entries and ad entries (isAdv), so pager positions and episode
     * positions differ.
     */
    private val mAdapter by lazy {
        VideoDetailPagerAdapter(this, arrayListOf())
    }

    /**
     * Pager position of the last episode page that was selected; -1 until the first selection,
     * which makes getCurrentVideoDetailFragment return null. Ad pages do not change it.
     */
    private var currentPlayingPosition = -1

    /**
     * 快进按钮倍速列表
     */
    private val fastGoList = mutableListOf(
        SelectFastGoBean(0.75F),
        SelectFastGoBean(1.0F),
        SelectFastGoBean(1.25F),
        SelectFastGoBean(1.5f),
        SelectFastGoBean(2.0F),
    )

    /**
     * Shares fastGoList, so upDataRate can change isSelect on the beans and refresh this adapter
     * without submitting a new list.
     */
    private val adapterFastGo by lazy {
        AdapterDialogFastGo(fastGoList)
    }
    private val adapterEpisodePageNum by lazy {
        AdapterEpisodePageNum()
    }

    private val adapterEpisodeNo by lazy {
        AdapterEpisodeNo(arrayListOf(), this)
    }

    /**
     * ex is a lateinit local so the close and item click handlers built inside the binding can
     * refer to the popup before it is assigned.
     */
    private val dialogFastGo by lazy {
        lateinit var ex: BottomPopupViewEx
        ex = BottomPopupViewEx(
            this,
            EvsDialogFastGoBinding.inflate(layoutInflater).apply {
                ivClose.clickNoRepeat {
                    ex.dismiss()
                }
                // Five grid columns, one row for the five rates in fastGoList.
                recDialogFastGo.init(GridLayoutManager(this@VideoDetailListNewActivity, 5), adapterFastGo)
                val dp15 = 15.dp2px
                val itemDecoration = GridSpacingItemDecoration(5, dp15, true)
                recDialogFastGo.addItemDecoration(itemDecoration)

                // A rate tap stores the rate in the view model, applies it to the playing fragment
                // and the check marks through upDataRate, then closes the popup.
                adapterFastGo.setThrottledClickListener { _, _, position ->
                    mViewModel.detailVideoRate = fastGoList[position].rate
                    upDataRate()
                    ex.dismiss()
                }
            }.root
        )

        // Touching outside does not close this popup; only the close icon or a rate choice does.
        return@lazy XPopup.Builder(this@VideoDetailListNewActivity).dismissOnTouchOutside(false).hasShadowBg(false)
            .asCustom(ex)
    }
    /**
     * The page-number tab that is currently selected; the episode grid's scroll listener compares
     * the first visible episode's type with this one.
     */
    private var selectPageNum = EpisodeTypeBean("")
    /**
     * Built on first use, so the title shows the detail loaded at that time.
     * isDestroyOnDismiss(false) keeps the same popup for later shows until onDestroy.
     */
    private val dialogEpisode by lazy {
        val binding = EvsDialogSelectEpisodeBinding.inflate(layoutInflater)
        val ex = BottomPopupViewEx(this, binding.root)
        binding.apply {
            ivClose.clickNoRepeat {
                ex.dismiss()
            }


            tvTitle.setTextEx(mViewModel.liveDataVideoDetail.value?.video_title ?: "")

            val layoutManager = LinearLayoutManager(this@VideoDetailListNewActivity)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            recDialogSelectPageNum.init(layoutManager, adapterEpisodePageNum)

            val dp = 15.dp2px
            val itemDecoration = GridSpacingItemDecoration(6, dp, true)
            // Six columns of episode numbers, spaced by the 15 dp decoration added after the
            // scroll listener.
            recDialogSelectEpisode.init(GridLayoutManager(this@VideoDetailListNewActivity, 6), adapterEpisodeNo)
            adapterEpisodeNo.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 0 is RecyclerView.SCROLL_STATE_IDLE, so the tab is updated only after a
                    // scroll has settled, not on every frame.
                    if (newState == 0) {
                        //找到第一个可见的子项
                        val firstCompletelyVisibleItemPosition =
                            (recyclerView.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition()
                                ?: return
                        // The first visible item, even if only partly visible, decides which page
                        // tab is highlighted.
                        val bean = adapterEpisodeNo.getItem(firstCompletelyVisibleItemPosition) ?: return
                        // The tabs are re-marked only when the type changes. For example, with tab
                        // "1-30" selected, scrolling until episode 31 leads makes the tab whose
                        // type matches episode 31 the selected one.
                        if (bean.type > selectPageNum.type || bean.type < selectPageNum.type) {
                            //改变选中type
                            var i = 0
                            // i is the index in getVideoPageList(); selectPageNumRec uses it as an
                            // index into adapterEpisodePageNum.items.
                            mViewModel.getVideoPageList().forEach {
                                it.isSelect = bean.type == it.type
                                if (bean.type == it.type) selectPageNumRec(i)
                                i++
                            }
                            // Refreshes the isSelect flags set above on the page list items.
                            adapterEpisodePageNum.notifyDataSetChanged()
                        }
                    }
                }
            })
            recDialogSelectEpisode.addItemDecoration(itemDecoration)

        }

        return@lazy XPopup.Builder(this@VideoDetailListNewActivity).isDestroyOnDismiss(false)
            .dismissOnTouchOutside(true).hasShadowBg(false)
            .asCustom(ex)
    }


    // 广告关闭
    fun bannerAdvClose() {
        // FLAGS_CLOSE_BANNER stays set for the life of the screen: page changes stop showing the
        // banner again and setAdvData returns at once.
        mFlags = mFlags or FLAGS_CLOSE_BANNER
        viewBinding.layoutVideoDetailAdvClose.gone()
        viewBinding.layoutVideoDetailAdv.gone()
    }


    /**
     * Single bits combined in mFlags: 1 means a payment method was chosen and a confirm should
     * follow, 2 means that confirm was answered, 4 means the banner was closed, 8 means the screen
     * is between onResume and onPause.
     */
    private val FLAGS_WAIT_SHOW_PAYMENT_CONFIRM = 1
    private val FLAGS_WAIT_SHOW_PAYMENT_CONFIRM_OPERATED = 2
    private val FLAGS_CLOSE_BANNER = 4
    private val FLAGS_VISIBLE = 8

    /**
     * Changed only by bitwise or and by and with an inverted bit, so each bit is set and cleared
     * on its own.
     */
    private var mFlags = 0

    @Suppress("KotlinConstantConditions")
    override fun initView(savedInstanceState: Bundle?) {
        // The screen stays on during playback because FLAG_KEEP_SCREEN_ON is added to this window.
        super.initView(savedInstanceState)
        statusBarLight(this, false)
        //使屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The status bar height is stored in the shared view model only when no value is there
        // yet.
        if (ViewModelAccessor.appViewModel().homeHeadHeight.value == null) {
            ViewModelAccessor.appViewModel().homeHeadHeight.value = getStatusBarHeight(this)
        }
        // Without an SDK config the SDK login runs first and the content is built only from the
        // app observer's callback. On login failure a toast is shown and the screen finishes after
        // 3000 ms.
        if (ViewModelAccessor.appViewModel().config.value == null) {
            mViewModel.loginSDK(object : OnApiCallbackListener<TokenBean> {
                override fun onSuccess(data: TokenBean?) {
                    ViewModelAccessor.appViewModel().run {
                        // A refused player licence is told by the app model's own toast; the
                        // content is then not built.
                        initAppObserver(this@VideoDetailListNewActivity, this@VideoDetailListNewActivity) {
                            doInitView()
                        }
                    }

                }

                override fun onError(e: AppException) {
                    ToastUtil.show(resources.getString(R.string.login_failed))
                    loadingDelay(3000) {
                        finish()
                    }
                }

            })
        } else {
            doInitView()
        }
    }

    /**
     * The banner close button hides both banner views and marks the banner as closed for this
     * screen.
     */
    override fun initClick() {
        viewBinding.layoutVideoDetailAdvClose.clickNoRepeat {
            bannerAdvClose()
        }
    }

    /**
     * The base-class loading hooks do nothing here; list state is shown through loadsir in the
     * list observer.
     */
    override fun dismissLoading() {
        /* no Op*/
    }

    override fun showLoading(message: String) {
        /* no Op*/
    }

    /**
     * initAdapter runs first so the pager adapter and page callback exist before any data arrives.
     * A JSON parse failure logs the error, shows a toast, finishes after 3000 ms and returns
     * before any request is made.
     */
    internal fun doInitView() {
        initAdapter()
        // The "VideoId" extra holds the JSON for VideoDetailParams; a missing extra becomes an
        // empty string and is still passed to jsonToBean.
        videoDetailJson = intent.getStringExtra("VideoId") ?: ""
        isFromRecommend = intent.getBooleanExtra("isFromRecommend", false)
        videoDetailBean = try {
            videoDetailJson.jsonToBean(VideoDetailParams::class.java)
        } catch (e: Exception) {
            val info = String.format("参数错误: %s", e.message)
            Logger.error(info)

            ToastUtil.show(resources.getString(R.string.parameter_error))
            loadingDelay(3000) {
                finish()
            }
            return
        }

        // loadsir is built over the pager with a 200 ms throttled block that calls
        // getRecommendList(true).
        loadsir = throttleClick(200, viewBinding.vpVideoDetail) {
            mViewModel.getRecommendList(true)
        }
        // Episode-page counter for this screen: each selected episode page adds 1, a collect
        // change resets it, and the observer for it requests a favorite when it reaches 5.
        ViewModelAccessor.appViewModel().episodeNoNum.value = 0
        // If config is still missing it is fetched with the shared token; on error nothing
        // happens, so no banner is loaded.
        if (ViewModelAccessor.appViewModel().config.value == null) {
            mViewModel.getSDKConfig(ViewModelAccessor.appViewModel().token.value, object :
                OnApiCallbackListener<SDKConfig> {
                override fun onSuccess(data: SDKConfig?) {
                    setAdvData()
                }

                override fun onError(e: AppException) {
                }
            })
        } else {
            setAdvData()
        }
        // Starts the data chain: the detail observer requests the episode list, and the list
        // observer fills the pager.
        mViewModel.getVideoDetail(videoDetailBean.video_id.toString())
    }

    /**
     * 65 makes the popup check the Alipay button and run the Alipay install check; any other value
     * selects the WeChat button and check.
     */
    private var mPaymentMethod = 65

    /**
     * Builds the payment-method popup on the given activity; the content listener wires the radio
     * group and confirm button once the layout is added.
     */
    private fun initDialogPayment(activity: Activity): BasePopupView {
        val c = BottomPopupViewEx(activity, R.layout.evs_dialog_order_payment)
        c.setListener(object : BottomPopupViewEx.ContentListener {
            override fun onContentAdded(contentView: View) {
                if (mPaymentMethod == 65)
                    contentView.findViewById<RadioGroup>(R.id.paymentMethod).check(R.id.paymentMethodAlipay)
                else
                    contentView.findViewById<RadioGroup>(R.id.paymentMethod).check(R.id.paymentMethodWechat)
                // The new method is the checked button's tag parsed as an Int, so each radio
                // button's tag holds its method code.
                contentView.findViewById<RadioGroup>(R.id.paymentMethod).setOnCheckedChangeListener { _, id ->
                    // 支付方式取自选中按钮的tag
                    mPaymentMethod = contentView.findViewById<RadioButton>(id).tag.toString().toInt()
                }
                // If the app for the chosen method is missing, an install tip is shown and the
                // popup stays open; otherwise the SDK is told the method, the popup is dismissed
                // and the wait-for-confirm bit is set for onResume.
                contentView.findViewById<View>(R.id.btnSelect).clickNoRepeat {
                    if (mPaymentMethod == 65 && !checkAlipay()) {
                        doAlipayInstallTip(activity)
                        return@clickNoRepeat
                    }
                    if (mPaymentMethod != 65 && !checkWechat()) {
                        doWechatPayInstallTip(activity)
                        return@clickNoRepeat
                    }
                    BCVideoSDK.getInstance().paymentMethodChange(mPaymentMethod)
                    c.dismiss()
                    mFlags = mFlags or FLAGS_WAIT_SHOW_PAYMENT_CONFIRM

                }

            }
        })
        return XPopup.Builder(this@VideoDetailListNewActivity).isDestroyOnDismiss(false)
            .dismissOnTouchOutside(true).hasShadowBg(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onShow(popupView: BasePopupView) {
                }

                // Clears the wait bit. Unless a confirm button already set the answered bit,
                // dismissing counts as cancelling: the SDK is told and the popup is destroyed and
                // dropped.
                override fun onDismiss(popupView: BasePopupView) {
                    mFlags = mFlags and FLAGS_WAIT_SHOW_PAYMENT_CONFIRM.inv()
                    if (mFlags and FLAGS_WAIT_SHOW_PAYMENT_CONFIRM_OPERATED != FLAGS_WAIT_SHOW_PAYMENT_CONFIRM_OPERATED) {
                        BCVideoSDK.getInstance().paymentCancel()
                        mDialogPayment?.destroy()
                        mDialogPayment = null
                    }
                }

                override fun beforeShow(popupView: BasePopupView) {
                }

                override fun onBackPressed(popupView: BasePopupView) = false

                override fun onClickOutside(popupView: BasePopupView) {
                }

                override fun beforeDismiss(popupView: BasePopupView) {
                }

                override fun onCreated(popupView: BasePopupView?) {
                }

                override fun onDrag(
                    popupView: BasePopupView,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {
                }
            }).asCustom(c)
    }

    /**
     * Wires the dialog adapters and the pager. The SDK payment callback is installed only when bit
     * 0x20 of the SDK's mFlags is set.
     */
    private fun initAdapter() {
        // Tapping a page tab selects it and scrolls the episode grid to the first episode whose
        // type equals that tab's type; nothing scrolls when no episode has that type.
        adapterEpisodePageNum.addOnItemChildClickListener(R.id.tvPageNum) { _, _, position ->
            selectPageNumRec(position)
            val i = adapterEpisodeNo.items.indexOfFirst { re -> re.type == adapterEpisodePageNum.items[position].type }
            if (i >= 0) {

                mPosition = i
                smoothMoveToPosition(
                    adapterEpisodeNo.recyclerView, mPosition
                )
            }
        }
        // The tapped position indexes mViewModel.videoNoAdvList, and the pager jumps to that
        // entry's viewPagerPosition, which skips ad pages.
        adapterEpisodeNo.setThrottledClickListener(200) { _, _, position ->
            selectEpisodeNo(mViewModel.videoNoAdvList[position].viewPagerPosition)
        }
        viewBinding.vpVideoDetail.apply {
            // Episodes page vertically; offscreenPageLimit 2 keeps up to two pages on each side of
            // the current one in memory.
            orientation = ViewPager2.ORIENTATION_VERTICAL
            offscreenPageLimit = 2
            adapter = mAdapter

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {


                // For an episode page this syncs the recommend selection, records play, pauses the
                // old fragment, resumes the new one and reports the start; for an ad page it only
                // reports the start and pauses the old fragment.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val videoDetailBean = mAdapter.getDataList()[position]
                    if (videoDetailBean.isAdv.not()) {
                        val selectVideoDetail =
                            ViewModelAccessor.appViewModel().selectRecommendVideoDetail.value
                        // Only when the recommend screen's selected video is this video is its
                        // selection moved to this episode; selectVideoDetail is also moved when
                        // opened from recommend and the episode is free or unlocked on this
                        // device.
                        if (selectVideoDetail != null && selectVideoDetail.video_id == videoDetailBean.video_id
                        ) {
                            if (isFromRecommend && (videoDetailBean.is_lock == 0 || mViewModel.checkEpisodeLocalIsUnLock(
                                    videoDetailBean.video_id, videoDetailBean.episode_no
                                ))
                            ) {
                                ViewModelAccessor.appViewModel().selectVideoDetail.value = videoDetailBean
                            }
                            ViewModelAccessor.appViewModel().selectRecommendVideoDetail.value =
                                videoDetailBean
                        }
                        // A play record is requested only for episodes that are free (is_lock 0)
                        // or unlocked locally.
                        if (videoDetailBean.is_lock == 0 || mViewModel.checkEpisodeLocalIsUnLock(
                                videoDetailBean.video_id, videoDetailBean.episode_no
                            )
                        ) {
                            mViewModel.getVideoPlayRecord(
                                videoDetailBean.video_id.toString(),
                                videoDetailBean.episode_no,
                                videoDetailBean.recommend_material_id
                            )
                        }
                        // Adds 1 to the shared counter; a null counter stays null.
                        ViewModelAccessor.appViewModel().episodeNoNum.value =
                            ViewModelAccessor.appViewModel().episodeNoNum.value?.plus(1)

                        // The old position is paused before currentPlayingPosition is changed,
                        // because both lookups use positions from before this change.
                        val current = getCurrentVideoDetailFragment(currentPlayingPosition)
                        current?.pauseVideo()
                        val currentVideoDetailFragment = getCurrentVideoDetailFragment(position)
                        // The fragment for a newly selected page may not exist yet; that case is
                        // only logged and playback is not resumed here.
                        if (currentVideoDetailFragment != null) {
                            currentVideoDetailFragment.resumeVideo()
                        } else {
                            val info = String.format("getCurrentVideoDetailFragment is null, position: %s, videoDetail: %s", position, videoDetailBean.toString())
                            Logger.error(info)
                        }
                        BCVideoSDK.getInstance().gVideoCallbackListener?.onStart(
                            VideoStartParams(
                                2,
                                videoDetailBean.video_id,
                                videoDetailBean.video_title,
                                videoDetailBean.recommend_material_id,
                                videoDetailBean.episode_no,
                                videoDetailBean.is_lock,
                                videoDetailBean.isAdv
                            )
                        )
                        // Set after pause and resume so upDataRate applies the stored rate to the
                        // fragment now playing.
                        currentPlayingPosition = position
                        upDataRate()
                    } else {
                        // currentPlayingPosition is left unchanged on ad pages, so it keeps
                        // pointing at the last episode page.
                        BCVideoSDK.getInstance().gVideoCallbackListener?.onStart(
                            VideoStartParams(
                                2,
                                videoDetailBean.video_id,
                                videoDetailBean.video_title,
                                videoDetailBean.recommend_material_id,
                                videoDetailBean.episode_no,
                                videoDetailBean.is_lock,
                                videoDetailBean.isAdv
                            )
                        )
                        val current = getCurrentVideoDetailFragment(currentPlayingPosition)
                        current?.pauseVideo()
                    }
                    // The ad tip shows only on ad pages; the banner and its close button are shown
                    // on episode pages and hidden on ad pages, but only while the user has not
                    // closed the banner.
                    viewBinding.tvVideoDetailAdvTip.visibleOrGone(videoDetailBean.isAdv)
                    if (mFlags and FLAGS_CLOSE_BANNER != FLAGS_CLOSE_BANNER) {
                        viewBinding.layoutVideoDetailAdv.visibleOrGone(!videoDetailBean.isAdv)
                        viewBinding.layoutVideoDetailAdvClose.visibleOrGone(!videoDetailBean.isAdv)
                    }
                }
            })
        }
        if (BCVideoSDK.getInstance().mFlags and 0x20 == 0x20) {
            BCVideoSDK.getInstance().setPaymentCallback(object : BCVideoSDK.PaymentListener {
                override fun doPayment(
                    orderNo: String,
                    goodsInfo: PaymentGoodsBean,
                    activity: Activity
                ) {
                    // The activity and order are kept so onResume can show the payment confirm on
                    // that activity.
                    mPaymentActivity = activity
                    mPaymentOrderNo = orderNo

                    // A new order clears the answered bit from any earlier order, so this popup's
                    // dismiss handler can cancel again.
                    mFlags = mFlags and FLAGS_WAIT_SHOW_PAYMENT_CONFIRM_OPERATED.inv()

                    // Any popup left from an earlier order is destroyed before the new one is
                    // built and shown.
                    mDialogPayment?.destroy()

                    mDialogPayment = initDialogPayment(activity)
                    mDialogPayment?.show()
                }
            })
        }
    }

    override fun createObserver() {
        // Applies a like change to the loaded detail when it concerns this video and the loaded
        // episode: like_count moves by one and is_like follows isLike. For example, 10 likes with
        // isLike true become 11 and is_like 1. The new values are then copied to the shared
        // selectVideoDetail when it is the same video and episode.
        mViewModel.liveDataSetLikeChangeEvent.observe(this@VideoDetailListNewActivity) {
            val value = ViewModelAccessor.appViewModel().selectVideoDetail.value
            // 如果是当前播放的视频则更新当前video
            if (mViewModel.likeVideoId == videoDetailBean.video_id && mViewModel.likeEpisodeNo == mViewModel.liveDataVideoDetail.value?.episode_no) {
                mViewModel.liveDataVideoDetail.value!!.let { containVideoBean ->
                    containVideoBean.like_count =
                        if (mViewModel.isLike)
                            mViewModel.liveDataVideoDetail.value!!.like_count + 1
                        else
                            mViewModel.liveDataVideoDetail.value!!.like_count - 1
                    containVideoBean.is_like = if (mViewModel.isLike) 1 else 0
                }
            }

            if (value != null && value.video_id == mViewModel.likeVideoId && mViewModel.likeEpisodeNo == mViewModel.liveDataVideoDetail.value?.episode_no) {
                value.let { containVideoBean ->
                    containVideoBean.is_like = mViewModel.liveDataVideoDetail.value!!.is_like
                    containVideoBean.like_count = mViewModel.liveDataVideoDetail.value!!.like_count
                }
            }
            // Assigning the value again makes the recommend screen's observers run again.
            if (isFromRecommend) {
                ViewModelAccessor.appViewModel().selectVideoDetail.value = value
            }

            // The SDK listener, if set, is told the new like state.
            if (BCVideoSDK.getInstance().gVideoCallbackListener != null) BCVideoSDK.getInstance()
                .gVideoCallbackListener!!.onLikeChangeEvent(mViewModel.isLike)
        }
        // A collect change is applied only to this video and only while bit 0x200 of the SDK's
        // mFlags is clear. The collect state is read from isLike, and favorites_count moves by
        // one.
        mViewModel.liveDataSetCollectChangeEvent.observe(this@VideoDetailListNewActivity) {
            // 如果是当前播放的视频则更新当前video
            if (mViewModel.likeVideoId == videoDetailBean.video_id && BCVideoSDK.getInstance().mFlags and 0x200 != 0x200
            ) {
                mViewModel.liveDataVideoDetail.value!!.let { containVideoBean ->
                    containVideoBean.favorites_count =
                        if (mViewModel.isLike)
                            mViewModel.liveDataVideoDetail.value!!.favorites_count + 1
                        else
                            mViewModel.liveDataVideoDetail.value!!.favorites_count - 1
                    containVideoBean.is_favorites = if (mViewModel.isLike) 1 else 0
                }
                // Resetting the counter means the automatic favorite at five episode pages counts
                // from this change.
                ViewModelAccessor.appViewModel().episodeNoNum.value = 0
                ViewModelAccessor.eventViewModel().videoDetailCollect.value = mViewModel.isLike
                // The success toast is shown only when there is no SDK listener or the listener
                // returns false.
                if (!(BCVideoSDK.getInstance().gVideoCallbackListener?.onCollectChangeEvent(mViewModel.isLike)
                        ?: false)
                ) {
                    if (mViewModel.isLike) {
                        ToastUtil.show(resources.getString(R.string.like_success_tip))
                    } else {
                        ToastUtil.show(resources.getString(R.string.cancel_like_success_tip))
                    }
                }
                // Every episode entry of this video in the pager gets the new favorite values, so
                // pages already built show the same state.
                mAdapter.getDataList().forEach {
                    if (!it.isAdv) {
                        if (mViewModel.likeVideoId == it.video_id && mViewModel.liveDataVideoDetail.value != null) {
                            it.is_favorites = mViewModel.liveDataVideoDetail.value!!.is_favorites
                            it.favorites_count = mViewModel.liveDataVideoDetail.value!!.favorites_count
                        }
                    }
                }
            }
            // Outside the gate above, selectVideoDetail still gets the loaded detail's favorite
            // values when it is the same video, and is assigned again when opened from recommend.
            val value = ViewModelAccessor.appViewModel().selectVideoDetail.value
            if (value != null && value.video_id == mViewModel.likeVideoId && mViewModel.liveDataVideoDetail.value != null) {
                value.is_favorites = mViewModel.liveDataVideoDetail.value!!.is_favorites
                value.favorites_count = mViewModel.liveDataVideoDetail.value!!.favorites_count
                if (isFromRecommend) {
                    ViewModelAccessor.appViewModel().selectVideoDetail.value = value
                }
            }
        }
        // 请求列表
        mViewModel.liveDataVideoDetail.observe(this@VideoDetailListNewActivity) {
            // Each new detail value requests the episode list again with refresh true.
            mViewModel.getVideoDetailList(true, mViewModel.liveDataVideoDetail.value!!.video_id)
        }
        ViewModelAccessor.appViewModel().episodeNoNum.observe(this@VideoDetailListNewActivity) {
            // At exactly the fifth selected episode page since the last reset, a video that is not
            // yet favorited is favorited with the argument "2".
            if (it == 5) {
                if (mViewModel.liveDataVideoDetail.value?.is_favorites == 0) {
                    mViewModel.setVideoSetFavorites(videoDetailBean.video_id.toString(), "", "2")
                }
            }
        }
        mViewModel.liveDataVideoDetailList.observe(this@VideoDetailListNewActivity) { status ->
            loadsir.showSuccess()
            if (status.isSuccess && status.listData.isNotEmpty()) {
                // Episode items do not carry the video-level fields, so each one gets title,
                // introduction, total, favorite state and the is_iaa, is_iap and registration
                // fields from the loaded detail before it is added.
                status.listData.forEach {
                    it.video_title = mViewModel.liveDataVideoDetail.value?.video_title ?: ""
                    it.introduce = mViewModel.liveDataVideoDetail.value?.introduce ?: ""
                    it.video_total = mViewModel.liveDataVideoDetail.value?.video_total ?: 0
                    it.is_favorites = mViewModel.liveDataVideoDetail.value?.is_favorites ?: 0
                    it.favorites_count = mViewModel.liveDataVideoDetail.value?.favorites_count ?: 0
                    it.is_iaa = mViewModel.liveDataVideoDetail.value!!.is_iaa
                    it.is_iap = mViewModel.liveDataVideoDetail.value!!.is_iap
                    it.wx_registration_number = mViewModel.liveDataVideoDetail.value!!.wx_registration_number
                    mAdapter.addVideoDetail(it)
                }
                // Each non-ad entry records its pager index and is added to videoNoAdvList. For
                // example, data [episode 1, ad, episode 2] gives viewPagerPosition 0 and 2.
                mAdapter.getDataList().forEachIndexed { index, it ->
                    if (!it.isAdv) {
                        it.viewPagerPosition = index
                        mViewModel.videoNoAdvList.add(it)
                    }
                }
            } else {
                loadsir.showErrorState("")
            }
            // The page tabs and the episode grid are rebuilt from the view model after every list
            // result, including failures.
            adapterEpisodePageNum.submitList(mViewModel.getVideoPageList())
            adapterEpisodeNo.submitList(mViewModel.getVideoNoList())
            // The episode to open is the intent's last_episode_no when it is at least 1, otherwise
            // the detail's. For example, intent 0 and detail 4 give "4", which is compared with
            // each episodeNoList title.
            val last_episode_no =
                mViewModel.liveDataVideoDetail.value?.last_episode_no.toString()
            var last_episode_no_video = if (videoDetailBean.last_episode_no >= 1)
                videoDetailBean.last_episode_no.toString()
            else last_episode_no
            // If the recommend screen reported that its video played to the end, the pager opens
            // the page after the matching episode and the flag is cleared; otherwise it opens the
            // matching episode itself. The index i of episodeNoList is used to index
            // videoNoAdvList.
            if (ViewModelAccessor.eventViewModel().recommendVideoIsPlayEnd.value == true) {
                mViewModel.episodeNoList.forEachIndexed { i, re ->
                    if (last_episode_no_video == re.title) {
                        if (!mViewModel.videoNoAdvList[i].isAdv) {
                            selectEpisodeNo(mViewModel.videoNoAdvList[i].viewPagerPosition + 1)
                            ViewModelAccessor.eventViewModel().recommendVideoIsPlayEnd.value = false
                        }
                        return@forEachIndexed
                    }
                }
            } else
                mViewModel.episodeNoList.forEachIndexed { i, re ->
                    if (last_episode_no_video == re.title) {
                        selectEpisodeNo(mViewModel.videoNoAdvList[i].viewPagerPosition)
                        return@forEachIndexed
                    }
                }
        }
        mViewModel.videoDetailRateClick.observe(this@VideoDetailListNewActivity) {
            // A rate tap in a fragment shows the speed popup built above.
            dialogFastGo.show()
        }
        mViewModel.videoDetailViewAllClick.observe(this@VideoDetailListNewActivity) {
            // Before showing the episode popup, only the grid item whose vpPosition matches the
            // playing page is marked selected.
            adapterEpisodeNo.items.forEachIndexed { i, it -> run { it.isSelect = false } }
            adapterEpisodeNo.items.forEachIndexed { i, it ->
                if (it.vpPosition == mAdapter.getDataList()[currentPlayingPosition].viewPagerPosition) {
                    adapterEpisodeNo.items[i].isSelect = true
                }
            }
            adapterEpisodeNo.notifyDataSetChanged()
            dialogEpisode.show()
        }

        // 更新视频是否播完
        ViewModelAccessor.eventViewModel().detailVideoIsPlayEnd.observe(this@VideoDetailListNewActivity) {
            // The key is "videoId_episodeNo", for example "12_3" for video 12 episode 3; it is
            // empty while no valid episode page is playing.
            val suffix =
                if (currentPlayingPosition in 0..mAdapter.getDataList().size - 1) mAdapter.getDataList()[currentPlayingPosition].video_id.toString() + "_" + mAdapter.getDataList()[currentPlayingPosition].episode_no else ""
            if (it) {
                // The shared set keeps each finished key once, so an episode that ends again does
                // not advance the pager a second time.
                ViewModelAccessor.eventViewModel().recommendVideoIsPlayEndMap.apply {
                    if (!contains(suffix)) {
                        add(suffix)
                        // 当前播放结束进入下一视频
                        viewBinding.vpVideoDetail.setCurrentItem(currentPlayingPosition + 1)
                    }
                }
            }
        }
        // 更新代理解锁状态
        ViewModelAccessor.appViewModel().userType.observe(this@VideoDetailListNewActivity) {
            // The view model's userType follows the shared value whenever it is not null.
            if (ViewModelAccessor.appViewModel().userType.value != null) {
                mViewModel.userType = ViewModelAccessor.appViewModel().userType.value!!
            }
        }
        ViewModelAccessor.appViewModel().videoStatusChangeEvent.observe(this@VideoDetailListNewActivity) {
            // Runs only while currentPlayingPosition is inside the data list. For an episode page
            // it requests a play record when the episode is now unlocked locally and syncs
            // selectVideoDetail when opened from recommend.
            if (currentPlayingPosition >= 0 && currentPlayingPosition < mAdapter.getDataList().size) {
                if (mAdapter.getDataList()[currentPlayingPosition].isAdv.not()) {

                    // 本地处理已解锁
                    if (mViewModel.checkEpisodeLocalIsUnLock(
                            mAdapter.getDataList()[currentPlayingPosition].video_id, mAdapter.getDataList()[currentPlayingPosition].episode_no
                        )
                    ) {
                        mViewModel.getVideoPlayRecord(
                            mAdapter.getDataList()[currentPlayingPosition].video_id.toString(), mAdapter.getDataList()[currentPlayingPosition].episode_no, 0
                        )
                    }
                    // 更新推荐视频页面已解锁?
                    if (isFromRecommend) {
                        ViewModelAccessor.appViewModel().selectVideoDetail.value = mAdapter.getDataList()[currentPlayingPosition]
                    }
                }
                // Every locked grid item whose title is now unlocked locally for the playing video
                // is switched to unlocked in the grid, and the playing entry's is_lock is also set
                // to 0.
                adapterEpisodeNo.items.forEachIndexed { i, it ->
                    if (it.isLock == 1 && mViewModel.checkEpisodeLocalIsUnLock(
                            mAdapter.getDataList()[currentPlayingPosition].video_id, it.title
                        )
                    ) {
                        it.isLock = 0
                        mAdapter.getDataList()[currentPlayingPosition].is_lock = 0
                        adapterEpisodeNo.set(i, it)
                    }
                }
            }
        }
    }

    /**
     * Marks the screen visible, resumes the playing fragment and reports the start again; this
     * report passes no ad flag.
     */
    override fun onResume() {
        super.onResume()
        mFlags = mFlags or FLAGS_VISIBLE
        getCurrentVideoDetailFragment(currentPlayingPosition)?.resumeVideo()
        if (currentPlayingPosition >= 0 && currentPlayingPosition < mAdapter.getDataList().size) {
            val videoDetailBean = mAdapter.getDataList()[currentPlayingPosition]
            BCVideoSDK.getInstance().gVideoCallbackListener?.onStart(
                VideoStartParams(
                    2,
                    videoDetailBean.video_id,
                    videoDetailBean.video_title,
                    videoDetailBean.recommend_material_id,
                    videoDetailBean.episode_no,
                    videoDetailBean.is_lock
                )
            )
        }
        // A userType still 0 here is raised to 1 when the shared value is 1.
        if (mViewModel.userType == 0) {
            if (ViewModelAccessor.appViewModel().userType.value?.toInt() == 1)
                mViewModel.userType = ViewModelAccessor.appViewModel().userType.value!!.toInt()
        }

        // If a payment method was chosen and the payment activity is known, the wait bit is
        // cleared so the confirm shows once. Confirming verifies the order, marks it answered and
        // closes the payment popup; cancelling tells the SDK and marks it answered, so the popup's
        // dismiss handler does not cancel again.
        if (mFlags and FLAGS_WAIT_SHOW_PAYMENT_CONFIRM == FLAGS_WAIT_SHOW_PAYMENT_CONFIRM) {
            val paymentActivity = mPaymentActivity
            if (paymentActivity != null) {
                mFlags = mFlags and FLAGS_WAIT_SHOW_PAYMENT_CONFIRM.inv()
                val orderNo = mPaymentOrderNo
                XPopup.Builder(paymentActivity)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(true)
                    .asConfirm(
                        paymentActivity.getString(R.string.order_payment_confirm_context),
                        paymentActivity.getString(R.string.order_payment_confirm_context),
                        {
                            BCVideoSDK.getInstance().paymentSuccessVerify(orderNo!!)
                            mFlags = mFlags or FLAGS_WAIT_SHOW_PAYMENT_CONFIRM_OPERATED
                            mDialogPayment?.let {
                                it.dismiss()
                            }
                            mDialogPayment = null
                        },
                        {
                            BCVideoSDK.getInstance().paymentCancel()
                            mFlags = mFlags or FLAGS_WAIT_SHOW_PAYMENT_CONFIRM_OPERATED
                        }).show()
            }
        }
    }

    /**
     * Loads the banner only when it was not closed, the config enables banner placement (1) and no
     * banner is ready yet. The service is created once, with LoopAdvChooserA when mAdvStrategy is
     * 2 and InterstitialBidding otherwise; a failed init leaves it null and the method returns
     * without loading.
     */
    private fun setAdvData() {
        if (mFlags and FLAGS_CLOSE_BANNER == FLAGS_CLOSE_BANNER) return
        val sdkConfig = ViewModelAccessor.appViewModel().config.value
        if (sdkConfig != null && sdkConfig.is_banner_placement == 1 && !isInitAdv) {
            try {
                if (bannerAdvAdapterService == null) {
                    bannerAdvAdapterService = BannerAdvAdapterService()
                    val interstitialBidding: BannerServiceBase = InterstitialBidding()
                    val bannerServiceBase =
                        if (BCVideoSDK.getInstance().mAdvStrategy == 2) LoopAdvChooserA() else interstitialBidding
                    bannerAdvAdapterService!!.setStrategy(bannerServiceBase)
                    bannerAdvAdapterService!!.init(
                        BannerAdvInitConfig(
                            ViewModelAccessor.appViewModel().config.value,
                            this
                        )
                    )
                }
            } catch (e: Exception) {
                bannerAdvAdapterService = null
                Logger.warn("BannerAdvAdapterServiceImpl init fail, message: ${e.message}")
            }
            (bannerAdvAdapterService ?: return).run {
                try {
                    load(
                        object : OnCallbackListener<AdLoader> {
                            override fun onError(e: AdvException?) {
                                Logger.warn("setAdvData fail, message: ${e?.message}")
                            }

                            // 找到了广告
                            override fun onSuccess(bannerAdvService: AdLoader) {

                                // A new loader replaces and destroys the previous one; isInitAdv
                                // becomes true only when the loader reports ready, so a later call
                                // can try again after a loader that is not ready.
                                mBannerAdvService?.destroy()
                                mBannerAdvService = bannerAdvService
                                mBannerAdvService!!.setListener(BannerAdListener(this@VideoDetailListNewActivity))
                                if (!mBannerAdvService!!.isReady()) {
                                    Logger.warn("showAd fail")
                                } else {
                                    isInitAdv = true
                                }
                            }
                        })
                } catch (e: Exception) {
                    Logger.warn("setAdvData fail, message: ${e.message}")
                }
            }
        }

    }

    /**
     * The loader currently attached to the banner; destroyed when replaced and in onDestroy.
     */
    private var mBannerAdvService: AdLoader? = null
    private var isInitAdv = false

    /**
     * Clearing the visible bit lets the payment install tips see that the screen is in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        mFlags = mFlags and FLAGS_VISIBLE.inv()
        getCurrentVideoDetailFragment(currentPlayingPosition)?.pauseVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both popups are lazy, so touching them here builds any popup that was never shown before
        // it is destroyed.
        dialogEpisode.onDestroy()
        dialogFastGo.onDestroy()
        //销毁广告
        mBannerAdvService?.destroy()
        bannerAdvAdapterService = null
        mDialogPayment?.destroy()

        // The SDK's lifecycle listener, if set, is told that this screen is gone.
        BCVideoSDK.getInstance().gOnVideoDetailListLifecycleListener?.onDestroy()
    }

    /**
     * Target position of the last tab-driven scroll; set by the tab click and by the scroll-ahead
     * case of smoothMoveToPosition.
     */
    var mPosition: Int = 0

    /**
     * Scrolls the episode grid so the target row ends at the top, using the layout positions of
     * the first and last attached children to choose one of three cases.
     */
    fun smoothMoveToPosition(recyclerView: RecyclerView, position: Int) {
        // SNAP_TO_START makes the smooth scroll stop with the target at the top of the list
        // instead of just inside the bottom edge.
        class TopSmoothScroller(context: Context?) :
            LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        // 第一个可见位置
        val firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItem =
            recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
        // A target above the visible range is scrolled to, and the scroll is repeated after a
        // short delay.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recyclerView.smoothScrollToPosition(position)
            loadingDelay {
                // The second scroll after a short delay repeats the first one toward the same
                // target.
                recyclerView.smoothScrollToPosition(position)
            }
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            val movePosition = position - firstItem
            // Inside the visible range the target is already laid out, so the grid scrolls by that
            // child's top minus 10 dp. For example, with positions 10 to 17 visible and target 14,
            // child 4 is used.
            if (movePosition >= 0 && movePosition < recyclerView.childCount) {
                val top = recyclerView.getChildAt(movePosition).top
                recyclerView.smoothScrollBy(0, top - 10.dp2px)
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mPosition = position
            val smoothScroller =
                TopSmoothScroller(
                    this
                )
            // Beyond the last visible item the layout manager runs the top-snapping scroller to
            // the target.
            smoothScroller.targetPosition = position
            recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            loadingDelay {
                // A zero-distance scroll after the delay makes the grid run a scroll pass again
                // once the scroller has moved.
                recyclerView.smoothScrollBy(0, 0)
            }
        }

    }


    /**
     * 获取指定位置的视频详情Fragment,广告位返回null
     */
    fun getCurrentVideoDetailFragment(position: Int): VideoDetailFragment? {
        // Returns null for a negative position such as the initial -1, for ad entries and when the
        // adapter has not created that fragment yet.
        if (position >= 0 && mAdapter.getDataList()[position].isAdv
                .not() && mAdapter.getFragment(position) != null
        ) {
            return (mAdapter.getFragment(position) as VideoDetailFragment)
        }
        return null
    }

    // 获取详情加载完成之后选中第一个(选中之前的) 选中之后之后会刷新相关视图
    private fun selectEpisodeNo(vpPosition: Int) {
        // The episode popup is closed and, after 300 ms, the grid marks the chosen episode,
        // isClickDialogToNo is set and the pager jumps without animation.
        if (dialogEpisode.isShow) dialogEpisode.dismiss()
        loadingDelay(300) {
            adapterEpisodeNo.items.forEachIndexed { i, it -> run { it.isSelect = false } }
            adapterEpisodeNo.items.forEachIndexed { i, it ->
                if (it.vpPosition == vpPosition) {
                    adapterEpisodeNo.items[i].isSelect = true
                }
            }
            adapterEpisodeNo.notifyDataSetChanged()
            mViewModel.isClickDialogToNo = true
            // For position 0 the whole pager adapter is notified before the jump, since the pager
            // may already be on page 0.
            if (vpPosition == 0) {
                viewBinding.vpVideoDetail.adapter?.notifyDataSetChanged()
                viewBinding.vpVideoDetail.setCurrentItem(0, false)
            } else viewBinding.vpVideoDetail.setCurrentItem(vpPosition, false)


        }
    }

    /**
     * Exactly one tab ends selected, and selectPageNum holds it for the grid's scroll listener.
     */
    fun selectPageNumRec(position: Int) {
        adapterEpisodePageNum.items.onEach {
            it.isSelect = false
        }
        adapterEpisodePageNum.items[position].isSelect = true
        selectPageNum = adapterEpisodePageNum.items[position]
        adapterEpisodePageNum.notifyDataSetChanged()
    }

    /**
     * Applies the stored rate to the playing fragment's speed label and marks the matching bean;
     * the float comparison matches because the stored rate is taken from these same beans.
     */
    private fun upDataRate() {
        getCurrentVideoDetailFragment(currentPlayingPosition)?.setFastGoText(mViewModel.detailVideoRate)
        fastGoList.forEach { bean ->
            bean.isSelect =
                mViewModel.detailVideoRate == bean.rate
        }
        adapterFastGo.notifyDataSetChanged()
    }

    /**
     * Lets other code read and change whether the screen reports changes back to the recommend
     * screen.
     */
    fun isFromRecommend(): Boolean = this.isFromRecommend
    fun setFromRecommend(isFromRecommend: Boolean) {
        this.isFromRecommend = isFromRecommend
    }

    /** Whether the Alipay app (the package its install tip opens) is installed. */
    private fun checkAlipay(): Boolean = isInstalled("com.eg.android.AlipayGphone")

    /** Whether the WeChat app is installed. */
    private fun checkWechat(): Boolean = isInstalled("com.tencent.mm")

    /**
     * getPackageInfo throws when the package is not installed, so any exception here is treated as
     * not installed.
     */
    private fun isInstalled(packageName: String): Boolean = try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }

    private fun doAlipayInstallTip(activity: Activity) {
        // Returns early only when the screen is not visible and a payment confirm is pending;
        // otherwise the tip waits until this activity is resumed and is then shown on the given
        // activity.
        if (mFlags and FLAGS_VISIBLE != FLAGS_VISIBLE && mFlags and FLAGS_WAIT_SHOW_PAYMENT_CONFIRM == FLAGS_WAIT_SHOW_PAYMENT_CONFIRM) return
        lifecycleScope.launch {
            withResumed {
                XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(true)
                    .asConfirm(
                        activity.getString(R.string.order_payment_alipay_confirm_title),
                        activity.getString(R.string.order_payment_alipay_confirm_context),
                        {
                            // Confirming opens the Alipay store listing and cancels the payment;
                            // the other button only cancels the payment.
                            val uri = Uri.parse("market://details?id=com.eg.android.AlipayGphone")
                            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            BCVideoSDK.getInstance().paymentCancel()
                        },
                        { BCVideoSDK.getInstance().paymentCancel() })
                    .show()
            }
        }
    }

    private fun doWechatPayInstallTip(activity: Activity) {
        // Same guard as the Alipay tip, but the popup is shown at once without waiting for a
        // resumed state.
        if (mFlags and FLAGS_VISIBLE != FLAGS_VISIBLE && mFlags and FLAGS_WAIT_SHOW_PAYMENT_CONFIRM == FLAGS_WAIT_SHOW_PAYMENT_CONFIRM) return
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asConfirm(
                activity.getString(R.string.order_payment_wechat_confirm_title),
                activity.getString(R.string.order_payment_wechat_confirm_context),
                {
                    // Confirming opens the WeChat web page through ACTION_VIEW and cancels the
                    // payment; the other button only cancels the payment.
                    val uri = Uri.parse("https://weixin.qq.com")
                    val intent2 = Intent(Intent.ACTION_VIEW, uri)
                    activity.startActivity(intent2)
                    BCVideoSDK.getInstance().paymentCancel()
                },
                { BCVideoSDK.getInstance().paymentCancel() }).show()
    }
}
