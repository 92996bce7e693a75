/*
 * Extends the SDK base player with a detail-screen layout built from three view bindings: a top
 * bar, a content overlay and a bottom bar. The host calls initVideoInform with a VideoDetailBean,
 * which fills the overlay and routes each button tap to clickCallBack instead of handling it here.
 * The bean is kept in videoInfo, and setCollect and setLike later change its counts, so those two
 * rely on initVideoInform having run first. Feature bits in BCVideoSDK.instance.mFlags decide
 * whether the collect, like and share buttons appear, and showLockInfo combines the LOCK_STYLE
 * bits to choose which unlock buttons to show.
 */
package com.ex.videosdk.ui.view.videoplayer

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.EvsLayoutVideoBaseBottomBinding
import com.ex.videosdk.databinding.EvsLayoutVideoDetailListTopBinding
import com.ex.videosdk.databinding.EvsLayoutVideoRecommendCententBinding
import com.ex.videosdk.ext.setDrawableEx
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.util.getResourcesString
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visible
import com.zjch.common.util.formatToTenThousand

/**
 * 视频详情播放器
 */

class DetailVideoPlayer : VideoSDKBasePlayer<EvsLayoutVideoRecommendCententBinding, EvsLayoutVideoDetailListTopBinding, EvsLayoutVideoBaseBottomBinding> {
    /**
     * The five rate values are the only ones setFastGoText gives a label. The lock-style values
     * are single bits (1, 2, 4) that showLockInfo tests with and, so callers can combine them,
     * e.g. 1 or 2 or 4 = 7.
     */
    companion object {
        const val ZERO_FIVE=0.75f
        const val ONE=1.0f
        const val ONE_TOW_FIVE =1.25f
        const val ONE_FIVE=1.5f
        const val TOW=2.0f

        const val LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW = 1
        const val LOCK_STYLE_FLAG_AUTO_BTN_SHOW = 2
        const val LOCK_STYLE_FLAG_INCENTIVE_PRIORITY = 4

    }


    /**
     * Holds a default VideoDetailBean until initVideoInform replaces it. setCollect and setLike
     * read its counts and write them back.
     */
    var videoInfo: VideoDetailBean=VideoDetailBean()
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?,
                defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?,
                defStyleAttr: Int,
                defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * After the base setup, the top bar is pushed down by half of homeHeadHeight, or by 0 when
     * that value is unset; a head height of 120 gives a top margin of 60. The cast requires the
     * top bar's parent to be a FrameLayout.
     */
    override fun init(context: Context?) {
        super.init(context)
        (vbTop.root.layoutParams as FrameLayout.LayoutParams).setMargins(0, (ViewModelAccessor.getAppViewModel().homeHeadHeight.value?:0)/2, 0, 0)

        // context is force-unwrapped here, so init throws if it is called with null.
        vbContent.btnVideoContentViewAll
            .setTextEx(context!!.getString(com.ex.videosdk.R.string.selections))
            .setBackground(context.getResourcesDra(com.ex.videosdk.R.drawable.bg_change_color_100dp))
        // A tap on the root reveals the controls and restarts the dismiss timer only while
        // playing. In any other state the tap does nothing.
        vbRoot.root.setOnClickListener {
            if (mCurrentPlayState == PlayState.PLAYING) {
                showAllWidget()
                startDismissControlViewTimer()
            }
        }

        // Both unlock buttons only forward to clickCallBack, so while that is null the tap is a
        // no-op.
        vbContent.btnAuto.setOnClickListener {
            clickCallBack?.onAutoClick()
        }
        vbContent.btnToPayment.setOnClickListener {
            clickCallBack?.onPaymentClick()

        }
    }

