/*
 * Shows one recommended video's title, introduction, collect and like counts and registration
 * number on top of the base player, and keeps the collect and like counters in step with user
 * actions. initVideoInform must run first: it stores the bean in videoInfo, which setCollect and
 * setLike later read and change. Collect, like and view-all taps are only passed to clickCallBack
 * with the bean; the shown counts move only when setCollect or setLike is called. Bits 0x200 and
 * 0x400 of BCVideoSDK.instance.mFlags switch off the collect and like parts in both places.
 */
package com.ex.videosdk.ui.view.videoplayer

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.ViewModelAccessor
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.EvsLayoutVideoBaseBottomBinding
import com.ex.videosdk.databinding.EvsLayoutVideoRecommendCententBinding
import com.ex.videosdk.databinding.EvsLayoutVideoRecommendTopBinding
import com.ex.videosdk.ext.ClickSpanUtil
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ext.view.visibleOrGone
import com.zjch.common.util.formatToTenThousand

class RecommendVideoPlayer : VideoSDKBasePlayer<EvsLayoutVideoRecommendCententBinding, EvsLayoutVideoRecommendTopBinding, EvsLayoutVideoBaseBottomBinding> {

    /**
     * 视频信息
     */
    var videoInfo: VideoDetailBean = VideoDetailBean()

    /**
     * Each constructor only forwards its arguments to the matching base constructor.
     */
    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs)


    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun hideAllWidget() {
        // The pause icon stays shown whenever the player is not playing, so hiding widgets removes
        // it only during playback.
        vbRoot.ivPause.visibleOrGone(mCurrentPlayState != PlayState.PLAYING)
    }

    override fun showAllWidget() {
        vbRoot.ivPause.visible()
    }


    fun initVideoInform(
        data: VideoDetailBean,
    ): RecommendVideoPlayer {
        videoInfo = data
        with(vbContent) {
            tvVideoContentTitle.run {
                setTextEx(data.video_title.toString()).ClickSpanUtil(
                    10,
                    10,
                    1,
                    R.mipmap.icon_right_white
                )
            }
            // The episode text is blanked when recommend_material_id is above zero, and a null id
            // counts as zero; e.g. id 5 passes "" and a null id passes episode_no.
            tvVideoContentIntroduction.setText(
                data.introduce,
                if ((data.recommend_material_id ?: 0) > 0) "" else data.episode_no,
                data.video_total.toString()
            )
            // When bit 0x200 is set, the collect view is neither made visible nor given a listener
            // here; e.g. mFlags 0x600 has both 0x200 and 0x400 set, so collect and like both stay
            // untouched.
            if ((BCVideoSDK.instance.mFlags and 0x200) != 0x200) {
                //非禁收藏
                tvVideoContentCollect.visible()
                tvVideoContentCollect.run {
                    ClickSpanUtil(
                        25,
                        25,
                        2,
                        if (data.is_favorites == 1) R.mipmap.icon_collect else R.mipmap.icon_uncollect
                    ).setTextEx(formatToTenThousand(data.favorites_count))
                    // The click only reports the bean; the count and icon are not changed here,
                    // which is left to setCollect.
                    setOnClickListener {
                        clickCallBack?.onCollectClick(data)
                    }
                }
            }
            if ((BCVideoSDK.instance.mFlags and 0x400) != 0x400) {
                //非禁点赞
                tvVideoContentLike.visible()
                tvVideoContentLike.run {
                    ClickSpanUtil(
                        25,
                        25,
                        2,
                        if (data.is_like == 1) R.mipmap.icon_like else R.mipmap.icon_dislike
                    ).setTextEx(formatToTenThousand(data.like_count))
                    setOnClickListener {
                        clickCallBack?.onLikeClick(data)
                    }
                }
            }
            btnVideoContentViewAll.setOnClickListener {
                clickCallBack?.onViewAllClick(data)
            }
            tvVideoContentTitle.setOnClickListener {
                // Tapping the title runs whatever click handler the introduction view has at that
                // time.
                tvVideoContentIntroduction.callOnClick()
            }
        }
        // The registration number shows only when it is non-empty and bit 1 of the app config
        // flags is set; otherwise the label is hidden.
        if (!TextUtils.isEmpty(data.wx_registration_number)
            && ViewModelAccessor.appViewModel.config.value?.flags != null
            && (ViewModelAccessor.appViewModel.config.value!!.flags!! and 1) == 1
        ) {
            //显示 微信备案
            vbBottom.tvWxRegistrationNumber.text =
                data.wx_registration_number
            vbBottom.tvWxRegistrationNumber.visible()
        } else {
            vbBottom.tvWxRegistrationNumber.text = ""
            vbBottom.tvWxRegistrationNumber.visibleOrGone(false)
        }
        // Returns this so calls can be chained.
        return this
    }

    /**
     * 设置 收藏状态
     * @param isCollect Boolean
     */
    fun setCollect(isCollect: Boolean) {
        // Same flag check as in initVideoInform, so a collect view that was never set up is not
        // updated.
        if ((BCVideoSDK.instance.mFlags and 0x200) == 0x200) {
            //禁收藏
            return
        }
        // The count moves by one on every call without looking at the current state, so each real
        // toggle should lead to exactly one call; e.g. favorites_count 9 with isCollect true gives
        // 10.0, and with false gives 8.0.
        val collectNum = if (isCollect) {
            //收藏
            videoInfo.favorites_count + 1.0
        } else {
            //取消收藏
            videoInfo.favorites_count - 1.0
        }
        vbContent.tvVideoContentCollect.run {
            ClickSpanUtil(
                25,
                25,
                2,
                if (isCollect) {
                    R.mipmap.icon_collect
                } else {
                    R.mipmap.icon_uncollect
                }
            ).setTextEx(
                formatToTenThousand(
                    if (isCollect) {
                        //收藏
                        videoInfo.favorites_count.plus(1.0)
                    } else {
                        //取消收藏
                        videoInfo.favorites_count.minus(1.0)
                    }
                )
            )
        }
        // Written back only after the text is set, since the text above computes from the old
        // count; 10.0 is stored as 10.
        videoInfo.favorites_count = collectNum.toInt()
    }

    /**
     * 设置 点赞状态
     * @param isLike Boolean
     */
    fun setLike(isLike: Boolean) {
        // Same flag check as in initVideoInform, so a like view that was never set up is not
        // updated.
        if ((BCVideoSDK.instance.mFlags and 0x400) == 0x400) {
            //禁止点赞
            return
        }
        // Works like the collect count; e.g. like_count 0 with isLike false gives -1.0, as nothing
        // here stops it at zero.
        val likeNum = if (isLike) {
            //点赞
            videoInfo.like_count + 1.0
        } else {
            //取消点赞
            videoInfo.like_count - 1.0
        }
        vbContent.tvVideoContentLike.run {
            ClickSpanUtil(
                25,
                25,
                2,
                if (isLike) R.mipmap.icon_like else R.mipmap.icon_dislike
            ).setTextEx(
                formatToTenThousand(
                    if (isLike) {
                        //点赞
                        videoInfo.like_count.plus(1.0)
                    } else {
                        //取消点赞
                        videoInfo.like_count.minus(1.0)
                    }
                )
            )
        }
        // Written back after the text is set, which read the old like_count.
        videoInfo.like_count = likeNum.toInt()
    }

}
