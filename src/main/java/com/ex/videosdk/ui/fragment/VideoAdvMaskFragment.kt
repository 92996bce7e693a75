/*
 * Shows a lock mask over an episode that the user unlocks either by watching a rewarded video ad
 * or by buying goods, and reports the result to a VideoAdvListener and to the SDK's global
 * callbacks. The episode arrives as JSON in the arguments, and statusInit turns its flags into
 * mActivityState; show() then picks between startPayment and startAdv. The ad path runs through
 * startAdv, doStartAdv (server task), doPlayRewardVideoAd (load), the AdvListener callbacks,
 * doAdClose (server check) and finally doUnlockEvent. The payment path runs through startPayment,
 * showPayment and doPaymentSuccess. mActivityState and mOperationState are per-instance bit masks.
 * The visiting flag, its timestamp and the ad adapter service live in the companion and are shared
 * by every instance.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.databinding.EvsDialogPaymentAgreementBinding
import com.ex.videosdk.databinding.EvsFragmentVideoAdvMaskBinding
import com.ex.videosdk.domain.dto.RewardVideoAdvInitConfig
import com.ex.videosdk.domain.qce.open.VideoUnlockParams
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.util.toHtml
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.service.Error
import com.ex.videosdk.service.impl.AbstractAdvAdapter
import com.ex.videosdk.service.impl.LoopAdvChooserC
import com.ex.videosdk.service.impl.RewardAdvAdapterService
import com.ex.videosdk.service.impl.RewardVideoBidding
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.ex.videosdk.service.listener.OnCallbackListener
import com.ex.videosdk.ui.adapter.dialog.AdapterPayGoods
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zjch.common.network.base.AppException
import com.zjch.common.util.toJson
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import app.common.Logger
import app.ads.api.RewardVideoAdvService
import app.ads.api.AdvException
import app.ads.listener.AdvListener

/**
 * show() and hide() read and write viewBinding, so they may only run while the fragment's view
 * exists. Every listener call uses ?., so events raised before setListener are dropped.
 */