    /**
     * 初始化视频信息
     */
    fun initVideoInform(data: VideoDetailBean):DetailVideoPlayer{
        // Returns this so calls can be chained. Each call replaces the listeners set by an earlier
        // call. Collect, like and share are only ever made visible here, never hidden.
        this.videoInfo=data
        vbTop.back.setOnClickListener {
            clickCallBack?.onBackClick()
        }
        vbTop.tvFastGo.apply {
            setDrawableEx(
                10,
                10,
                0,
                com.ex.videosdk.R.mipmap.icon_fast_go_white)
        }.setOnClickListener {
            clickCallBack?.onFastGoClick()
        }

        vbContent.apply {
            tvVideoContentTitle.setTextEx(data.video_title.toString()).apply{
              setDrawableEx(
                    10,
                    10,
                    1,
                    com.ex.videosdk.R.mipmap.icon_right_white)
            }
            tvVideoContentIntroduction.setText(data.introduce,data.episode_no,data.video_total.toString())
            // Collect is shown when bit 0x200 of mFlags is clear. setCollect returns early when
            // the same bit is set, so the two stay in step.
            if(BCVideoSDK.instance.mFlags.and(0x200) != 0x200){
                tvVideoContentCollect.visible()
                tvVideoContentCollect.apply {
                    setDrawableEx(
                        25,
                        25,
                        2,
                        if (data.is_favorites==1) com.ex.videosdk.R.mipmap.icon_collect else com.ex.videosdk.R.mipmap.icon_uncollect).setTextEx(data.favorites_count.formatToTenThousand())
                }.setOnClickListener {
                    clickCallBack?.onCollectClick(data)
                }
            }


            // Like follows the same pattern on bit 0x400, and setLike checks that bit too.
            if(BCVideoSDK.instance.mFlags.and(0x400) != 0x400){
                tvVideoContentLike.visible()
                tvVideoContentLike.apply{
                   setDrawableEx(
                        25,
                        25,
                        2,
                        if (data.is_like==1) com.ex.videosdk.R.mipmap.icon_like else com.ex.videosdk.R.mipmap.icon_dislike).setTextEx(data.like_count.formatToTenThousand())
                }.setOnClickListener {
                    clickCallBack?.onLikeClick(data)
                }
            }


            // Unlike collect and like, share appears only when its bit, 0x40, is set.
            if(BCVideoSDK.instance.mFlags.and(0x40) == 0x40){
                tvVideoContentShare.visible()
                // A share image or text set in the SDK config takes the place of the built-in icon
                // and string. The packaged defaults are used only when the config value is null.
                val shareImg=  if(BCVideoSDK.instance.mVideoSdkConfig.videoShareImg!=null ) BCVideoSDK.instance.mVideoSdkConfig.videoShareImg else com.ex.videosdk.R.mipmap.icon_share
                val sharetext= if(BCVideoSDK.instance.mVideoSdkConfig.videoShareText!=null ) BCVideoSDK.instance.mVideoSdkConfig.videoShareText else context.getResourcesString(com.ex.videosdk.R.string.share)
                tvVideoContentShare.apply {
                   setDrawableEx(
                        25,
                        25,
                        2,
                        shareImg!!
                    ).setTextEx(sharetext!!)
                }.setOnClickListener {
                    clickCallBack?.onShareClick(data)
                }
            }


            btnVideoContentViewAll.setOnClickListener {
                clickCallBack?.onViewAllClick(data)
            }

            // The registration line needs a non-empty value and also bit 1 in the app config
            // flags. When no config is loaded, flags is null and the line stays as it was.
            if(!TextUtils.isEmpty(data.wx_registration_number)){
                val flags=ViewModelAccessor.getAppViewModel().config.value?.let { it.flags }
                flags?.let {
                    if(flags.and(1) == 1){
                        vbBottom.tvWxRegistrationNumber.setText(data.wx_registration_number)
                        vbBottom.tvWxRegistrationNumber.visible()
                    }
                }

            }
        }
        return this
    }


    /**
     * 显示返回按钮
     */
    public fun showBack(){
        vbTop.back.visible()
    }
    /**
     * 隐藏返回按钮
     */
    public fun hideBack(){
        vbTop.back.gone()
    }

    /**
     * 显示视频基础信息
     */
    public fun showVideBaseInfo(){
        vbContent.btnVideoContentViewAll.visible()
        vbContent.tvVideoContentIntroduction.visible()
        vbContent.tvVideoContentTitle.visible()
    }
    /**
     * 隐藏视频基础信息
     */
    public fun hideVideBaseInfo(){
        vbContent.btnVideoContentViewAll.invisible()
        vbContent.tvVideoContentIntroduction.invisible()
        vbContent.tvVideoContentTitle.invisible()
    }

    /**
     * 显示解锁信息
     */
    public fun showLockInfo(flags:Int=LOCK_STYLE_FLAG_AUTO_BTN_SHOW){
        // Neither button is hidden first, so a button shown by an earlier call stays visible.
        vbContent.llButtons.visible()
        // The incentive button is shown when AUTO_BTN_SHOW is set together with INCENTIVE_PRIORITY,
        // or without the payment button, so the default flags of 2 show it as the only way to
        // unlock.
        if (flags.and( LOCK_STYLE_FLAG_AUTO_BTN_SHOW) == LOCK_STYLE_FLAG_AUTO_BTN_SHOW
            && (flags.and(LOCK_STYLE_FLAG_INCENTIVE_PRIORITY) == LOCK_STYLE_FLAG_INCENTIVE_PRIORITY
                || flags.and(LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW) != LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW)){
            // Fills the incentive text by passing 5 into its format string.
            setBtnAutoText(5)
            vbContent.btnAuto.visible()
        }
        // The payment button shows whenever bit 1 is set. Its countdown text is written only when
        // INCENTIVE_PRIORITY is absent. Flags 3 show only the payment button, with its text set.
        // Flags 7 show both buttons, set the incentive text and leave the payment text as it was.
        if(flags.and(LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW) == LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW){
            if((flags.and(LOCK_STYLE_FLAG_INCENTIVE_PRIORITY) == LOCK_STYLE_FLAG_INCENTIVE_PRIORITY).not()){
                setBtnPaymentText(5)
            }
            vbContent.btnToPayment.visible()
        }

    }
    /**
     * 隐藏解锁信息
     */
    public fun hideLockInfo(){
        vbContent.llButtons.gone()
    }


    /**
     * 设置试看提示信息
     */
    fun setTrySeeTipText(text:String) {
        vbContent.tvTrySeeTip.text=text
    }


