/*
 * Holds cross-screen event state for one session: ad-init flags, the current video detail,
 * play-end signals for recommend and detail videos, and chase-click and collect events.
 */
package com.ex.videosdk.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.VideoDetailBean
import com.zjch.common.livedata.EventLiveData

class EventViewModel : BaseViewModel() {

    //穿山甲、优量汇初始化
    var advInitFlag=0
    //穿山甲、优量汇初始化成功
    var unionAdvInitSuccess=false

    //当前获取的视频信息
    val currentVideoDetailInfo= MutableLiveData<VideoDetailBean>()

    //推荐视频观看完成刷新列表操作-当前上下滑动的视频
    val recommendVideoIsPlayEnd = EventLiveData<Boolean>()
    //播放完毕的推荐视频的集合
    var recommendVideoIsPlayEndMap= mutableSetOf<String>()

    //详情视频观看完成刷新列表操作
    val detailVideoIsPlayEnd = EventLiveData<Boolean>()

    //追剧点击动作
    var chasingEmptyClick = EventLiveData<Boolean>()

    //收藏
    val videoDetailCollect = EventLiveData<Boolean>()
}