class VideoAdvMaskFragment :
    BaseFragment<EvsFragmentVideoAdvMaskBinding, HomeVideoViewModel>() {

    /**
     * The reward status bits, the last start time and the adapter service held here are
     * process-wide. A second mask fragment sees a visiting flag set by another instance, and
     * RewardAdvAdapterService is built once by initRewardVideoAd and then reused by later
     * instances.
     */
    companion object {

        /**
         * @param videoDetail 剧集信息
         */
        @JvmStatic
        fun newInstance(videoDetail: VideoDetailBean) = VideoAdvMaskFragment().apply {
            // The episode is stored as JSON under the "videoDetail" key, and onCreate reads the
            // same key back with jsonToBean, so both places must use the same key.
            arguments = Bundle().apply { putString("videoDetail", videoDetail.toJson()) }
        }


        //激励广告状态
        private var rewardVideoStatus = 0b0

        //是否正在访问激励广告中
        private const val REWARD_STATE_VISITING_ADV = 0b100

        //上次开始播放激励广告的时间
        private var rewardVideoPrevTime: Long = 0

        //激励广告适配器服务
        private var mRewardVideoAdvAdapterService: RewardAdvAdapterService? = null

        //操作状态_解锁回调已完成
        const val OPERATION_STATE_CALLBACK_SUCCESS = 0b10000000000

        //操作状态_点击-付费
        const val OPERATION_STATE_CLICK_PAYMENT = 0b10000000

        //操作状态_点击-播放激励视频
        const val OPERATION_STATE_CLICK_PLAY_INCENTIVE_ADV = 0b100000000

        //操作状态_界面可见
        const val OPERATION_STATE_IS_VISIBLE = 0b1000000000

        //操作状态_激励视频奖励已发放
        private const val OPERATION_STATE_INCENTIVE_VIDEO_SEED = 0b1

        //操作状态_间隔时间已结束
        private const val OPERATION_STATE_INTERVAL_OVERED = 0b10

        //操作状态_商品信息已经加载完成
        private const val OPERATION_STATE_GOODS_LOADED = 0b100

        //操作状态_正在加载商品数据
        private const val OPERATION_STATE_GOODS_LOADING = 0b1000

        //操作状态_进入订单支付
        private const val OPERATION_STATE_ORDER_PAYMENT = 0b10000

        //操作状态_已显示
        private const val OPERATION_STATE_IS_SHOW = 0b100000

        //操作状态_已初始化
        private const val OPERATION_STATE_INITIALIZED = 0b1000000


        //活动状态_需要播放激励广告
        private const val ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV = 0b1

        //活动状态_激励广告优先于付费
        private const val ACTIVITY_STATE_INCENTIVE_PRIORITY = 0b10

        //活动状态_需要付费
        private const val ACTIVITY_STATE_NEED_PAYMENT = 0b100
    }


    //活动状态信息，掩码延迟计算，这里用于标识按钮显隐和点击事件
    private var mActivityState = 0b0

    //操作状态信息，用于标识状态
    private var mOperationState = OPERATION_STATE_IS_VISIBLE

    //激励广告的ecpm值
    private var mEcpm: Int = 0

    //激励广告自动播放计时参数
    private var mAutoJumpTime = 5

    //激励广告服务
    private var mRewardVideoAdvService: RewardVideoAdvService? = null

    //视频的详细信息
    private var mVideoDetail: VideoDetailBean? = null

    //任务id
    private var mTaskId = ""

    /**
     * Receives unlock, back and payment events. It stays null until setListener is called.
     */
    private var mListener: VideoAdvListener? = null

    /**
     * Stops the countdown only by setting the INTERVAL_OVERED bit: the next pending step in
     * autoJumpTask sees the bit and returns, and autoJumpTimerAdd clears it to start again. The
     * payment, ad and tip-close buttons call this first, so a manual choice is not followed by an
     * automatic ad start.
     */
    private fun autoJumpTimerCancel() {
        mOperationState = mOperationState or OPERATION_STATE_INTERVAL_OVERED
    }

    /**
     * Counts down by recursion: each call waits in loadingDelay(1000), writes jumpTime into the
     * tip and calls itself with jumpTime - 1. Started with 4 after autoJumpTimerAdd has shown 5,
     * the tip reads 4, 3, 2, 1, 0 over five steps. The step that shows 0 ends the chain, hides the
     * tip and may start the ad.
     */
    private fun autoJumpTask(jumpTime: Int) {
        loadingDelay(1000) {
            // The cancel bit is checked after the delay, so a cancel that arrives while a step is
            // waiting still stops it before the text changes.
            if (mOperationState and OPERATION_STATE_INTERVAL_OVERED == OPERATION_STATE_INTERVAL_OVERED) return@loadingDelay
            viewBinding.tvVideoAdvTipCountDown.text = createAutoSpannableString("$jumpTime")
            if (jumpTime <= 0) {
                autoJumpTimerCancel()
                // The ad auto-starts only while the fragment is resumed. If it is paused when the
                // count reaches zero, the countdown just ends and the tip is hidden without
                // starting an ad.
                if (mOperationState and OPERATION_STATE_IS_VISIBLE == OPERATION_STATE_IS_VISIBLE) {
                    startAdv(null)
                }
                viewBinding.layoutVideoAdvTip.invisible()
                return@loadingDelay
            }
            autoJumpTask(jumpTime - 1)
        }
    }

    /**
     * A single adapter instance feeds the payment dialog's grid, and startPayment submits each
     * fetched goods list to it.
     */
    private val adapterPayGoods: AdapterPayGoods by lazy { AdapterPayGoods() }

    /**
     * Built on first use and kept across dismissals (isDestroyOnDismiss(false)), so the goods grid
     * and its listeners are wired only once; onDestroyView destroys it explicitly. Tapping outside
     * does not close it. It closes only through hidePayment, which the close view and hide() both
     * call.
     */
    private val dialogPayment: BasePopupView by lazy {
        val customPopup = BottomPopupViewEx(requireContext(), R.layout.evs_dialog_payment)
        // The RecyclerView and close button are looked up inside onContentAdded, after the popup
        // has added evs_dialog_payment, not when the popup is constructed.
        customPopup.setListener(object : BottomPopupViewEx.ContentListener { override fun onContentAdded(it: View) {
            adapterPayGoods.setListener(object : AdapterPayGoods.Listener {

                override fun onHavePayment() {}

                // Agreeing opens the recharge agreement popup on top of the payment sheet. The
                // chosen goods item is not used here.
                override fun onAgreePayment(data: GoodsListBean) {
                    dialogRechargePaymentAgreement.show()
                }

                override fun onSmallProgramPayment(url: String?) {}
            })
            val recyclerView = it.findViewById<RecyclerView>(R.id.rv_pay_goods_list)
            // The goods list is laid out in two columns.
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            recyclerView.adapter = adapterPayGoods
            it.findViewById<View>(R.id.tv_payment_close).clickNoRepeat {
                hidePayment()
            }
        } })
        XPopup.Builder(requireContext()).isDestroyOnDismiss(false).dismissOnTouchOutside(false)
            .hasShadowBg(true).asCustom(customPopup)
    }

    /**
     * The title and text are read from the app config at first use. Because the lazy value is
     * cached, later config changes do not reach a popup that has already been built.
     */
    private val dialogRechargePaymentAgreement by lazy {
        val viewBinder = EvsDialogPaymentAgreementBinding.inflate(layoutInflater)
        val customPopup = CenterPopupViewEx(requireContext(), viewBinder.root)
        viewBinder.tvAgreementTitle.text = ViewModelAccessor.getAppViewModel().config.value?.payment_agreement_title
            ?: resources.getString(R.string.payment_agreement_title)
        if (ViewModelAccessor.getAppViewModel().config.value?.payment_agreement != null) {
            // Each {{app_name}} placeholder is replaced with the local_theater string before
            // toHtml renders the markup. When the config has no agreement, the layout's own text
            // stays.
            viewBinder.tvAgreementContent.text = ViewModelAccessor.getAppViewModel().config.value?.payment_agreement!!
                .replace(
                    "{{app_name}}",
                    resources.getString(R.string.local_theater)
                )
                .toHtml()
        }
        viewBinder.tvPaymentAgreementClose.clickNoRepeat {
            customPopup.dismiss()
        }
        XPopup.Builder(requireContext()).isDestroyOnDismiss(false).dismissOnTouchOutside(true)
            .hasShadowBg(true).asCustom(customPopup)
    }

    private val dialogMemberPaymentAgreement by lazy {
        val viewBinder = EvsDialogPaymentAgreementBinding.inflate(layoutInflater)
        val customPopup = CenterPopupViewEx(requireContext(), viewBinder.root)
        viewBinder.tvAgreementTitle.text = ViewModelAccessor.getAppViewModel().config.value?.member_agreement_title
            ?: resources.getString(R.string.membership_agreement)
        if (ViewModelAccessor.getAppViewModel().config.value?.member_agreement != null) {
            viewBinder.tvAgreementContent.text = ViewModelAccessor.getAppViewModel().config.value?.member_agreement!!
                .replace(
                    "{{app_name}}",
                    resources.getString(R.string.local_theater)
                )
                .toHtml()
        }
        viewBinder.tvPaymentAgreementClose.clickNoRepeat {
            customPopup.dismiss()
        }
        XPopup.Builder(requireContext()).isDestroyOnDismiss(false).dismissOnTouchOutside(true)
            .hasShadowBg(false).asCustom(customPopup)
    }

    override fun createObserver() {
        ViewModelAccessor.getAppViewModel().userType.observe(this) {
            if (ViewModelAccessor.getAppViewModel().userType.value != null) {
                // Any non-null userType value, not only 1, sets this screen's view model to
                // userType 1, and that makes startPayment disable every goods item. onResume uses
                // the stricter check value == 1.
                mViewModel.userType = 1
            }
        }
        ViewModelAccessor.getAppViewModel().videoStatusChangeEvent.observe(this) {
            // mVideoDetail is set in onCreate; the !! here throws if it is still null when the
            // event arrives.
            if (ViewModelAccessor.getAppViewModel().checkEpisodeLocalIsUnLock(
                    mViewModel.userType, mVideoDetail!!.video_id, mVideoDetail!!.episode_no
                )
            ) {
                // doUnlockView guards itself with CALLBACK_SUCCESS, so an unlock already reported
                // through doUnlockEvent is not reported again when this event follows.
                lifecycleScope.launch { doUnlockView() }
            }
        }
    }

    /**
     * Wires every mask button and fills the static texts. The private no-argument initView() is a
     * separate overload, and show() is what calls it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        (viewBinding.back.layoutParams as FrameLayout.LayoutParams).setMargins(
            0, getStatusBarHeight(mActivity), 0, 0
        )
        // 拦截遮罩点击，避免穿透到下层
        viewBinding.ivFragmentMask.clickNoRepeat { }
        // Back only forwards to the listener; the mask itself does not hide.
        viewBinding.back.clickNoRepeat { mListener?.onBackClick() }
        // Stopping the countdown before startPayment keeps a pending step from launching an ad
        // over the payment sheet.
        viewBinding.btnToPayment.clickNoRepeat {
            autoJumpTimerCancel()
            startPayment()
        }
        viewBinding.btnAuto.clickNoRepeat {
            autoJumpTimerCancel()
            // Checks only the shared adapter service, which exists only after initRewardVideoAd
            // has run for an episode that needs an ad.
            if (mRewardVideoAdvAdapterService == null) {
                ToastUtil.show(resources.getString(R.string.motivational_videos_not_supported))
                return@clickNoRepeat
            }
            startAdv(object : OnCallbackListener<Boolean> {
                override fun onSuccess(data: Boolean) {}

                override fun onError(error: AdvException?) {
                    ToastUtil.show(error?.message)
                }
            })
        }
        viewBinding.tvVideoContentTitle.text = mVideoDetail?.video_title
        // Builds the intro as free_unlock_for_adv + count + episode. The count defaults to 1 when
        // the config or its motivation_unlock_num is missing.
        viewBinding.tvVideoContentIntroduction.text = "${resources.getString(R.string.free_unlock_for_adv)}${
            ViewModelAccessor.getAppViewModel().config.value?.motivation_unlock_num
                ?: 1
        }${resources.getString(R.string.episode)}"
        // An episode that needs payment but has no ad priority gets the pay text and a relabelled
        // btnAuto. mActivityState 5 (NEED_PAYMENT with NEED_PLAY) takes this branch; 7 does not,
        // because the priority bit is set.
        if (mActivityState and ACTIVITY_STATE_NEED_PAYMENT == ACTIVITY_STATE_NEED_PAYMENT && mActivityState and ACTIVITY_STATE_INCENTIVE_PRIORITY != ACTIVITY_STATE_INCENTIVE_PRIORITY) {
            viewBinding.tvVideoContentIntroduction.text = String.format(resources.getString(R.string.pay_to_unlock))
            viewBinding.btnAuto.text = String.format(resources.getString(R.string.fragment_video_adv_mask_auto_unlock_tip))
        }

        val freeUnlockNum = ViewModelAccessor.getAppViewModel().config.value?.motivation_unlock_num ?: 1
        viewBinding.btnVideoAdvTipButton.text =
            String.format(resources.getString(R.string.free_unlock_for_adv1), freeUnlockNum.toString())
        viewBinding.tvVideoAdvTipCountDown.text =
            String.format(resources.getString(R.string.auto_free_unlock_for_adv), "$freeUnlockNum")
        viewBinding.btnVideoAdvTipButton.clickNoRepeat {
            autoJumpTimerCancel()
            if (mRewardVideoAdvAdapterService == null) {
                ToastUtil.show(resources.getString(R.string.motivational_videos_not_supported))
                return@clickNoRepeat
            }
            //是否正在访问激励广告中
            if (checkIsVisitingAdv()) {
                // This button checks the visiting flag itself so that it can show its own toast.
                // The other ad buttons rely on startAdv, which reports the same message through
                // onError.
                ToastUtil.show(resources.getString(R.string.click_too_fast))
                return@clickNoRepeat
            }
            startAdv(object : OnCallbackListener<Boolean> {
                override fun onSuccess(data: Boolean) {}

                override fun onError(error: AdvException?) {
                    ToastUtil.show(error?.message)
                }
            })
            // After a start attempt, the countdown line shows the plain free-unlock label instead
            // of the seconds text.
            viewBinding.tvVideoAdvTipCountDown.text =
                String.format(resources.getString(R.string.free_unlock_for_adv1), "$freeUnlockNum")
        }
        viewBinding.llVideoAdvTipIvClose.clickNoRepeat {
            autoJumpTimerCancel()
            viewBinding.layoutVideoAdvTip.invisible()
        }
        viewBinding.btnVideoAdvOutFailContinueButton.clickNoRepeat {
            // The retry button checks the loaded ad service, not the adapter service, so it works
            // only after a load has succeeded. A showing ad blocks a second start.
            if (mRewardVideoAdvService == null) {
                ToastUtil.show(resources.getString(R.string.motivational_videos_not_supported))
                return@clickNoRepeat
            }
            if (mRewardVideoAdvService!!.isShowing()) {
                ToastUtil.show(resources.getString(R.string.playing_tip))
                return@clickNoRepeat
            }
            startAdv(object : OnCallbackListener<Boolean> {
                override fun onSuccess(data: Boolean) {}

                override fun onError(error: AdvException?) {
                    ToastUtil.show(error?.message)
                }
            })
            viewBinding.layoutVideoAdvOutFailTip.invisible()
        }
        viewBinding.btnVideoAdvOutFailOutButton.clickNoRepeat {
            viewBinding.layoutVideoAdvOutFailTip.invisible()
        }
        viewBinding.ivVideoAdvOutFailTipClose.clickNoRepeat {
            viewBinding.layoutVideoAdvOutFailTip.invisible()
        }
        // The adapter service is created only for episodes flagged for ads. Without it, ad starts
        // end in the not-supported toast.
        if (mActivityState and ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV == ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV) {
            initRewardVideoAd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument becomes an empty string. The result of jsonToBean then goes through
        // !! below, so a null result throws here; newInstance is the path that supplies the
        // argument.
        mVideoDetail = (arguments?.getString("videoDetail") ?: "").jsonToBean(VideoDetailBean::class.java)
        // Filling mActivityState here, before the view exists, lets initView(savedInstanceState),
        // initView() and show() branch on it.
        statusInit(mVideoDetail!!)
    }

    override fun onDestroyView() {
        // Clearing IS_VISIBLE and cancelling the countdown first keeps a pending countdown step,
        // or the deferred start in startAdv, from starting an ad after the view is gone.
        mOperationState = mOperationState and OPERATION_STATE_IS_VISIBLE.inv()
        autoJumpTimerCancel()
        if (dialogPayment.isShow) hidePayment()
        dialogPayment.destroy()
        dialogRechargePaymentAgreement.destroy()
        dialogMemberPaymentAgreement.destroy()
        // Only the ad loaded by this instance is destroyed. The companion adapter service survives
        // for the next instance.
        mRewardVideoAdvService?.destroy()
        super.onDestroyView()
    }

    /**
     * IS_VISIBLE tracks the resumed state: onPause, onStop and onDestroyView clear it, and
     * onResume sets it. It gates the countdown auto-start, the deferred start in startAdv, the
     * branch choice in initView() and several toasts.
     */
    override fun onPause() {
        mOperationState = mOperationState and OPERATION_STATE_IS_VISIBLE.inv()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mOperationState = mOperationState or OPERATION_STATE_IS_VISIBLE
        // The listener is reattached on every resume so that ad events reach this instance. A
        // successful load also attaches it.
        setInstanceAdvListener()
        // Upgrades userType only from 0, and only when the app-wide value equals 1.
        if (mViewModel.userType == 0 && ViewModelAccessor.getAppViewModel().userType.value != null && ViewModelAccessor.getAppViewModel().userType.value == 1) {
            mViewModel.userType = 1
        }
    }

    override fun onStop() {
        mOperationState = mOperationState and OPERATION_STATE_IS_VISIBLE.inv()
        super.onStop()
    }

    override fun lazyLoadData() = Unit

    override fun isNavigation() = true

    /**
     * 状态信息初始化
     *
     * @param videoDetail 视频信息
     */
    private fun statusInit(videoDetail: VideoDetailBean) {
        // launch_type 1 means payment leads: the ad bit is set only for is_iaa == 1, and ad
        // priority is never set. Any other launch_type sets both NEED_PLAY and PRIORITY whatever
        // is_iaa is, and only toasts and logs when is_iaa is not 1.
        if (ViewModelAccessor.getAppViewModel().config.value?.launch_type == 1) {
            if (videoDetail.is_iaa == 1) mActivityState = mActivityState or ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV
            if (videoDetail.is_iap != 1) {
                ToastUtil.show(resources.getString(R.string.priority_payment_play_exception))
                Logger.debug(
                    String.format(
                        "launch_type: %s, videoDetail: %s",
                        ViewModelAccessor.getAppViewModel().config.value?.launch_type?.toString()
                            ?: "null",
                        videoDetail.toString()
                    )
                )
            }
        } else {
            if (videoDetail.is_iaa == 1) mActivityState =
                mActivityState or ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV or ACTIVITY_STATE_INCENTIVE_PRIORITY
            else {
                mActivityState = mActivityState or ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV or ACTIVITY_STATE_INCENTIVE_PRIORITY
                ToastUtil.show(resources.getString(R.string.priority_motivational_play_exception))
                Logger.debug(
                    String.format(
                        "launch_type: %s, videoDetail: %s",
                        ViewModelAccessor.getAppViewModel().config.value?.launch_type?.toString()
                            ?: "null",
                        videoDetail.toString()
                    )
                )
            }
        }
        // NEED_PAYMENT is added on both paths. launch_type 1 with is_iaa 1 and is_iap 1 gives
        // 0b101 (5). launch_type 0 with the same flags gives 0b111 (7). launch_type 0 with is_iaa
        // 0 and is_iap 0 gives 0b011 (3).
        if (videoDetail.is_iap == 1) mActivityState = mActivityState or ACTIVITY_STATE_NEED_PAYMENT
    }

    fun hide() {
        // Returns at once when the mask is not shown, so repeated hide() calls do nothing. show()
        // uses the same IS_SHOW bit.
        if (!(mOperationState and OPERATION_STATE_IS_SHOW == OPERATION_STATE_IS_SHOW)) return
        mOperationState = mOperationState and OPERATION_STATE_IS_SHOW.inv()
        loadingDialog.dismiss()
        viewBinding.ivFragmentMask.invisible()
        viewBinding.layoutContent.invisible()
        viewBinding.back.invisible()
        viewBinding.layoutVideoAdvTip.invisible()
        viewBinding.layoutVideoAdvOutFailTip.invisible()
        // hidePayment also empties the SDK-wide paymentCallback, so a payment result that arrives
        // after hide() no longer reaches this fragment.
        hidePayment()
    }

    fun setListener(listener: VideoAdvListener) {
        mListener = listener
    }

    /**
     * 显示蒙层
     *
     * @param operationState 操作状态标识
     */
    fun show(operationState: Int = 0b0) {
        // Only the change from hidden to shown runs. A second show() while the mask is shown
        // neither adds its flags nor restarts the flow.
        if (mOperationState and OPERATION_STATE_IS_SHOW == OPERATION_STATE_IS_SHOW) return
        mOperationState = mOperationState or OPERATION_STATE_IS_SHOW
        viewBinding.ivFragmentMask.visible()
        viewBinding.layoutContent.visible()
        viewBinding.back.visible()
        // operationState is OR'd into mOperationState, typically a public OPERATION_STATE_CLICK_*
        // constant that names the action the user picked. hide() clears only IS_SHOW, so these
        // bits stay set for later show() calls.
        if (operationState > 0b0) mOperationState = mOperationState or operationState
        // Calls the private initView(), which decides what starts.
        initView()
    }

    /**
     * 视图刷新
     */
    private fun initView() {
        // The payment button appears for payment episodes, or when BCVideoSDK debug is 1. Neither
        // button is hidden again here, so their visibility only accumulates.
        if (mActivityState and ACTIVITY_STATE_NEED_PAYMENT == ACTIVITY_STATE_NEED_PAYMENT || BCVideoSDK.instance.mDebug == 1) {
            viewBinding.btnToPayment.visible()
        }
        // btnAuto needs both bits: mActivityState 3 or 7 shows it, while 1 or 5 does not.
        if (mActivityState and (ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV or ACTIVITY_STATE_INCENTIVE_PRIORITY) == (ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV or ACTIVITY_STATE_INCENTIVE_PRIORITY)) {
            viewBinding.btnAuto.visible()
        }
        // When the fragment is not resumed, nothing starts; only the buttons and the tip text
        // update.
        if (mOperationState and OPERATION_STATE_IS_VISIBLE == OPERATION_STATE_IS_VISIBLE) {
            // The order of choice is: an explicit payment click (payment allowed), then an
            // explicit ad click, then the episode's ad priority, otherwise payment. State 7 with
            // CLICK_PAYMENT goes to payment. State 7 with no click bit goes to the ad. State 5
            // with no click bit goes to payment.
            if ((mActivityState and ACTIVITY_STATE_NEED_PAYMENT == ACTIVITY_STATE_NEED_PAYMENT || BCVideoSDK.instance.mDebug == 1) && (mOperationState and OPERATION_STATE_CLICK_PAYMENT) == OPERATION_STATE_CLICK_PAYMENT) {
                startPayment()
            } else if (mActivityState and ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV == ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV && mOperationState and OPERATION_STATE_CLICK_PLAY_INCENTIVE_ADV == OPERATION_STATE_CLICK_PLAY_INCENTIVE_ADV) {
                startAdv(null)
            } else if (mActivityState and ACTIVITY_STATE_INCENTIVE_PRIORITY == ACTIVITY_STATE_INCENTIVE_PRIORITY) {
                startAdv(null)
            } else {
                startPayment()
            }
        }
        if (mOperationState and OPERATION_STATE_INITIALIZED != OPERATION_STATE_INITIALIZED) mOperationState =
            mOperationState or OPERATION_STATE_INITIALIZED
        val string = resources.getString(R.string.free_unlocked_episodes)
        val spannableString = SpannableString(string)
        val mColorSpan = ForegroundColorSpan(requireContext().getResourcesColor(R.color.color_FF5731))
        // The colour covers characters 2 up to (but not including) 8 of free_unlocked_episodes.
        // That string therefore needs at least 8 characters in every locale, or setSpan throws.
        spannableString.setSpan(mColorSpan, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.tvVideoAdvTipDesc.text = spannableString
    }

    /**
     * Formats count_down_free_unlock_for_adv with the seconds value and the unlock count (default
     * 1), then colours the first seconds figure.
     */
    private fun createAutoSpannableString(timeStr: String): SpannableString {
        val freeUnlockNum = ViewModelAccessor.getAppViewModel().config.value?.motivation_unlock_num ?: 1
        val str = String.format(
            resources.getString(R.string.count_down_free_unlock_for_adv),
            timeStr,
            freeUnlockNum.toString()
        )
        val spannableString = SpannableString(str)
        Regex("\\d\\s?s").matches(spannableString)
        // Matches one digit, an optional whitespace, then s or 秒; only the first match is
        // coloured. For a text containing "3 s", the three characters "3 s" get color_FC694A. The
        // countdown passes only 0 to 5, so the seconds value is always a single digit.
        val p: Pattern = Pattern.compile("\\d\\s?[s秒]")
        val m: Matcher = p.matcher(spannableString)
        if (m.find()) {
            val mColorSpan =
                ForegroundColorSpan(requireContext().getResourcesColor(R.color.color_FC694A))
            spannableString.setSpan(
                mColorSpan,
                m.start(),
                m.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * 激励广告
     * */
    /**
     * 检测是否正在访问
     * */
    private fun checkIsVisitingAdv(): Boolean {
        // The visiting flag expires after 5000 ms. If a visit started at t, a check at t+3000
        // returns true, and a check at t+6000 clears the bit and returns false. So a visit whose
        // callbacks never arrive blocks new starts for about five seconds at most.
        val res = if (rewardVideoStatus and REWARD_STATE_VISITING_ADV == REWARD_STATE_VISITING_ADV) {
            val nowTime = Date()
            val difTime = nowTime.time - rewardVideoPrevTime
            if (difTime > 5000) {
                rewardVideoStatus = rewardVideoStatus and REWARD_STATE_VISITING_ADV.inv()
                false
            } else {
                true
            }
        } else {
            false
        }
        return res
    }

    /**
     * Asks the server for an incentive task for this episode. A missing video_id or episode_no
     * throws NullPointerException before any request is made.
     */
    private fun doStartAdv(handleTaskData: String?) {
        mViewModel.motivationCreateTask(
            mVideoDetail?.video_id ?: throw NullPointerException(),
            mVideoDetail?.episode_no ?: throw NullPointerException(), 0,
            {
                // The server can answer that the episode is already unlocked. Then no ad plays:
                // the flag is cleared and the unlock runs with ecpm 0.
                if (it.is_unlock != null && it.is_unlock == 1) {
                    rewardVideoStatus = rewardVideoStatus and REWARD_STATE_VISITING_ADV.inv()
                    doUnlockEvent(null, 0)
                    return@motivationCreateTask
                }
                // The id is kept in mTaskId because the ecpm updates and the final check in
                // doAdClose refer to it later.
                mTaskId = it.task_id ?: throw NullPointerException()
                taskChangeEvent(mTaskId, handleTaskData)
            },
            {
                // A failed task request ends the visit at once, so the user can retry without
                // waiting five seconds.
                rewardVideoStatus = rewardVideoStatus and REWARD_STATE_VISITING_ADV.inv()
                ToastUtil.show(resources.getString(R.string.adv_task_create_fail))
            }
        )
    }

    /**
     * A null id ends the visit without loading an ad.
     */
    private fun taskChangeEvent(taskId: String?, handleTaskData: String?) {
        if (taskId != null) {
            doPlayRewardVideoAd(taskId, handleTaskData)
        } else {
            rewardVideoStatus = rewardVideoStatus and REWARD_STATE_VISITING_ADV.inv()
        }
    }

    /**
     * Every ad start goes through here (buttons, countdown and show()). The visiting bit and start
     * time are set before the episode check and before any async work, so checkIsVisitingAdv
     * refuses a second start within five seconds.
     */
    private fun startAdv(listener: OnCallbackListener<Boolean>?) {
        // A refusal goes to onError with code 1. Callers that pass null get no message.
        if (checkIsVisitingAdv()) {
            listener?.onError(AdvException(1, resources.getString(R.string.click_too_fast)))
            return
        }
        rewardVideoStatus = rewardVideoStatus or REWARD_STATE_VISITING_ADV
        val nowTime = Date()
        rewardVideoPrevTime = nowTime.time
        if (mVideoDetail?.episode_no.isNullOrEmpty()) {
            ToastUtil.show(resources.getString(R.string.video_detail_empty))
            return
        }
        // When the host's onStartRewardVideoBefore returns true, the host takes over: this method
        // returns and continues only from the callback, passing the host's string on as
        // handleTaskData. A false return, or no host listener, starts at once with null.
        if (BCVideoSDK.instance.gVideoCallbackListener != null && BCVideoSDK.instance.gVideoCallbackListener!!.onStartRewardVideoBefore(
                object : OnApiCallbackListener<String> {
                    override fun onSuccess(data: String) {
                        // The host may answer after the user has left. In that case the visit is
                        // abandoned instead of creating a task.
                        if (mOperationState and OPERATION_STATE_IS_VISIBLE == OPERATION_STATE_IS_VISIBLE) {
                            doStartAdv(data)
                        } else {
                            rewardVideoStatus = rewardVideoStatus and REWARD_STATE_VISITING_ADV.inv()
                        }
                    }

                    override fun onError(e: AppException?) {
                        rewardVideoStatus = rewardVideoStatus and REWARD_STATE_VISITING_ADV.inv()
                        if (mOperationState and OPERATION_STATE_IS_VISIBLE == OPERATION_STATE_IS_VISIBLE) {
                            requireActivity().let { ToastUtil.show(e?.message) }
                        }
                    }
                })
        ) {
            return
        }
        doStartAdv(null)
    }

    /**
     * Creates the shared adapter service once per process. mAdvStrategy 2 selects LoopAdvChooserC;
     * any other value keeps RewardVideoBidding.
     */
    private fun initRewardVideoAd() {
        if (mRewardVideoAdvAdapterService == null) {
            try {
                mRewardVideoAdvAdapterService = RewardAdvAdapterService()
                var adapter: AbstractAdvAdapter = RewardVideoBidding()
                if (BCVideoSDK.instance.mAdvStrategy == 2) {
                    adapter = LoopAdvChooserC()
                }
                mRewardVideoAdvAdapterService!!.setStrategy(adapter)
            } catch (e: AdvException) {
                Logger.debug("initRewardVideoAd Fail: ${e.message}")
                ToastUtil.show(resources.getString(R.string.motivational_videos_initialization_failed))
            }
        }
    }

    /**
     * 设置广告监听
     * */
    private fun setInstanceAdvListener() {
        // Copying to a local makes the listener keep the service it was attached to, even after
        // mRewardVideoAdvService is replaced.
        val advService = mRewardVideoAdvService
        if (advService != null) {
            val currentFragment = this
            advService.setListener(object : AdvListener {

                override fun onADShow() {
                    rewardVideoStatus = rewardVideoStatus and REWARD_STATE_VISITING_ADV
                }

                // The ad's close brings its final ecpm and ends the visiting state; once resumed,
                // the reward is verified with the server (doAdClose).
                override fun onCountdown(ecpm: Int) {
                    rewardVideoStatus = rewardVideoStatus and REWARD_STATE_VISITING_ADV.inv()
                    mEcpm = ecpm
                    lifecycleScope.launch { currentFragment.closeAdWhenResumed() }
                }

                // Each progress report sends the current ecpm, the service's priority and a fixed
                // 5 for mTaskId. Both result callbacks are empty.
                override fun onRewardTick(ecpm: Int) {
                    mViewModel.updateMotivationEcpm(
                        mTaskId,
                        ecpm,
                        advService.getPriority(),
                        5,
                        {},
                        {}
                    )
                }

                // This is the only place INCENTIVE_VIDEO_SEED is set. doAdClose reads it to choose
                // between server verification and the out-fail tip.
                override fun onReward(map: Map<*, *>, state: Int) {
                    mOperationState = mOperationState or OPERATION_STATE_INCENTIVE_VIDEO_SEED
                    if (BCVideoSDK.instance.gVideoCallbackListener != null) {
                        BCVideoSDK.instance.gVideoCallbackListener!!.onReward(state, map)
                    }
                }

                // An ad error ends the visit and closes the loading indicator, so the mask buttons
                // can be used again right away.
                override fun onError(error: Error) {
                    rewardVideoStatus = rewardVideoStatus and REWARD_STATE_VISITING_ADV.inv()
                    ToastUtil.show(error.errorMsg)
                    loadingDialog.dismiss()
                }
            })
        }
    }

    /**
     * 显示自动跳转
     * */
    private suspend fun showAutoJumpView() {
        if (mOperationState and OPERATION_STATE_IS_VISIBLE == OPERATION_STATE_IS_VISIBLE) {
            autoJumpTimerAdd()
        } else {
            doUnlockEvent(null, mEcpm)
        }
    }

    /**
     * Restarts the countdown at 5: clearing INTERVAL_OVERED re-enables autoJumpTask, the tip shows
     * 5 at once, and the chain continues from 4.
     */
    internal fun autoJumpTimerAdd() {
        mOperationState = mOperationState and OPERATION_STATE_INTERVAL_OVERED.inv()
        mAutoJumpTime = 5
        viewBinding.tvVideoAdvTipCountDown.text = createAutoSpannableString("$mAutoJumpTime")
        viewBinding.layoutVideoAdvTip.visible()
        autoJumpTask(mAutoJumpTime - 1)
    }

    /**
     * 支付相关事件
     * */
    private fun startPayment() {
        // Goods are fetched once per instance and cached in the adapter. LOADED and LOADING are
        // both set before the request; success clears LOADING, and failure clears both so the next
        // tap fetches again.
        if (mOperationState and OPERATION_STATE_GOODS_LOADED != OPERATION_STATE_GOODS_LOADED) {
            mOperationState =
                mOperationState or OPERATION_STATE_GOODS_LOADED or OPERATION_STATE_GOODS_LOADING
            showLoading(resources.getString(R.string.goods_data_loading))
            if (mVideoDetail == null) {
                return
            }
            mViewModel.getGoodsList(
                mVideoDetail!!.video_id, mVideoDetail?.episode_no ?: throw NullPointerException(),
                {
                    // Every item is disabled for userType 1, or when unLockNum is 0 or less.
                    // Otherwise only goods_type 2 items that need more episodes than unLockNum are
                    // disabled. With unLockNum 3, a goods_type 2 item with unlock_episode_num 5 is
                    // disabled, one with 2 stays enabled, and items of other types stay enabled.
                    it.forEach { item ->
                        if (mViewModel.userType == 1 || mViewModel.unLockNum <= 0) {
                            item.disabled = 1
                        } else {
                            if (item.goods_type == 2 && item.unlock_episode_num > mViewModel.unLockNum) item.disabled = 1
                        }
                    }
                    // The dialog and adapter changes are posted with runOnUiThread, so they run on
                    // the main thread whatever thread delivers this callback.
                    requireActivity().runOnUiThread {
                        dismissLoading()
                        adapterPayGoods.submitList(it)
                        mOperationState = mOperationState and OPERATION_STATE_GOODS_LOADING.inv()
                        if (!dialogPayment.isShow) {
                            showPayment()
                        }
                    }
                },
                {
                    mOperationState =
                        mOperationState and (OPERATION_STATE_GOODS_LOADED or OPERATION_STATE_GOODS_LOADING).inv()
                    dismissLoading()
                    ToastUtil.show(resources.getString(R.string.goods_data_load_failed))
                }
            )
        } else if (mOperationState and (OPERATION_STATE_GOODS_LOADED or OPERATION_STATE_GOODS_LOADING) == OPERATION_STATE_GOODS_LOADED && !dialogPayment.isShow) {
            showPayment()
        }
    }

    /**
     * 支付窗口状态控制
     * */
    private fun showPayment() {
        dialogPayment.show()
        // paymentCallback is a single slot on the SDK instance, so the payment dialog shown last
        // receives the results. hidePayment empties the slot.
        BCVideoSDK.instance.paymentCallback = object : BCVideoSDK.PaymentCallback {
            override fun doPaymentSuccess(orderSn: String) {
                if (mOperationState and OPERATION_STATE_IS_VISIBLE == OPERATION_STATE_IS_VISIBLE) {
                    ToastUtil.show(resources.getString(R.string.payment_verification_tip) + "...")
                }
                // The order number is verified with the server before anything is unlocked. Only a
                // successful check calls doPaymentSuccess.
                mViewModel.payOrderCheck(
                    orderSn,
                    success = {
                        doPaymentSuccess()
                    },
                    error = {
                        requireActivity().runOnUiThread {
                            ToastUtil.show(resources.getString(R.string.payment_order_not_paid))
                        }
                    }
                )
                mOperationState = mOperationState and OPERATION_STATE_ORDER_PAYMENT.inv()
            }

            override fun doCancelPayment() {
                mOperationState = mOperationState and OPERATION_STATE_ORDER_PAYMENT.inv()
                requireActivity().runOnUiThread { ToastUtil.show(resources.getString(R.string.order_cancelled)) }
            }
        }
    }

    /**
     * Dismisses the sheet and detaches it from SDK payment results in one step. hide() and the
     * sheet's close view both use it.
     */
    internal fun hidePayment() {
        mOperationState = mOperationState and OPERATION_STATE_ORDER_PAYMENT.inv()
        BCVideoSDK.instance.paymentCallback = null
        dialogPayment.dismiss()
    }

    /**
     * 播放激励视频
     * */
    private fun doPlayRewardVideoAd(taskId: String, handleTaskData: String?) {
        // Every failure path below clears the visiting bit, so the user can retry without waiting
        // five seconds.
        if (mRewardVideoAdvAdapterService == null) {
            rewardVideoStatus = rewardVideoStatus and REWARD_STATE_VISITING_ADV.inv()
            ToastUtil.show(resources.getString(R.string.motivational_videos_not_supported))
            return
        }
        try {
            // Any ad loaded earlier is destroyed before the adapter service is initialised again
            // for this task.
            if (mRewardVideoAdvService != null) {
                mRewardVideoAdvService!!.destroy()
                mRewardVideoAdvService = null
            }
            // Init receives the current app config, the activity, and the host's handleTaskData
            // passed down from startAdv.
            mRewardVideoAdvAdapterService!!.init(
                RewardVideoAdvInitConfig(
                    ViewModelAccessor.getAppViewModel().config.value,
                    requireActivity(),
                    handleTaskData
                )
            )
            mRewardVideoAdvAdapterService!!.load(
                BCVideoSDK.instance.userId,
                taskId,
                object : OnCallbackListener<RewardVideoAdvService?> {
                    // The service is stored and the listener attached before the readiness check.
                    // An ad that is not ready ends the visit with a toast.
                    override fun onSuccess(adapter: RewardVideoAdvService?) {
                        mRewardVideoAdvService = adapter
                        setInstanceAdvListener()
                        if (!mRewardVideoAdvService!!.isReady()) {
                            rewardVideoStatus = rewardVideoStatus and REWARD_STATE_VISITING_ADV.inv()
                            requireActivity().runOnUiThread {
                                ToastUtil.show(resources.getString(R.string.motivational_videos_uninitialized))
                            }
                        }
                    }

                    override fun onError(error: AdvException?) {
                        rewardVideoStatus = rewardVideoStatus and REWARD_STATE_VISITING_ADV.inv()
                        requireActivity().runOnUiThread {
                            ToastUtil.show(
                                String.format(
                                    "%s, %s",
                                    resources.getString(R.string.motivational_videos_initialization_failed),
                                    error?.message
                                )
                            )
                        }
                    }
                })
        } catch (e: AdvException) {
            // A synchronous AdvException from init or load ends the visit, the same way the
            // asynchronous onError does.
            rewardVideoStatus = rewardVideoStatus and REWARD_STATE_VISITING_ADV.inv()
            Logger.debug("getNextAdv fail, message: ${e.message}")
            val s = String.format(
                "%s, %s",
                resources.getString(R.string.motivational_videos_initialization_exception),
                e.message
            )
            ToastUtil.show(s)
        }
    }

    /**
     * If no reward was granted (INCENTIVE_VIDEO_SEED unset), the out-fail tip offers a retry.
     * Otherwise the bit is consumed and the task is checked with mTaskId, mEcpm and a fixed 10.
     * The countdown tip is hidden in both cases.
     */
    internal fun doAdClose() {
        loadingDialog.dismiss()
        if (mOperationState and OPERATION_STATE_INCENTIVE_VIDEO_SEED != OPERATION_STATE_INCENTIVE_VIDEO_SEED) {
            viewBinding.layoutVideoAdvOutFailTip.visible()
        } else {
            mOperationState = mOperationState and OPERATION_STATE_INCENTIVE_VIDEO_SEED.inv()
            ToastUtil.show(resources.getString(R.string.adv_verification_tip) + "...")
            mViewModel.motivationCheckTask(
                mTaskId,
                mEcpm,
                10,
                {
                    // When the fragment is not resumed, the unlocked episodes are written to the
                    // app-wide map right away.
                    if (mOperationState and OPERATION_STATE_IS_VISIBLE != OPERATION_STATE_IS_VISIBLE) {
                        setUnlockVideoMap(it.unlock_episode_list)
                    }
                    // doAdComplete runs on lifecycleScope, so the result is handled within this
                    // fragment's lifecycle.
                    lifecycleScope.launch { doAdComplete(it) }
                },
                {
                    Logger.debug("VideoAdvMaskFragment onReward motivationCheckTask request fail error")
                    lifecycleScope.launch {
                        ToastUtil.show(resources.getString(R.string.adv_verification_fail))
                        viewBinding.layoutVideoAdvOutFailTip.visible()
                    }
                }
            )
        }
        viewBinding.layoutVideoAdvTip.invisible()
    }

    /**
     * 解锁
     */
    internal fun doAdComplete(item: CheckTaskBean) {
        // Only state 1 unlocks. Any other state shows the failure toast and the retry tip.
        if (item.state == 1) {
            doUnlockEvent(item.unlock_episode_list, mEcpm)
        } else {
            ToastUtil.show(resources.getString(R.string.adv_verification_fail))
            viewBinding.layoutVideoAdvOutFailTip.visible()
        }
    }

    /**
     * A null or empty list means only the current episode: null with episode_no "12" reports
     * ["12"], while ["12","13"] reports both. The host receives VideoUnlockParams with the fixed
     * value 1 and the given ecpm.
     */
    private fun doUnlockEvent(unlockEpisodeList: List<String>?, ecpm: Int) {
        val videoIdList: MutableList<String> = ArrayList()
        if (unlockEpisodeList == null || unlockEpisodeList.isEmpty()) {
            videoIdList.add(mVideoDetail?.episode_no ?: throw NullPointerException())
        } else {
            videoIdList.addAll(unlockEpisodeList)
        }
        if (BCVideoSDK.instance.gVideoCallbackListener != null) {
            BCVideoSDK.instance.gVideoCallbackListener!!.onUnlock(
                VideoUnlockParams(
                    mVideoDetail?.video_id,
                    mVideoDetail?.video_title,
                    videoIdList,
                    1,
                    ecpm
                )
            )
        }
        // The mask is hidden and the listener told before the map update and changeVideoStatus.
        // Because of doUnlockView's guard, a later status-change event does not report again.
        doUnlockView()
        setUnlockVideoMap(unlockEpisodeList)
        if (mVideoDetail != null) {
            ViewModelAccessor.getAppViewModel().changeVideoStatus()
        }
        ToastUtil.show(resources.getString(R.string.unlocking_succeeded))
    }

    private fun setUnlockVideoMap(unlockEpisodeList: List<String>?) {
        if (mVideoDetail != null) {
            // unLockNum drops by one per call, whatever the list length. The inner map for the
            // video_id is created on first use, and each listed episode gets value 1. A list
            // ["3","4"] sets entries "3" and "4" to 1 and lowers unLockNum by 1.
            mViewModel.unLockNum -= 1
            val unlockEpisodesMap: MutableMap<String, Int> =
                if (ViewModelAccessor.getAppViewModel().unlockedVideoMap.containsKey(mVideoDetail!!.video_id)) {
                    ViewModelAccessor.getAppViewModel().unlockedVideoMap[mVideoDetail!!.video_id]!!
                } else {
                    val map = mutableMapOf<String, Int>()
                    ViewModelAccessor.getAppViewModel().unlockedVideoMap[mVideoDetail!!.video_id] = map
                    map
                }
            if (unlockEpisodeList == null || unlockEpisodeList.isEmpty()) {
                unlockEpisodesMap[mVideoDetail!!.episode_no] = 1
            } else {
                unlockEpisodeList.forEach { unlockEpisodesMap[it] = 1 }
            }
        }
    }

    internal fun doUnlockView() {
        // CALLBACK_SUCCESS is set on the first run and not cleared anywhere shown, so an instance
        // reports its unlock only once. onUnlockViewShown is called before onUnlockFinished.
        if (mOperationState and OPERATION_STATE_CALLBACK_SUCCESS == OPERATION_STATE_CALLBACK_SUCCESS) return
        mOperationState = mOperationState or OPERATION_STATE_CALLBACK_SUCCESS
        hide()
        mListener?.onUnlockViewShown()
        mListener?.onUnlockFinished()
    }

    /**
     * 支付成功
     * */
    internal fun doPaymentSuccess() {
        // Payment success reports to the listener and asks the app view model to refresh video
        // status before hiding. Unlike doUnlockView, it sets no guard bit.
        ToastUtil.show(resources.getString(R.string.payment_success))
        mListener?.onPaymentSuccess()
        ViewModelAccessor.getAppViewModel().changeVideoStatus()
        hide()
    }

    /**
     * Every method here is called on the main flow of this fragment: onBackClick from the back
     * button, onPaymentSuccess from doPaymentSuccess, and the two unlock methods from
     * doUnlockView.
     */
    interface VideoAdvListener {

        /**
         * 视频解锁完成
         */
        fun onUnlockFinished()

        /**
         * 解锁内容展示完毕
         */
        fun onUnlockViewShown()

        /**
         * 用户主动点击返回键
         */
        fun onBackClick()

        /**
         * 支付订单完成
         */
        fun onPaymentSuccess()
    }
}