    /**
     * 设置激励按钮文字
     */
    fun setBtnAutoText(time:Int){
        // The resource is a format pattern that takes one integer; setBtnAutoText(5) substitutes
        // 5.
        var text=String.format(  context.getResourcesString(com.ex.videosdk.R.string.try_see_adv_unlock),time)
        vbContent.btnAuto.text =text
    }

    /**
     * 设置付费按钮文字
     */
    fun setBtnPaymentText(time:Int){
        // Same pattern as the incentive text, using the payment string resource.
        var text=String.format(  context.getResourcesString(com.ex.videosdk.R.string.try_see_payment_unlock),time)
        vbContent.btnToPayment.text =text
    }


    /**
     * 设置是否自动隐藏控件
     */
    fun setAutoDismissAllWidget(state:Boolean){
        // Sets mAutoDismissAllWidget, a field the base player declares; this class only writes it.
        mAutoDismissAllWidget=state
    }

    /**
     * Outside PLAYING the call is ignored, so paused or ended playback keeps the controls in their
     * current state.
     */
    override fun hideAllWidget() {
        if(mCurrentPlayState == PlayState.PLAYING){
            super.hideAllWidget()
        }
    }

    /**
     * Like hideAllWidget, this only acts while playing, which also limits the root tap handler in
     * init.
     */
    override fun showAllWidget() {
        if(mCurrentPlayState == PlayState.PLAYING){
            super.showAllWidget()
        }
    }
    /**
     * 设置倍速文字
     */
    fun setFastGoText(type:Float){
        // The rate is matched to the companion constants by exact float equality. 1.0 gets the
        // localized speed string, the other four get fixed labels, and any other value leaves the
        // label unchanged.
        if(type ==ONE){
            vbTop.tvFastGo.setTextEx(context.getResourcesString(com.ex.videosdk.R.string.double_speed)).apply{
                setDrawableEx(
                    10,
                    10,
                    0,
                    com.ex.videosdk.R.mipmap.icon_fast_go_white)
            }
        }else if(type== ONE_TOW_FIVE){
            vbTop.tvFastGo.setTextEx("1.25X").apply{
                setDrawableEx(
                    10,
                    10,
                    0,
                    com.ex.videosdk.R.mipmap.icon_fast_go_white)
            }
        }else if(type== ONE_FIVE){
            vbTop.tvFastGo.setTextEx("1.5X").apply{
                setDrawableEx(
                    10,
                    10,
                    0,
                    com.ex.videosdk.R.mipmap.icon_fast_go_white)
            }

        }else if(type== TOW){
            vbTop.tvFastGo.setTextEx("2.0X").apply{
                setDrawableEx(
                    10,
                    10,
                    0,
                    com.ex.videosdk.R.mipmap.icon_fast_go_white)
            }
        }else if(type== ZERO_FIVE){
            vbTop.tvFastGo.setTextEx("0.75X").apply{
                setDrawableEx(
                    10,
                    10,
                    0,
                    com.ex.videosdk.R.mipmap.icon_fast_go_white)
            }
        }
        // The rate reaches the player for every value, whether or not a label matched.
        txVodPlayer.setRate(type)
    }

    /**
     * Returns early when collect is turned off by bit 0x200. Otherwise it moves favorites_count by
     * one and redraws the button; a count of 9 with isCollect true shows and stores 10. Each call
     * changes the count by one whatever the previous state was.
     */
    fun setCollect(isCollect:Boolean){
        if(BCVideoSDK.instance.mFlags.and(0x200) == 0x200){
            return
        }
        var collectNum=videoInfo.favorites_count.toDouble().plus(if(isCollect)1 else -1)
        vbContent.tvVideoContentCollect.apply {
            setDrawableEx(
                25,
                25,
                2,
                if (isCollect) com.ex.videosdk.R.mipmap.icon_collect else com.ex.videosdk.R.mipmap.icon_uncollect).setTextEx(if(isCollect) videoInfo.favorites_count.toDouble().plus(1) .formatToTenThousand()else videoInfo.favorites_count.toDouble().plus(-1).formatToTenThousand())
        }
        // Writing the count back means the next call starts from the updated number.
        videoInfo.favorites_count=collectNum.toInt()
    }

    /**
     * Mirrors setCollect for likes, guarded by bit 0x400; a count of 4 with isLike false shows and
     * stores 3.
     */
    fun setLike(isLike:Boolean){
        if(BCVideoSDK.instance.mFlags.and(0x400) == 0x400){
            return
        }
        var likeNum=videoInfo.like_count.toDouble().plus(if(isLike)1 else -1)
        vbContent.tvVideoContentLike.apply{
            setDrawableEx(
                25,
                25,
                2,
                if (isLike) com.ex.videosdk.R.mipmap.icon_like else com.ex.videosdk.R.mipmap.icon_dislike).setTextEx(if(isLike) videoInfo.like_count.toDouble().plus(1) .formatToTenThousand()else videoInfo.like_count.toDouble().plus(-1).formatToTenThousand())
        }

        // Stores the new like count so later toggles build on it.
        videoInfo.like_count=likeNum.toInt()
    }

}
